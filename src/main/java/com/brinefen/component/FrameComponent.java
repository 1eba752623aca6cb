/*
 * Draws a border made of nested coloured bands and reports the space inside them as the content
 * area. Each band is loaded as a colour and a thickness. The thicknesses add up into borderWidth
 * and borderHeight, which are always equal and act as the content inset on every side. The frame
 * never reports itself as touched.
 */
package com.brinefen.component;

import com.brinefen.component.model.ComponentModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FrameComponent extends Frame {

    private int borderWidth;
    private int borderHeight;
    private FrameColor[] frames;
    private int width;
    private int height;
    private ComponentModel model;

    public void setModel(ComponentModel model) {
        this.model = model;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderHeight() {
        return borderHeight;
    }

    /**
     * Each band draws one single-pixel rectangle per unit of thickness, moving inward. With bands
     * of 2 and 3 at width 100, the first band draws at insets 0 and 1 with widths 100 and 98. The
     * second draws at insets 2, 3 and 4 with widths 96, 94 and 92.
     */
    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        int blank = 0;
        for (int i = 0; i < frames.length; i++) {
            FrameColor frame = frames[i];
            g.setColor(frame.color);
            for (int j = 0; j < frame.blank; j++) {
                g.drawRect(x + blank + j, y + blank + j, width - blank * 2 - j * 2, height - blank * 2 - j * 2);
            }
            blank += frame.blank;
        }
        if (model != null) {
            model.paintOnComponent(this, onFocused, g, x, y, getWidth(), getHeight());
        }
    }

    /**
     * The border sums add up over the bands, so bands of 2 and 3 leave both sums at 5.
     */
    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer buffer) throws IOException {
        width = dis.readShort();
        height = dis.readShort();
        frames = new FrameColor[dis.readByte()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new FrameColor(dis);
            borderWidth += frames[i].blank;
            borderHeight += frames[i].blank;
        }
    }

    protected void updateComponent() {
    }

    protected Object getTouchOnComponent(int orgX, int orgY, int x, int y) {
        return null;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getContentX() {
        return borderWidth;
    }

    public int getContentY() {
        return borderHeight;
    }

    /**
     * Both sides are subtracted: width 100 with a 5-pixel border leaves 90.
     */
    public int getContentWidth() {
        return width - (borderWidth * 2);
    }

    public int getContentHeight() {
        return height - (borderHeight * 2);
    }

    private class FrameColor {

        private int color;
        private int blank;

        public FrameColor(DataInputStream dis) throws IOException {
            color = dis.readInt();
            blank = dis.readShort();
        }
    }
}
