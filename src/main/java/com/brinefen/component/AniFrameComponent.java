/*
 * Draws a rectangular border from eight Animation pieces: four edges that are tiled and four
 * corners that are painted once. loadComponetData reads the frame size and then eight animation
 * ids in index order (TOP, BOTTOM, LEFT, RIGHT, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM).
 * paintComponent tiles each edge in the space between its two corners, clipped to that strip, and
 * then draws the corners on top. The content getters derive the inner area from the piece sizes.
 * Every metric uses index 0 of each animation, and all of coms must be loaded before any paint or
 * size query.
 */
package com.brinefen.component;

import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class AniFrameComponent extends Frame {
    private int width, height;
    /**
     * Slots are addressed by the index constants below and are filled in that same order from the
     * stream.
     */
    private Animation[] coms = new Animation[8];
    private static final int TOP = 0;
    private static final int BOTTOM = 1;
    private static final int LEFT = 2;
    private static final int RIGHT = 3;
    private static final int LEFT_TOP = 4;
    private static final int RIGHT_TOP = 5;
    private static final int LEFT_BOTTOM = 6;
    private static final int RIGHT_BOTTOM = 7;

    public AniFrameComponent() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBorderWidth() {
        // The border thickness is the larger of the two side edge widths, so uneven sides still
        // report one safe value.
        return Math.max(coms[LEFT].getWidth(0), coms[RIGHT].getWidth(0));
    }

    public int getBorderHeight() {
        return Math.max(coms[BOTTOM].getHeight(0), coms[TOP].getHeight(0));
    }

    /**
     * The caller's clip is saved here and restored after each edge, because clipRect intersects
     * with the current clip and would otherwise keep narrowing it across strips.
     */
    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        int tempX = g.getClipX();
        int tempY = g.getClipY();
        int tempWidth = g.getClipWidth();
        int tempHeight = g.getClipHeight();
        int tempLeft = x + coms[LEFT_TOP].getWidth(0);
        int tempRight = width + x - coms[RIGHT_TOP].getWidth(0);
        Animation tempCom = coms[TOP];
        // This is a ceiling division. For example, a span of 50 with 16-wide tiles gives 3
        // remainder 2, so 4 tiles; the last tile overhangs and the clip trims it. A zero tile
        // width throws ArithmeticException.
        int times = (tempRight - tempLeft) / tempCom.getWidth(0);
        if ((tempRight - tempLeft) % tempCom.getWidth(0) != 0) {
            times++;
        }
        g.clipRect(tempLeft, y, tempRight - tempLeft, tempCom.getHeight(0));
        int i;
        for (i = 0; i < times; i++) {
            // Subtracting getLeft/getTop shifts each tile by its drawing offset, so the visible
            // piece, rather than its anchor, lands on the computed spot.
            tempCom.paint(g, tempCom.getWidth(0) * i + tempLeft - tempCom.getLeft(0), y - tempCom.getTop(0), 0);
        }
        g.setClip(tempX, tempY, tempWidth, tempHeight);

        tempLeft = x + coms[LEFT_BOTTOM].getWidth(0);
        tempRight = width + x - coms[RIGHT_BOTTOM].getWidth(0);
        tempCom = coms[BOTTOM];
        times = (tempRight - tempLeft) / tempCom.getWidth(0);
        if ((tempRight - tempLeft) % tempCom.getWidth(0) != 0) {
            times++;
        }
        // The bottom edge sits flush with the bottom: its strip starts at y + height minus the
        // edge height.
        g.clipRect(tempLeft, height + y - tempCom.getHeight(0), tempRight - tempLeft, tempCom.getHeight(0));
        for (i = 0; i < times; i++) {
            tempCom.paint(g, tempCom.getWidth(0) * i + tempLeft - tempCom.getLeft(0), height + y - tempCom.getHeight(0) - tempCom.getTop(0), 0);
        }
        g.setClip(tempX, tempY, tempWidth, tempHeight);

        int tempTop = y + coms[LEFT_TOP].getHeight(0);
        // The left edge runs between the bottom of the top-left corner and the top of the
        // bottom-left corner.
        int tempBottom = height + y - coms[LEFT_BOTTOM].getHeight(0);
        tempCom = coms[LEFT];
        times = (tempBottom - tempTop) / tempCom.getHeight(0);
        if ((tempBottom - tempTop) % tempCom.getHeight(0) != 0) {
            times++;
        }
        g.clipRect(x, tempTop, tempCom.getWidth(0), tempBottom - tempTop);
        for (i = 0; i < times; i++) {
            tempCom.paint(g, x - tempCom.getLeft(0), tempCom.getHeight(0) * i + tempTop - tempCom.getTop(0), 0);
        }
        g.setClip(tempX, tempY, tempWidth, tempHeight);

        tempTop = y + coms[RIGHT_TOP].getHeight(0);
        tempBottom = height + y - coms[RIGHT_BOTTOM].getHeight(0);
        tempCom = coms[RIGHT];
        times = (tempBottom - tempTop) / tempCom.getHeight(0);
        if ((tempBottom - tempTop) % tempCom.getHeight(0) != 0) {
            times++;
        }
        // The right edge strip is right-aligned to x + width.
        g.clipRect(width + x - tempCom.getWidth(0), tempTop, tempCom.getWidth(0), tempBottom - tempTop);
        for (i = 0; i < times; i++) {
            tempCom.paint(g, width + x - tempCom.getWidth(0) - tempCom.getLeft(0), tempCom.getHeight(0) * i + tempTop - tempCom.getTop(0), 0);
        }
        g.setClip(tempX, tempY, tempWidth, tempHeight);

        // Corners are painted last and without the edge clips, so they cover the ends of the edge
        // tiles.
        coms[LEFT_TOP].paint(g, x - coms[LEFT_TOP].getLeft(0), y - coms[LEFT_TOP].getTop(0), 0);
        coms[RIGHT_TOP].paint(g, width + x - coms[RIGHT_TOP].getWidth(0) - coms[RIGHT_TOP].getLeft(0), y - coms[RIGHT_TOP].getTop(0), 0);
        coms[LEFT_BOTTOM].paint(g, x - coms[LEFT_BOTTOM].getLeft(0), height + y - coms[LEFT_BOTTOM].getHeight(0) - coms[LEFT_BOTTOM].getTop(0), 0);
        coms[RIGHT_BOTTOM].paint(g, width + x - coms[RIGHT_BOTTOM].getWidth(0) - coms[RIGHT_BOTTOM].getLeft(0), height + y - coms[RIGHT_BOTTOM].getHeight(0) - coms[RIGHT_BOTTOM].getTop(0), 0);

        g.setClip(tempX, tempY, tempWidth, tempHeight);
    }

    protected void updateComponent() {
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images,
            PixelFontBuffer buffer)
            throws IOException {
        // The width and height are read as signed shorts, before the eight animation ids.
        width = dis.readShort();
        height = dis.readShort();
        for (int i = 0; i < coms.length; i++) {
            coms[i] = new Animation(dis.readShort(), data, images);
        }
    }

    protected Object getTouchOnComponent(int orgX, int orgY, int x, int y) {
        return null;
    }

    public int getContentX() {
        // Content offsets are relative to the frame origin and come from the top-left corner's
        // size.
        return coms[LEFT_TOP].getWidth(0);
    }

    public int getContentY() {
        return coms[LEFT_TOP].getHeight(0);
    }

    public int getContentWidth() {
        // The content width subtracts the side edge widths, not the corner widths. For example,
        // width 100 with 8-wide left and right edges gives 84.
        return width - coms[LEFT].getWidth(0) - coms[RIGHT].getWidth(0);
    }

    public int getContentHeight() {
        return height - coms[TOP].getHeight(0) - coms[BOTTOM].getHeight(0);
    }
}
