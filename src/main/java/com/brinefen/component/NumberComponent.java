/*
 * Draws a number as a row of digits cut from one clip that holds ten equal-width glyph cells,
 * drawing one cell per character. The value comes from the model when it gives non-null, and
 * otherwise from the field holding "0". In fixed mode the width is bit digits, padded with leading
 * zeros, and otherwise it is one cell per character.
 */
package com.brinefen.component;

import com.brinefen.component.model.NumberModel;
import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NumberComponent extends Component {

    private Clip clip;
    /**
     * A tenth of the clip's width, because the clip holds ten digit cells side by side.
     */
    private int numberWidth;
    private int numberHeight;
    private boolean bitFixed;
    private int bit;
    private String value = "0";
    private NumberModel model;
    /**
     * Each character's offset from this one picks its cell in the clip.
     */
    private char zero = '0';        // 0的unicode

    public NumberComponent() {
    }

    public void setModel(NumberModel model) {
        this.model = model;
    }

    public int getWidth() {
        if (bitFixed) {
            return numberWidth * bit;
        } else {
            String temp = (model != null && model.getValue(this) != null) ? model.getValue(this) : value;
            return numberWidth * (temp.length());
        }
    }

    public int getHeight() {
        return numberHeight;
    }

    /**
     * Clips to a single cell, then shifts the whole clip left so the wanted cell lands at x. Digit
     * '7' with cells of 8 shifts it by 56. The previous clip is put back afterwards.
     */
    private void paintBit(Graphics g, int x, int y, char num) {
        int tempX = g.getClipX();
        int tempY = g.getClipY();
        int tempWidth = g.getClipWidth();
        int tempHeight = g.getClipHeight();
        g.clipRect(x, y, numberWidth, numberHeight);
        clip.paintClip(g, x - (num - zero) * numberWidth, y, 0);
        g.setClip(tempX, tempY, tempWidth, tempHeight);
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        String temp = (model != null && model.getValue(this) != null) ? model.getValue(this) : value;
        char num;
        if (bitFixed) {
            // Fills cells from right to left, so with bit 4 the value "57" paints as 0057. Digits
            // beyond bit on the left are dropped.
            for (int i = 0; i < bit; i++) {
                int index = temp.length() - 1 - i;
                num = index >= 0 ? temp.charAt(index) : zero;
                paintBit(g, x + (bit - 1 - i) * numberWidth, y, num);
            }
        } else {
            for (int i = 0; i < temp.length(); i++) {
                paintBit(g, x + i * numberWidth, y, temp.charAt(i));
            }
        }
    }

    protected void updateComponent() {
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images,
            com.brinefen.component.PixelFontBuffer trueTypeData) throws IOException {
        // Reads the clip id as a short. The digit count byte follows only when fixed mode is on.
        clip = new Clip(dis.readShort(), data, images);
        numberWidth = clip.getWidth(0) / 10;
        numberHeight = clip.getHeight(0);
        bitFixed = dis.readBoolean();
        if(bitFixed)
            bit = dis.readByte();
    }

    /**
     * Size comes only from the clip and the digits, so setters do nothing.
     */
    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }

    protected Object getTouchOnComponent(int orgX, int orgY, int x, int y) {
        return null;
    }
}
