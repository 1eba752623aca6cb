/*
 * Draws a frame and a bar inside it whose width follows the model's current value over its
 * maximum. Without a model it uses 0 out of 100. The bar is inset by blank on both sides, centred
 * vertically and resized on every paint.
 */
package com.brinefen.component;

import com.brinefen.component.model.ProgressBarModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ProgressBarComponent extends Component {

    private Component frame;
    private BarComponent bar;
    private ProgressBarModel model;
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private int direction;      // 方向: LEFT, RIGHT
    private int blank;          // left - right

    public ProgressBarComponent() {
    }

    public void setModel(ProgressBarModel model) {
        this.model = model;
    }

    public int getWidth() {
        return frame.getWidth();
    }

    public int getHeight() {
        return frame.getHeight();
    }

    int getBlank() {
        return blank;
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        frame.paintComponent(g, x, y, onFocused);
        long maxValue, value;
        if (model != null) {
            // A maximum below 1 becomes 1 and the value is clamped to 0..max, so the fraction
            // always lies between 0 and 1.
            maxValue = Math.max(model.getMaxValue(this), 1L);
        } else {
            maxValue = 100;
        }
        if (model != null) {
            value = Math.max(model.getCurrentValue(this), 0L);
        } else {
            value = 0;
        }
        value = Math.min(value, maxValue);
        // With a frame of 120, blank 10, value 30 and max 60, the bar is 100 * 0.5 = 50 wide.
        int width = (int) ((frame.getWidth() - blank * 2) * ((double) value / maxValue));
        final int X;
        // The RIGHT direction starts the bar at the left inset. Any other value aligns it to the
        // right inset, so the example starts at x + 60.
        if (direction == RIGHT) {
            X = x + blank;
        } else {
            X = frame.getWidth() + x - blank - width;
        }
        final int Y = y + (frame.getHeight() - bar.getHeight()) / 2;
      
        bar.setWidth(width);
        bar.paintComponent(g, X, Y, onFocused);
    }

    protected void updateComponent() {
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer trueTypeData) throws IOException {
        // The frame comes first, then the bar, then a short inset and a direction byte, in that
        // stream order.
        frame = ComponentFactory.createComponent(dis, data, images, trueTypeData);
        bar = (BarComponent) ComponentFactory.createComponent(dis, data, images, trueTypeData);
        blank = dis.readShort();
        direction = dis.readByte();
    }

    public void setWidth(int width) {
        frame.setWidth(width);
    }

    public void setHeight(int height) {
        frame.setHeight(height);
    }
}
