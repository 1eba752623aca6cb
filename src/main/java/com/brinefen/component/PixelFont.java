/*
 * Provides a FontTemple drawn with a pixel font taken by index from a PixelFontBuffer. It caches
 * the PixelString last drawn and rebuilds it only when the text changes.
 */
package com.brinefen.component;

import com.util.text.PixelString;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class PixelFont extends FontTemple{
    private com.util.text.PixelFont font;
    private PixelString string;

    public PixelFont(){
        super();
    }

    protected void loadData(DataInputStream dis, PixelFontBuffer trueTypeData) throws IOException {
        int index = dis.readInt();
        // The index read from the stream selects the font from the buffer passed in at load.
        font = trueTypeData.getFont(index);
    }

    protected void paintString(Graphics g, String content, int x, int y, int anchor) {
        if (string == null || !string.getString().equals(content)) {
            string = new PixelString(content, font);
        }

        if (string != null) {
            string.draw(g, x, y, anchor);
        }
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int getStringWidth(String content) {
        // Builds a throwaway PixelString each time, leaving the drawing cache unchanged.
        PixelString temp = new PixelString(content, font);
        return temp.getWidth();
    }
}
