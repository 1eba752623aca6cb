/*
 * Draws a scroll bar as a background track with a progress thumb. Both are BarComponents loaded in
 * that order. Each paint asks the model for the total length, the visible length and the offset,
 * then sizes and places the thumb along the track body, which is the track minus a head at each
 * end. Track direction 0 scales width and x, and any other direction scales height and y.
 */
package com.brinefen.component;

import com.brinefen.component.model.ScrollBarModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ScrollBarComponent extends Component {

    private BarComponent bg;
    private BarComponent progress;
    private ScrollBarModel model;

    public ScrollBarComponent() {
    }

    public void setModel(ScrollBarModel model) {
        this.model = model;
    }

    public int getWidth() {
        return bg.getWidth();
    }

    public int getHeight() {
        return bg.getHeight();
    }

    public void setWidth(int width) {
        bg.setWidth(width);
    }

    public void setHeight(int height) {
        bg.setHeight(height);
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        bg.paintComponent(g, x, y, onFocused);
        if (model != null) {
            // Using the larger of the visible and total lengths keeps the thumb no longer than the
            // body.
            int total = Math.max(model.getDisplayLength(this), model.getTotalLength(this));
            final int tempX, tempY;
            // direction 0: horizontal bar, otherwise vertical
            if (bg.getDirection() == 0) {
                // A track of 110 with heads of 5 leaves a body of 100. A view of 50 over a total
                // of 200 gives a thumb of 25, and an offset of 40 places it at x + 5 + 20.
                int bodyLength = bg.getWidth() - bg.getHeadWidth() * 2;
                progress.setWidth(model.getDisplayLength(this) * bodyLength / total);
                tempX = bg.getHeadWidth() + x + model.getShift(this) * bodyLength / total;
                tempY = y + (bg.getHeight() - progress.getHeight()) / 2;
            } else {
                int bodyLength = bg.getHeight() - bg.getHeadHeight() * 2;
                progress.setHeight(model.getDisplayLength(this) * bodyLength / total);
                tempX = x + (bg.getWidth() - progress.getWidth()) / 2;
                tempY = bg.getHeadHeight() + y + model.getShift(this) * bodyLength / total;
            }
            progress.paintComponent(g, tempX, tempY, onFocused);
        }
    }

    protected void updateComponent() {
        // Passes updates on to both bars.
        bg.updateComponent();
        progress.updateComponent();
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer trueTypeData) throws IOException {
        bg = (BarComponent) ComponentFactory.createComponent(dis, data, images, trueTypeData);
        progress = (BarComponent) ComponentFactory.createComponent(dis, data, images, trueTypeData);
    }
}
