/*
 * Draws a dialog as a solid colour block under a frame. The content rectangle is filled with the
 * loaded colour, then the frame is painted over it, then any model is painted inside the content
 * area.
 */
package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ColorDialogComponent extends DialogComponent {

    private int color;

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        g.setColor(color);
        g.fillRect(frame.getContentX() + x, frame.getContentY() + y, frame.getContentWidth(), frame.getContentHeight());
        frame.paintComponent(g, x, y, onFocused);
        if (model != null) {
            paintComponentModel(g, this, x, y, onFocused, model);
        }
    }

    /**
     * The nested frame record comes first in the stream and the colour int follows it. That record
     * must name a Frame subclass, or the cast fails.
     */
    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer buffer) throws IOException {
        frame = (Frame) ComponentFactory.createComponent(dis, data, images, buffer);
        color = dis.readInt();
    }

}
