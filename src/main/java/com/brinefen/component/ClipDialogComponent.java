/*
 * Paints a dialog by tiling a background Clip over the inherited frame's content area, then
 * drawing the frame over it, then letting the inherited model paint. The tile counts timesX/timesY
 * are cached and recomputed after loading and on each resize, so paintComponent only loops.
 */
package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ClipDialogComponent extends DialogComponent {
    /* background clip tiled over the frame's content area */
    private Clip bg;
    /**
     * These are ceiling tile counts for the content width and height.
     */
    private int timesX, timesY;

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        int tempX = g.getClipX();
        int tempY = g.getClipY();
        int tempWidth = g.getClipWidth();
        int tempHeight = g.getClipHeight();
        int X = x + frame.getContentX();
        int Y = y + frame.getContentY();
        // Clipping to the content area trims the overhang of the last row and column.
        g.clipRect(X, Y, frame.getContentWidth(), frame.getContentHeight());
        for (int i = 0; i < timesX; i++) {
            for (int j = 0; j < timesY; j++) {
                bg.paintClip(g, bg.getWidth(0) * i + X, bg.getHeight(0) * j + Y, 0);
            }
        }
        g.setClip(tempX, tempY, tempWidth, tempHeight);
        // The frame is drawn after the background, so its border covers the tile edges.
        frame.paintComponent(g, x, y, onFocused);
        if(model != null){
            paintComponentModel(g, this, x, y, onFocused, model);
        } 
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images,
            PixelFontBuffer buffer)
            throws IOException {
        // The first nested component must be a Frame, or the cast throws ClassCastException.
        frame = (Frame) ComponentFactory.createComponent(dis, data, images, buffer);
        bg = new Clip(dis.readShort(), data, images);
        updateTimesX();
        updateTimesY();
    }

    private void updateTimesX() {
        // For example, a content width of 84 with 16-wide tiles gives 5 remainder 4, so 6 columns;
        // a zero tile width throws ArithmeticException.
        timesX = frame.getContentWidth() % bg.getWidth(0) == 0 ? frame.getContentWidth() / bg.getWidth(0) : frame.getContentWidth() / bg.getWidth(0) + 1;
    }

    public void setWidth(int width) {
        super.setWidth(width);
        // The count is recomputed after super.setWidth because it reads the frame's current
        // content width.
        updateTimesX();
    }

    private void updateTimesY() {
        timesY = frame.getContentHeight() % bg.getHeight(0) == 0 ? frame.getContentHeight() / bg.getHeight(0) : frame.getContentHeight() / bg.getHeight(0) + 1;
    }

    public void setHeight(int height) {
        super.setHeight(height);
        updateTimesY();
    }
}
