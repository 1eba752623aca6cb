/*
 * Builds a button from nested components created by ComponentFactory: normal and focused
 * backgrounds, optional text layers for each, an optional disabled background and text, and an
 * optional looping tip animation. paintComponent picks the disabled, focused or normal set and
 * centres it inside the larger of the normal and focused sizes. Every text layer that is a
 * TextComponent shares one TextModel, which asks the ButtonModel for the label. Disabled buttons
 * return no touch target.
 */
package com.brinefen.component;

import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ButtonComponent extends Component {
    private ButtonModel model;
    private Component button, buttonFocused, buttonDisabled, text, textFocused, textDisabled;
    private Animation tip;
    private boolean tipOn;
    private boolean enable = true;
    private boolean hasDisable;
    /**
     * The model is read at call time, so setModel called after loading still affects the label;
     * without a model, the text is null.
     */
    private TextModel textModel = new TextModel() {
        public String getText(TextComponent component) {
            return model != null ? model.getButtonText(instance) : null;
        }
    };

    /**
     * Inside the anonymous TextModel, this refers to the TextModel itself, so the button reference
     * is kept here. It is only read when getText runs, after construction.
     */
    private ButtonComponent instance = this;

    public ButtonComponent() {
    }

    public void setModel(ButtonModel model) {
        this.model = model;
    }

    public int getWidth() {
        // The size ignores the disabled background; a larger disabled background would overflow
        // and be centred around it.
        return Math.max(button.getWidth(), buttonFocused.getWidth());
    }

    public int getHeight() {
        return Math.max(button.getHeight(), buttonFocused.getHeight());
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        Component tempButton, tempText;
        // The disabled look is used only when disabled parts were loaded. Otherwise a disabled
        // button still draws normally, but touch is refused.
        if (hasDisable && !enable) {
            tempButton = buttonDisabled;
            tempText = textDisabled;
        } else {
            if (onFocused) {
                tempButton = buttonFocused;
                tempText = textFocused;
            } else {
                tempButton = button;
                tempText = text;
            }
        }
        // This centres the chosen background. For example, width 40 with a 30-wide background
        // gives an offset of 5.
        int tempX = x + (getWidth() - tempButton.getWidth()) / 2;
        int tempY = y + (getHeight() - tempButton.getHeight()) / 2;
        tempButton.paintComponent(g, tempX, tempY, onFocused);
        if (tempText != null) {
            // When there is no text layer, the model draws through the background component at the
            // background's position instead.
            tempText.paintComponent(g, (getWidth() - tempText.getWidth()) / 2 + x, (getHeight() - tempText.getHeight()) / 2 + y, onFocused);
        } else {
            if (model != null) {
                tempButton.paintComponentModel(g, this, tempX, tempY, onFocused, model);
            }
        }
        // The tip animation is anchored at the background's centre.
        if (tipOn) {
            tip.paint(g, tempButton.getWidth() / 2 + tempX,
                    tempButton.getHeight() / 2 + tempY, 0);
        }
    }

    protected void updateComponent() {
        if (tipOn) {
            // The tip restarts whenever play() reports the end, so it loops while tipOn is set.
            if (tip.play()) {
                tip.reset();
            }
        }
        // Optional parts may be null, so each is checked before it is updated.
        if (buttonDisabled != null) {
            buttonDisabled.update();
        }
        if (textDisabled != null) {
            textDisabled.update();
        }
        if (buttonFocused != null) {
            buttonFocused.update();
        }
        if (textFocused != null) {
            textFocused.update();
        }
        if (button != null) {
            button.update();
        }
        if (text != null) {
            text.update();
        }
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images,
            PixelFontBuffer buffer)
            throws IOException {
        // Stream order: background, focused background, a flag plus text, a flag plus focused
        // text, a disabled flag with its parts, then a tip flag plus an animation id.
        button = ComponentFactory.createComponent(dis, data, images, buffer);
        buttonFocused = ComponentFactory.createComponent(dis, data, images, buffer);
        if (dis.readBoolean()) {
            text = ComponentFactory.createComponent(dis, data, images, buffer);
            if (text instanceof TextComponent) {
                ((TextComponent) text).setModel(textModel);
            }
        }
        if (dis.readBoolean()) {
            textFocused = ComponentFactory.createComponent(dis, data, images, buffer);
            if (textFocused instanceof TextComponent) {
                ((TextComponent) textFocused).setModel(textModel);
            }
        }
        hasDisable = dis.readBoolean();
        if (hasDisable) {
            buttonDisabled = ComponentFactory.createComponent(dis, data, images, buffer);
            if (dis.readBoolean()) {
                // The disabled text flag exists in the stream only when hasDisable was read as
                // true.
                textDisabled = ComponentFactory.createComponent(dis, data, images, buffer);
                if (textDisabled instanceof TextComponent) {
                    ((TextComponent) textDisabled).setModel(textModel);
                }
            }
        }
        tipOn = dis.readBoolean();
        if (tipOn) {
            tip = new Animation(dis.readShort(), data, images);
        }
    }

    public void setWidth(int width) {
        // Resizing reaches only the backgrounds; text layers keep their own size and are
        // re-centred at paint time.
        button.setWidth(width);
        buttonFocused.setWidth(width);
        if (hasDisable) {
            buttonDisabled.setWidth(width);
        }
    }

    public void setHeight(int height) {
        button.setHeight(height);
        buttonFocused.setHeight(height);
        if (hasDisable) {
            buttonDisabled.setHeight(height);
        }
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    protected Object getTouchOnComponent(int orgX, int orgY, int x, int y) {
        // A disabled button reports no touch result, whatever the position.
        return enable ? super.getTouchOnComponent(orgX, orgY, x, y) : null;
    }
}
