/*
 * Base for text components. Loading reads a touch flag and then a font template, and the helper
 * methods pass string measuring and drawing through to that template. Touch uses the default box
 * test only when the flag is set; otherwise the component is never returned as touched. The method
 * is final, so subclasses keep this rule.
 */
package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class FontComponent extends Component {

    private FontTemple font;
    private boolean canTouch;

    public FontComponent() {
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer buffer) throws IOException {
        this.canTouch = dis.readBoolean();
        font = FontTempleFactory.create(dis, buffer);
    }

    protected FontTemple getFontTemple() {
        return font;
    }

    protected int getStringWidth(String content) {
        return font.getStringWidth(content);
    }

    protected int getFontHeight() {
        return font.getHeight();
    }

    protected void paintString(Graphics g, String content, int x, int y, int anchor) {
        font.drawString(g, content, x, y, anchor);
    }

    protected final Object getTouchOnComponent(int orgX, int orgY, int x, int y) {
        return canTouch ? super.getTouchOnComponent(orgX, orgY, x, y) : null;
    }
}
