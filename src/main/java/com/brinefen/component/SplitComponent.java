/*
 * Draws a divider by tiling one clip repeatedly along a length read from the stream, with drawing
 * clipped so the last tile cannot run past that length. The trans byte sets both the transform
 * used to paint each tile and the orientation. length and times are kept in step: loading and the
 * matching size setter recompute times as length divided by the clip's untransformed width,
 * rounded up.
 */
package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 
 * 分割线组件
 *
 */
public class SplitComponent extends Component {

	/**
	 * 分割线组件的放置模式 水平横放则为水平分割线，竖直竖放则为垂直分割线
	 */
	private int trans;
	/**
	 * 重复次数
	 */
	private int times;
	/**
	 * 总长度
	 */
	private int length;
	/**
	 * 标准Clip
	 */
	private Clip clip;

	/**
	 * 放置方式
	 * @return
	 */
	private boolean isHorizontal() {
		// Four transforms make the divider vertical; every other trans value, including unknown
		// ones, counts as horizontal.
		return trans != Graphics.TRANS_ROT90
				&& trans != Graphics.TRANS_MIRROR_ROT90
				&& trans != Graphics.TRANS_MIRROR_ROT180 && trans != Graphics.TRANS_ROT180;
	}

	@Override
	public int getWidth() {
		// The divider's thickness is the clip's untransformed height, and its extent along the
		// line is length.
		return isHorizontal() ? length : clip.getHeight(0);
	}

	@Override
	public int getHeight() {
		return isHorizontal() ? clip.getHeight(0) : length;
	}

	@Override
	protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
		// The caller's clip rectangle is saved here and restored after tiling, so later painting
		// on the same Graphics is not limited to this divider.
		int tempX = g.getClipX();
		int tempY = g.getClipY();
		int tempWidth = g.getClipWidth();
		int tempHeight = g.getClipHeight();
		g.clipRect(x, y, getWidth(), getHeight());
		for (int i = 0; i < this.times; i++) {
			if (isHorizontal())
				clip.paintClip(g, clip.getWidth(trans) * i + x, y, trans);
			else
				clip.paintClip(g, x, clip.getHeight(trans) * i + y, trans);
		}
		g.setClip(tempX, tempY, tempWidth, tempHeight);
	}

	@Override
	protected void updateComponent() {

	}

	@Override
	protected void loadComponetData(DataInputStream dis,
			AnimationGroupData data, Hashtable images, PixelFontBuffer buffer)
			throws IOException {
		trans = dis.readByte();
		clip = new Clip(dis.readShort(), data, images);
		length = dis.readShort();
		// Rounds up so the tiles cover the whole length. For length 50 and tile width 16, 50/16 =
		// 3 with remainder 2, so 4 tiles are drawn covering 64 and clipped to 50.
		times = length % clip.getWidth(0) == 0 ? length / clip.getWidth(0)
				: length / clip.getWidth(0) + 1;
	}

	@Override
	public void setWidth(int width) {
		// Width only sets the length of a horizontal divider; for a vertical one the call is
		// ignored.
		if (isHorizontal()) {
			length = width;
			times = length % clip.getWidth(0) == 0 ? length / clip.getWidth(0)
					: length / clip.getWidth(0) + 1;
		}
	}

	@Override
	public void setHeight(int height) {
		// Height only sets the length of a vertical divider; a horizontal one ignores it.
		if (!isHorizontal()) {
			length = height;
			times = length % clip.getWidth(0) == 0 ? length / clip.getWidth(0)
					: length / clip.getWidth(0) + 1;
		}
	}

}
