/*
 * Holds a text colour and an optional outline or shadow effect, and lets a subclass load its glyph
 * data. Strings are drawn by calling the subclass's paintString several times at offsets; init
 * must run first.
 */
package com.brinefen.component;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public abstract class FontTemple {

    private final static int EFFECT_NONE = 0;
    private final static int EFFECT_BORDER = 1;
    private final static int EFFECT_SHADOW = 2;
    private int effect;
    private int effectColor;
    private int textColor;

    /**
     * The effect colour is in the stream only when the effect byte is nonzero. In that case the
     * subclass data starts four bytes later.
     */
    void init(DataInputStream dis, PixelFontBuffer buffer) throws IOException {
        textColor = dis.readInt();
        effect = dis.readByte();
        if (effect != EFFECT_NONE) {
            effectColor = dis.readInt();
        }
        loadData(dis, buffer);
    }

    /**
     * A null string draws nothing. The border effect paints the string in the effect colour one
     * pixel left, right, up and down, then in the text colour on top. The shadow effect paints
     * once at two pixels right and down first. Any other effect value matches no case and draws
     * nothing.
     */
    public void drawString(Graphics g, String content, int x, int y, int anchor) {
        if (content != null) {
            switch (effect) {
                case EFFECT_NONE: {
                    g.setColor(textColor);
                    paintString(g, content, x, y, anchor);
                    break;
                }
                case EFFECT_BORDER: {
                    g.setColor(effectColor);
                    paintString(g, content, x - 1, y, anchor);
                    paintString(g, content, x + 1, y, anchor);
                    paintString(g, content, x, y - 1, anchor);
                    paintString(g, content, x, y + 1, anchor);
                    g.setColor(textColor);
                    paintString(g, content, x, y, anchor);
                    break;
                }
                case EFFECT_SHADOW: {
                    g.setColor(effectColor);
                    paintString(g, content, x + 2, y + 2, anchor);
                    g.setColor(textColor);
                    paintString(g, content, x, y, anchor);
                    break;
                }
            }
        }
    }

    public abstract int getStringWidth(String content);

    public abstract int getHeight();

    protected abstract void loadData(DataInputStream dis, PixelFontBuffer buffer) throws IOException;

    protected abstract void paintString(Graphics g, String content, int x, int y, int anchor);
}
