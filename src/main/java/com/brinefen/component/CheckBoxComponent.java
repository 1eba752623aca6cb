/*
 * Draws a check box from four nested components read through ComponentFactory: a box and a tick,
 * each with a focused variant. When focused, the focused pair is used. The tick is drawn centred
 * on the box only when the model reports it selected. The size always comes from the unfocused
 * box, and resize calls are ignored.
 */
package com.brinefen.component;

import com.brinefen.component.model.CheckBoxModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class CheckBoxComponent extends Component {
    private CheckBoxModel model;
    private Component button, onFocusButton, tick, onFocusTick;

    public void setModel(CheckBoxModel model) {
        this.model = model;
    }

    public int getWidth() {
        // The focused box is not measured, so a larger focused box extends past the reported
        // bounds.
        return button.getWidth();
    }

    public int getHeight() {
        return button.getHeight();
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        Component tempButton;
        Component tempTick;
        if (onFocused) {
            tempButton = onFocusButton;
            tempTick = onFocusTick;
        } else {
            tempButton = button;
            tempTick = tick;
        }
        tempButton.paint(g, x, y);
        // Without a model, the tick is never shown.
        if (model != null && model.isSelect(this)) {
            tempTick.paint(g, (tempButton.getWidth() - tempTick.getWidth()) / 2 + x,
                    (tempButton.getHeight() - tempTick.getHeight()) / 2 + y);
        }
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images,
            PixelFontBuffer buffer)
            throws IOException {
        // Each factory call consumes its own component's data, so these four reads must stay in
        // this order.
        button = ComponentFactory.createComponent(dis, data, images, buffer);
        onFocusButton = ComponentFactory.createComponent(dis, data, images, buffer);
        tick = ComponentFactory.createComponent(dis, data, images, buffer);
        onFocusTick = ComponentFactory.createComponent(dis, data, images, buffer);
    }

    protected void updateComponent() {

    }

    /**
     * The box has a fixed size, set by its loaded parts.
     */
    public void setWidth(int width) {

    }

    public void setHeight(int height) {

    }
}
