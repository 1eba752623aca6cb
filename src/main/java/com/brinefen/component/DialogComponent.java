/*
 * Dialogs take their size entirely from a wrapped Frame, which a subclass must set while loading;
 * width, height and content size all read from and write to it. A model, when set, is painted
 * inside the frame's content rectangle. Updates do nothing.
 */
package com.brinefen.component;

import com.brinefen.component.model.ComponentModel;

import javax.microedition.lcdui.Graphics;

public abstract class DialogComponent extends Component {

    protected Frame frame;
    protected ComponentModel model;

    public DialogComponent() {
    }

    public void setModel(ComponentModel model) {
        this.model = model;
    }

    public int getWidth() {
        return frame.getWidth();
    }

    public int getHeight() {
        return frame.getHeight();
    }

    public int getContentWidth() {
        return frame.getContentWidth();
    }

    public int getContentHeight() {
        return frame.getContentHeight();
    }

    public void setWidth(int width) {
        frame.setWidth(width);
    }

    public void setHeight(int height) {
        frame.setHeight(height);
    }

    protected void updateComponent() {
    }

    protected void paintComponentModel(Graphics g, Component com, int x, int y, boolean onFocused, ComponentModel model) {
        // A frame with a 5-pixel border, painted at x 20, gives the model a box that starts at x
        // 25.
        int X = x+frame.getContentX();
        int Y = y+frame.getContentY();
        model.paintOnComponent(com, onFocused, g, X, Y, frame.getContentWidth(), frame.getContentHeight());
    }


}
