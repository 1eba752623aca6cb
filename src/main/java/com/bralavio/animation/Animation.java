/*
 * Plays one animation stored in a shared AnimationGroupData. It resolves the animation's frame
 * list, builds Collision objects for each frame, and asks the data for each frame's bounding box.
 * play is called once per tick: it counts ticks against each frame's duration and steps through
 * the frames, while paint draws whichever frame is current. The size getters report either the
 * current frame's box or the box covering all frames, as it looks after one of the eight
 * PaintElement transforms. After setAniIndex, updateData must be called before the size getters
 * give values for the new animation.
 */
package com.bralavio.animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class Animation implements PaintElement {

	private int aniIndex;

	private AnimationGroupData data;

	/**
	 * Global frame indexes into the group data, in play order. Positions in this array are what
	 * frameAniIndex, getSize and getCollisions count.
	 */
	private short[] frameIndexs;

	private Hashtable images;

	/**
	 * Indexed first by position in the animation, then by collision box; rebuilt on every
	 * loadFrames.
	 */
	private Collision[][] collisions;

	/**
	 * Position of the current frame within frameIndexs, not a global frame index.
	 */
	private int frameAniIndex;

	/**
	 * Ticks spent on the current frame, compared with that frame's duration in play.
	 */
	private int time;

	/**
	 * Per-frame bounding box in untransformed coordinates, one entry per position, filled by
	 * updateData.
	 */
	private short[] width;

	private short[] height;

	private short[] top;

	private short[] left;

	/**
	 * Box covering every frame, derived by updateData from the per-frame arrays.
	 */
	private short aniWidth;

	private short aniHeight;

	private short aniTop;

	private short aniLeft;

	private String name;

	public Animation(int aniIndex, AnimationGroupData data, Hashtable images) {
		this.aniIndex = aniIndex;
		this.data = data;
		this.images = images;

		loadFrames();
		updateData();
	}

	/** Reads the frames of aniIndex: their collisions, and the size arrays that updateData fills. */
	private void loadFrames() {
		frameIndexs = data.getFrameIndexs(aniIndex);

		// 整理角色动画碰撞数据
		collisions = new Collision[frameIndexs.length][];
		// Each frame's collision indexes point into the group's flat collision tables. A new
		// Collision is created for each entry, so Animations sharing the same data do not share
		// these objects.
		for (int i = 0; i < frameIndexs.length; i++) {
			short[] indexs = data.getCIndexs(frameIndexs[i]);
			collisions[i] = new Collision[indexs.length];
			for (int j = 0; j < collisions[i].length; j++) {
				collisions[i][j] = new Collision(data.getCId(indexs[j]), data
						.getCX(indexs[j]), data.getCY(indexs[j]), data
						.getCWidth(indexs[j]), data.getCHeight(indexs[j]));
			}
		}

		width = new short[frameIndexs.length];
		height = new short[frameIndexs.length];
		top = new short[frameIndexs.length];
		left = new short[frameIndexs.length];
	}

	/**
	 * Fills the per-frame boxes and derives the union box. Example: frames with top -10, height 20
	 * and top 0, height 30 give a lowest bottom of 30 and aniTop -10, so aniHeight is 40. Lefts -5
	 * and 2 with widths 10 and 8 give aniLeft -5, right edge 10 and aniWidth 15.
	 */
	public void updateData() {
		data.getFrameSizeData(aniIndex, width, height, top, left);
		aniHeight = Short.MIN_VALUE;
		for (int i = 0; i < height.length; i++) {
			aniHeight = (short) Math.max(aniHeight, top[i] + height[i]);
		}
		aniTop = Short.MAX_VALUE;
		for (int i = 0; i < top.length; i++) {
			aniTop = (short) Math.min(aniTop, top[i]);
		}
		// Until here aniHeight holds the largest bottom edge; subtracting the smallest top turns
		// it into a height.
		aniHeight = (short) (aniHeight - aniTop);
		aniWidth = Short.MIN_VALUE;
		aniLeft = Short.MAX_VALUE;
		short aniRightPos = Short.MIN_VALUE;
		for (int i = 0; i < width.length; i++) {
			aniLeft = (short) Math.min(aniLeft, left[i]);
			aniRightPos = (short) Math.max(aniRightPos, left[i] + width[i]);

		}

		aniWidth = (short) Math.max(aniWidth, aniRightPos - aniLeft);
	}

	public void paint(Graphics g, int x, int y, int trans) {
		data.paintFrame(g, images, frameIndexs[frameAniIndex], x, y, trans);
	}

	/**
	 * Same as the other paint, but draws from the passed image table instead of the one given to
	 * the constructor.
	 */
	public void paint(Graphics g, int x, int y, int trans, Hashtable images) {
		data.paintFrame(g, images, frameIndexs[frameAniIndex], x, y, trans);
	}

	public void reset() {
		time = 0;
		frameAniIndex = 0;
	}

	/**
	 * Returns true once the last frame has lasted its full duration. With a duration of 3, the
	 * third call on a frame moves to the next frame. On the last frame time is not reset, so every
	 * later call keeps returning true until reset or setFrameAniIndex.
	 */
	public boolean play() {
		boolean finished = false;
		int frameIndex = frameIndexs[frameAniIndex];

		if (++time >= data.getFrameTime(frameIndex)) {
			if (frameAniIndex >= frameIndexs.length - 1) {
				finished = true;
			} else {
				time = 0;
				frameAniIndex++;
			}
		}
		return finished;
	}

	public int getAniIndex() {
		return aniIndex;
	}

	/**
	 * Collisions and the size arrays are rebuilt here, but the sizes are not filled; call
	 * updateData after changing the animation.
	 */
	public void setAniIndex(int aniIndex) {
		this.aniIndex = aniIndex;
		loadFrames();
		time = 0;
		frameAniIndex = 0;
	}

	public String[] getImageList() {
		return data.getImageList(aniIndex);
	}

	public int getFrameAniIndex() {
		return frameAniIndex;
	}

	/**
	 * The caller must pass a position below getSize, because paint and play index frameIndexs with
	 * it.
	 */
	public void setFrameAniIndex(int frameAniIndex) {
		this.frameAniIndex = frameAniIndex;
		time = 0;
	}

	public int getSize() {
		return frameIndexs.length;
	}

	public int getTime() {
		return time;
	}

	public void resetTime() {
		time = 0;
	}

	/**
	 * For 90 and 270 degree forms the box is turned on its side, so width and height trade places;
	 * unknown codes give 0.
	 */
	public int getWidth(int trans) {
        short size;

		switch (trans) {
		case NORMAL:
		case ROT180:
		case MIRROR:
		case MIRROR_ROT180:
			size = width[frameAniIndex];
			break;
		case ROT90:
		case ROT270:
		case MIRROR_ROT90:
		case MIRROR_ROT270:
			size = height[frameAniIndex];
			break;
		default:
			size = 0;
			break;
		}

		return size;
	}

	public int getHeight(int trans) {
        short size;
		switch (trans) {
		case NORMAL:
		case ROT180:
		case MIRROR:
		case MIRROR_ROT180:
			size = height[frameAniIndex];
			break;
		case ROT90:
		case ROT270:
		case MIRROR_ROT90:
		case MIRROR_ROT270:
			size = width[frameAniIndex];
			break;
		default:
			size = 0;
			break;
		}

		return size;
	}

	/**
	 * Top edge of the current frame after the transform. Example: under ROT180 a frame with top 2
	 * and height 6 spans y 2..8, which turns into -8..-2, so -2 - 6 gives -8.
	 */
	public int getTop(int trans) {
        int value;

		switch (trans) {
		case NORMAL:
		case MIRROR:
			value = top[frameAniIndex];
			break;
		case ROT90:
		case MIRROR_ROT270:
			value = left[frameAniIndex];
			break;
		case ROT180:
		case MIRROR_ROT180:
			value = -top[frameAniIndex] - height[frameAniIndex];
			break;
		case ROT270:
		case MIRROR_ROT90:
			value = -left[frameAniIndex] - width[frameAniIndex];
			break;
		default:
			value = 0;
			break;
		}
		return value;
	}

	/**
	 * Same mapping as getTop, applied to the horizontal edge. ROT90 puts the old bottom edge at
	 * the left, MIRROR negates the old right edge, and MIRROR_ROT180 leaves the left edge
	 * unchanged.
	 */
	public int getLeft(int trans) {
        int value;

		switch (trans) {
		case NORMAL:
		case MIRROR_ROT180:
			value = left[frameAniIndex];
			break;
		case ROT90:
		case MIRROR_ROT90:
			value = -top[frameAniIndex] - height[frameAniIndex];
			break;
		case ROT180:
		case MIRROR:
			value = -left[frameAniIndex] - width[frameAniIndex];
			break;
		case ROT270:
		case MIRROR_ROT270:
			value = top[frameAniIndex];
			break;
		default:
			value = 0;
			break;
		}
		return value;
	}

	public int getAniWidth(int trans) {
        short aniWidth;

		switch (trans) {
		case NORMAL:
		case ROT180:
		case MIRROR:
		case MIRROR_ROT180:
			aniWidth = this.aniWidth;
			break;
		case ROT90:
		case ROT270:
		case MIRROR_ROT90:
		case MIRROR_ROT270:
			aniWidth = aniHeight;
			break;
		default:
			aniWidth = 0;
			break;
		}

		return aniWidth;
	}

	public int getAniHeight(int trans) {
        short aniHeight;
		switch (trans) {
		case NORMAL:
		case ROT180:
		case MIRROR:
		case MIRROR_ROT180:
			aniHeight = this.aniHeight;
			break;
		case ROT90:
		case ROT270:
		case MIRROR_ROT90:
		case MIRROR_ROT270:
			aniHeight = aniWidth;
			break;
		default:
			aniHeight = 0;
			break;
		}

		return aniHeight;
	}

	/**
	 * Works like getTop, but on the union box, so the result does not depend on which frame is
	 * current.
	 */
	public int getAniTop(int trans) {
        int aniTop;

		switch (trans) {
		case NORMAL:
		case MIRROR:
			aniTop = this.aniTop;
			break;
		case ROT90:
		case MIRROR_ROT270:
			aniTop = aniLeft;
			break;
		case ROT180:
		case MIRROR_ROT180:
			aniTop = -this.aniTop - aniHeight;
			break;
		case ROT270:
		case MIRROR_ROT90:
			aniTop = -aniLeft - aniWidth;
			break;
		default:
			aniTop = 0;
			break;
		}
		return aniTop;
	}

	public int getAniLeft(int trans) {
        int aniLeft;
		switch (trans) {
		case NORMAL:
		case MIRROR_ROT180:
			aniLeft = this.aniLeft;
			break;
		case ROT90:
		case MIRROR_ROT90:
			aniLeft = -aniTop - aniHeight;
			break;
		case ROT180:
		case MIRROR:
			aniLeft = -this.aniLeft - aniWidth;
			break;
		case ROT270:
		case MIRROR_ROT270:
			aniLeft = aniTop;
			break;
		default:
			aniLeft = 0;
			break;
		}
		return aniLeft;
	}

	/**
	 * frameIndex is a position in this animation (0 to getSize() - 1), not a global frame index.
	 */
	public Collision[] getCollisions(int frameIndex) {
		return collisions[frameIndex];
	}
}
