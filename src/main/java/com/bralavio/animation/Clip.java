/*
 * Wraps one clip of an AnimationGroupData so it can be painted and measured on its own, without a
 * frame or layer. Painting is passed to the group data together with the stored image table. The
 * size getters swap width and height for the 90 and 270 degree transforms.
 */
package com.bralavio.animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class Clip implements PaintElement {

    private int clipIndex;
    private AnimationGroupData data;
    private Hashtable images;

    public Clip(int clipIndex, AnimationGroupData data, Hashtable images) {
        this.clipIndex = clipIndex;
        this.data = data;
        this.images = images;
    }

    public void paintClip(Graphics g, int x, int y, int trans) {
        // Without data or images nothing is drawn.
        if (data != null && images != null) {
            data.paintClip(g, images, clipIndex, x, y, trans);
        }
    }

    /**
     * Codes outside 0 to 7 give 0; getHeight follows the same rule with the sides swapped.
     */
    public int getWidth(int trans) {
        int clipWidth;
        switch (trans) {
        case NORMAL:
        case ROT180:
        case MIRROR:
        case MIRROR_ROT180:
            clipWidth = data.getClipWidth(clipIndex);
            break;
        case ROT90:
        case ROT270:
        case MIRROR_ROT90:
        case MIRROR_ROT270:
            clipWidth = data.getClipHeight(clipIndex);
            break;
        default:
            clipWidth = 0;
            break;
        }
        return clipWidth;
    }

    public int getHeight(int trans) {
        int clipHeight;
        switch (trans) {
        case NORMAL:
        case ROT180:
        case MIRROR:
        case MIRROR_ROT180:
            clipHeight = data.getClipHeight(clipIndex);
            break;
        case ROT90:
        case ROT270:
        case MIRROR_ROT90:
        case MIRROR_ROT270:
            clipHeight = data.getClipWidth(clipIndex);
            break;
        default:
            clipHeight = 0;
            break;
        }
        return clipHeight;
    }
}
