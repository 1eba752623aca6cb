/*
 * Loads a group of animations from a binary stream and paints them. The data is a chain of flat
 * tables, each row referring to the table before it by index. The tables are image names; clips
 * (an image index plus a source rectangle); layers (a clip index, an offset and a transform);
 * collision boxes; frames (layer indexes, collision indexes and a duration); and named animations
 * (frame indexes). Painting runs from paintFrame through each layer to the Hashtable-based
 * paintClip, which looks up the Image by name, and then to the drawing paintClip, which clips and
 * draws it with the combined transform. Animation and Clip each hold one instance and read its
 * tables through the package-level getters.
 */
package com.bralavio.animation;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class AnimationGroupData {
	private String[] imageNames;

	/**
	 * Clip table: imageIndexs points into imageNames, and clipX..clipHeight give the source
	 * rectangle within that image.
	 */
	private short[] imageIndexs;

	private short[] clipX;

	private short[] clipY;

	private short[] clipWidth;

	private short[] clipHeight;

	/**
	 * Layer table: clipIndexs points into the clip table, layerX and layerY are the offset from
	 * the frame origin, and layerTrans is a PaintElement code.
	 */
	private short[] clipIndexs;

	private short[] layerX;

	private short[] layerY;

	private short[] layerTrans;

	/**
	 * Collision table, read by Animation when it builds Collision objects.
	 */
	private short[] cId;

	private short[] cX;

	private short[] cY;

	private short[] cWidth;

	private short[] cHeight;

	/**
	 * Frame table: each row lists layer indexes in paint order, and cIndexs lists the collision
	 * indexes for the same frame.
	 */
	private short[][] layerIndexs;

	private short[][] cIndexs;

	/**
	 * Number of play calls each frame stays current (see Animation.play).
	 */
	private short[] frameTime;

	private String[] animationName;

	/**
	 * For each animation, the frame indexes in play order; row positions match animationName.
	 */
	private short[][] frameIndexs;

    /**
     * For each animation, the distinct image names its frames use, built once in the constructor.
     */
    private String[][] imageNameList;

	/**
	 * The reads must follow the stream layout exactly. Every table starts with a short count,
	 * strings use readUTF, and all other fields are shorts in the order read here; any mismatch
	 * shifts every later value.
	 */
	public AnimationGroupData(DataInputStream dis) throws IOException {
		// 读取图片名称
		imageNames = new String[dis.readShort()];
		for (int i = 0; i < imageNames.length; i++) {
			imageNames[i] = dis.readUTF();
		}

		// 读取块数据
		int length = dis.readShort();
		imageIndexs = new short[length];
		clipX = new short[length];
		clipY = new short[length];
		clipWidth = new short[length];
		clipHeight = new short[length];
		for (int i = 0; i < length; i++) {
			imageIndexs[i] = dis.readShort();
			clipX[i] = dis.readShort();
			clipY[i] = dis.readShort();
			clipWidth[i] = dis.readShort();
			clipHeight[i] = dis.readShort();
		}

		// 读取层数据
		length = dis.readShort();
		clipIndexs = new short[length];
		layerX = new short[length];
		layerY = new short[length];
		layerTrans = new short[length];
		for (int i = 0; i < length; i++) {
			clipIndexs[i] = dis.readShort();
			layerX[i] = dis.readShort();
			layerY[i] = dis.readShort();
			layerTrans[i] = dis.readShort();
		}

		// 读取碰撞数据
		length = dis.readShort();
		cId = new short[length];
		cX = new short[length];
		cY = new short[length];
		cWidth = new short[length];
		cHeight = new short[length];
		for (int i = 0; i < length; i++) {
			cId[i] = dis.readShort();
			cX[i] = dis.readShort();
			cY[i] = dis.readShort();
			cWidth[i] = dis.readShort();
			cHeight[i] = dis.readShort();
		}

		// 读取帧数据
		length = dis.readShort();
		layerIndexs = new short[length][];
		cIndexs = new short[length][];
		frameTime = new short[length];
		for (int i = 0; i < layerIndexs.length; i++) {
			layerIndexs[i] = new short[dis.readShort()];
			for (int j = 0; j < layerIndexs[i].length; j++) {
				layerIndexs[i][j] = dis.readShort();
			}
			cIndexs[i] = new short[dis.readShort()];
			for (int j = 0; j < cIndexs[i].length; j++) {
				cIndexs[i][j] = dis.readShort();
			}
			frameTime[i] = dis.readShort();
		}

		// 读取动画数据
		length = dis.readShort();
		animationName = new String[length];
		frameIndexs = new short[length][];
		for (int i = 0; i < length; i++) {
			animationName[i] = dis.readUTF();
			frameIndexs[i] = new short[dis.readShort()];
			for (int j = 0; j < frameIndexs[i].length; j++) {
				frameIndexs[i][j] = dis.readShort();
			}
		}

        // For each animation, walks from frame to layer to clip to image and collects each name
        // once, in first-use order, so callers can load only the images that one animation needs.
        // The Vector is cleared between animations.
        imageNameList = new String[length][];
        Vector list = new Vector();
        for (int i = 0; i < frameIndexs.length; i++) {
            for (int j = 0; j < frameIndexs[i].length; j++) {
                int frameIndex = frameIndexs[i][j];
                for (int k = 0; k < layerIndexs[frameIndex].length; k++) {
                    int layerIndex = layerIndexs[frameIndex][k];
                    int clipIndex = clipIndexs[layerIndex];
                    int imageIndex = imageIndexs[clipIndex];
                    String imageName = imageNames[imageIndex];
                    if (!list.contains(imageName)) {
                        list.addElement(imageName);
                    }
                }
            }
            imageNameList[i] = new String[list.size()];
            list.copyInto(imageNameList[i]);
            list.removeAllElements();
        }
	}

	/**
	 * 获取动画中所需图片列表
	 * 
	 * @return 图片列表
	 */
	public String[] getImageList() {
		// Returns the stored array of every image name in the group, not a copy, so changes made
		// by a caller affect later painting.
		return imageNames;
	}

	/**
	 * 获取动画中所需图片列表
	 * 
	 * @param name
	 *            动画名称
	 * @return 图片列表
	 */
	public String[] getImageList(String name) {
		return getImageList(getAnimationIndex(name));
	}

    /**
     * -1, which getAnimationIndex returns for an unknown name, yields null instead of a list.
     */
    public String[] getImageList(int aniIndex) {
        return aniIndex != -1 ? imageNameList[aniIndex] : null;
    }
    
	/**
	 * Draws a clip at x, y with its transform, limited to the given area rectangle. The Graphics
	 * clip is narrowed with clipRect, so the result also stays inside whatever clip was already
	 * set, and the original clip is restored at the end.
	 */
	void paintClip(Graphics g, Image image, int clipX, int clipY,
			int clipWidth, int clipHeight, int x, int y, int trans,
			int areaX, int areaY, int areaWidth, int areaHeight) {
		// 使用变换后的宽度与高度
		int tempWidth = clipWidth;
		int tempHeight = clipHeight;
		// 图片裁切坐标
		int tempX = clipX;
		int tempY = clipY;

		int tempTrans = 0;
		// 如果遇到带旋转ROT功能的要进行转换
		switch (trans) {
		case PaintElement.ROT90:
			tempTrans = Sprite.TRANS_ROT90;
			tempWidth = clipHeight;
			tempHeight = clipWidth;
			break;
		case PaintElement.ROT180:
			tempTrans = Sprite.TRANS_ROT180;
			break;
		case PaintElement.ROT270:
			tempTrans = Sprite.TRANS_ROT270;
			tempWidth = clipHeight;
			tempHeight = clipWidth;
			break;
		case PaintElement.MIRROR:
			tempTrans = Sprite.TRANS_MIRROR;
			break;
		case PaintElement.MIRROR_ROT90:
			tempTrans = Sprite.TRANS_MIRROR_ROT90;
			tempWidth = clipHeight;
			tempHeight = clipWidth;
			break;
		case PaintElement.MIRROR_ROT180:
			tempTrans = Sprite.TRANS_MIRROR_ROT180;
			break;
		case PaintElement.MIRROR_ROT270:
			tempTrans = Sprite.TRANS_MIRROR_ROT270;
			tempWidth = clipHeight;
			tempHeight = clipWidth;
			break;
		default:
			break;
		}

		int drawX = x;
		int drawY = y;
		int drawWidth = tempWidth;
		int drawHeight = tempHeight;

		// Trims the draw rectangle to the area. Example: x 5, areaX 10 and width 20 give drawX 10
		// and drawWidth 15.
		if (x < areaX) {
			drawX = areaX;
			drawWidth -= areaX - x;
		}
		if (y < areaY) {
			drawY = areaY;
			drawHeight -= areaY - y;
		}
		if (drawX + drawWidth > areaX + areaWidth) {
			drawWidth = areaX + areaWidth - drawX;
		}
		if (drawY + drawHeight > areaY + areaHeight) {
			drawHeight = areaY + areaHeight - drawY;
		}

		int clipOrgX = g.getClipX();
		int clipOrgY = g.getClipY();
		int clipOrgWidth = g.getClipWidth();
		int clipOrgHeight = g.getClipHeight();
		g.clipRect(drawX, drawY, drawWidth, drawHeight);
		// Skips drawing when the intersected clip is empty.
		if (g.getClipWidth() > 0 && g.getClipHeight() > 0) {
			// An untransformed clip is drawn by placing the whole image so that the source
			// rectangle lands at x, y, and the clip set above hides the rest of the image. A
			// transformed clip uses drawRegion with the matching Sprite constant.
			if (trans == PaintElement.NORMAL) {
				g.drawImage(image, x - tempX, y - tempY, Graphics.TOP
						| Graphics.LEFT);
			} else {
				g.drawRegion(image, clipX, clipY, clipWidth, clipHeight,
						tempTrans, x, y, Graphics.TOP | Graphics.LEFT);

			}
		}
		g.setClip(clipOrgX, clipOrgY, clipOrgWidth, clipOrgHeight);
	}

	/**
	 * Uses the clip's own on-screen rectangle as the area, with width and height swapped for 90
	 * and 270 degree transforms, so only the clip region of the image appears.
	 */
	void paintClip(Graphics g, Image image, int clipX, int clipY,
			int clipWidth, int clipHeight, int x, int y, int trans) {
		int refX = x;
		int refY = y;
		// 若有旋转功能的要交换宽高
		if (trans == PaintElement.MIRROR_ROT270
				|| trans == PaintElement.ROT270
				|| trans == PaintElement.ROT90
				|| trans == PaintElement.MIRROR_ROT90) {
			paintClip(g, image, clipX, clipY, clipWidth, clipHeight, x, y, trans,
					refX, refY, clipHeight, clipWidth);
		} else {
			paintClip(g, image, clipX, clipY, clipWidth, clipHeight, x, y, trans,
					refX, refY, clipWidth, clipHeight);
		}
	}

	public void paintClip(Graphics g, Hashtable images, int clipIndex, int x,
			int y, int trans) {
        Image image;
		int imageIndex = imageIndexs[clipIndex];
		String imageName = imageNames[imageIndex];
		// Paints nothing when the table is null or lacks the image. Drawing errors are printed
		// rather than thrown, so one bad clip does not stop the rest of the frame.
		if (images != null && images.containsKey(imageName)) {

			try {
				image = (Image) images.get(imageName);
				paintClip(g, image, clipX[clipIndex], clipY[clipIndex],
						clipWidth[clipIndex], clipHeight[clipIndex], x, y, trans);
			} catch (Exception e) {
				System.out.println("Error to paint clip in image " + imageName);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Paints each layer of the frame in order, so later layers cover earlier ones. Each layer's
	 * offset is moved by the frame transform, and its own transform is combined with the frame's
	 * by getTrans.
	 */
	void paintFrame(Graphics g, Hashtable images, int frameIndex, int x, int y,
			int trans) {
		for (int i = 0; i < layerIndexs[frameIndex].length; i++) {
			int layerIndex = layerIndexs[frameIndex][i];

			int tempX = x + getLayerX(trans, layerIndex);
			int tempY = y + getLayerY(trans, layerIndex);
			int tempTrans = getTrans(trans, layerTrans[layerIndex]);
			int clipIndex = clipIndexs[layerIndex];
			paintClip(g, images, clipIndex, tempX, tempY, tempTrans);
		}
	}

	/**
	 * Layer offset after the frame transform, treating the layer as a box of its transformed size.
	 * Example: under ROT180 a layer at x 4 with width 10 spans 4..14 and ends up at -14.
	 */
	private int getLayerX(int trans, int layerIndex) {
        int value;
		switch (trans) {
		case PaintElement.NORMAL:
		case PaintElement.MIRROR_ROT180:
			value = layerX[layerIndex];
			break;
		case PaintElement.ROT90:
		case PaintElement.MIRROR_ROT90:
			value = -layerY[layerIndex] - getLayerHeight(layerIndex);
			break;
		case PaintElement.ROT180:
		case PaintElement.MIRROR:
			value = -layerX[layerIndex] - getLayerWidth(layerIndex);
			break;
		case PaintElement.ROT270:
		case PaintElement.MIRROR_ROT270:
			value = layerY[layerIndex];
			break;
		default:
			value = 0;
			break;
		}
		return value;
	}

	private int getLayerY(int trans, int layerIndex) {
        int value;
		switch (trans) {
		case PaintElement.NORMAL:
		case PaintElement.MIRROR:
			value = layerY[layerIndex];
			break;
		case PaintElement.ROT90:
		case PaintElement.MIRROR_ROT270:
			value = layerX[layerIndex];
			break;
		case PaintElement.ROT180:
		case PaintElement.MIRROR_ROT180:
			value = -layerY[layerIndex] - getLayerHeight(layerIndex);
			break;
		case PaintElement.ROT270:
		case PaintElement.MIRROR_ROT90:
			value = -layerX[layerIndex] - getLayerWidth(layerIndex);
			break;
		default:
			value = 0;
			break;
		}
		return value;
	}

	/**
	 * A layer turned by 90 or 270 degrees has its clip's width and height swapped.
	 */
	private int getLayerWidth(int layerIndex) {
		int clipIndex = clipIndexs[layerIndex];
        short size;
		switch (layerTrans[layerIndex]) {
		case PaintElement.ROT90:
		case PaintElement.MIRROR_ROT270:
		case PaintElement.ROT270:
		case PaintElement.MIRROR_ROT90:
			size = clipHeight[clipIndex];
			break;
		default:
			size = clipWidth[clipIndex];
			break;
		}
		return size;
	}

	private int getLayerHeight(int layerIndex) {
		int clipIndex = clipIndexs[layerIndex];
        short size;
		switch (layerTrans[layerIndex]) {
		case PaintElement.ROT90:
		case PaintElement.MIRROR_ROT270:
		case PaintElement.ROT270:
		case PaintElement.MIRROR_ROT90:
			size = clipWidth[clipIndex];
			break;
		default:
			size = clipHeight[clipIndex];
			break;
		}
		return size;
	}

	/**
	 * Combines the frame transform trans with a layer's own transform source. Rotations add modulo
	 * 4 and keep the mirror half: source 5 with ROT90 gives (5+1)%4+4 = 6, MIRROR_ROT180. A
	 * mirrored trans first reflects source as 8 - source, then adds trans - 4. Source 1 with
	 * MIRROR gives 7, so 7%4+4 = 7, MIRROR_ROT270; source 4 with MIRROR gives 4, which takes the
	 * first branch and yields 0, NORMAL. Codes outside 0 to 7 give -1.
	 */
	private int getTrans(int trans, int source) {
        int value;
		switch (trans) {
		case PaintElement.NORMAL:
		case PaintElement.ROT90:
		case PaintElement.ROT180:
		case PaintElement.ROT270:
			if (source < 4) {
				value = (source + trans) % 4;
			} else {
				value = (source + trans) % 4 + 4;
			}
			break;
		case PaintElement.MIRROR:
		case PaintElement.MIRROR_ROT90:
		case PaintElement.MIRROR_ROT180:
		case PaintElement.MIRROR_ROT270:
			int mirroredSource = 8 - source;
			int rotation = trans - 4;
			if (mirroredSource <= 4) {
				value = (mirroredSource + rotation) % 4;
			} else {
				value = (mirroredSource + rotation) % 4 + 4;
			}

			break;
		default:
			value = -1;
			break;
		}
		return value;
	}

	/**
	 * Linear search by exact name; on a miss it prints the name and returns -1.
	 */
	public int getAnimationIndex(String name) {
        int i;
		for (i = 0; i < animationName.length; i++) {
			if (animationName[i].equals(name)) {
				return i;
			}
		}
		System.out.println("找不到动画" + name);
        i = -1;
        return i;
    }

	short[] getFrameIndexs(int aniIndex) {
		return frameIndexs[aniIndex];
	}

	short getFrameTime(int frameIndex) {
		return frameTime[frameIndex];
	}

	/**
	 * Fills one entry per frame of the animation with the box around all its layers, in
	 * untransformed frame coordinates; the caller supplies arrays at least that long. Example:
	 * layers at x 0 with width 10 and x -4 with width 6 give left -4 and width 14. A frame with no
	 * layers gets an all-zero box.
	 */
	void getFrameSizeData(int aniIndex, short[] width, short[] height,
			short[] top, short[] left) {
		for (int i = 0; i < frameIndexs[aniIndex].length; i++) {
			int frameIndex = frameIndexs[aniIndex][i];
			int x1 = Integer.MAX_VALUE;
			int x2 = Integer.MIN_VALUE;
			int y1 = Integer.MAX_VALUE;
			int y2 = Integer.MIN_VALUE;
			boolean empty = true;
			for (int j = 0; j < layerIndexs[frameIndex].length; j++) {
				int layerIndex = layerIndexs[frameIndex][j];
				empty = false;
				if (x1 > layerX[layerIndex]) {
					x1 = layerX[layerIndex];
				}

				if (x2 < layerX[layerIndex] + getLayerWidth(layerIndex)) {
					x2 = layerX[layerIndex] + getLayerWidth(layerIndex);
				}

				if (y1 > layerY[layerIndex]) {
					y1 = layerY[layerIndex];
				}

				if (y2 < layerY[layerIndex]
						+ getLayerHeight(layerIndex)) {
					y2 = layerY[layerIndex]
							+ getLayerHeight(layerIndex);
				}
			}
			if (empty) {
				width[i] = 0;
				height[i] = 0;
				top[i] = 0;
				left[i] = 0;
			} else {
				width[i] = (short) (x2 - x1);
				height[i] = (short) (y2 - y1);
				top[i] = (short) y1;
				left[i] = (short) x1;
			}
		}
	}

	int getClipWidth(int clipIndex) {
		return clipWidth[clipIndex];
	}

	int getClipHeight(int clipIndex) {
		return clipHeight[clipIndex];
	}

	int getCId(int cIndex) {
		return cId[cIndex];
	}

	int getCX(int cIndex) {
        return cX[cIndex];
    }

	int getCY(int cIndex) {
        return cY[cIndex];
    }

	int getCWidth(int cIndex) {
        return cWidth[cIndex];
    }

	int getCHeight(int cIndex) {
        return cHeight[cIndex];
    }

	short[] getCIndexs(int frameIndex) {
		return cIndexs[frameIndex];
	}

}
