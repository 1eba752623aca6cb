/*
 * Reads a plain rectangle's size from the stream and fills it with a solid colour when the
 * background flag is set. The setters change its size directly. It never reacts to touch.
 */
package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PanelComponent extends Component {

    private boolean bgOn;
    private int bgColor;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer trueTypeData) throws IOException {
        width = dis.readShort();
        height = dis.readShort();
        // The colour int is present in the stream only when the background flag is true.
        bgOn = dis.readBoolean();
        if (bgOn) {
            bgColor = dis.readInt();
        }
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        if (bgOn) {
            g.setColor(bgColor);
            g.fillRect(x, y, width, height);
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
}
