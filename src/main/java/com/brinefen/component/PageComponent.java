/*
 * Draws a page indicator: one clip per page, with the current page using the selected clip,
 * followed by a "current/total" label. It runs horizontally or vertically. The page count and
 * index come from the model, with at least one page. Nothing is drawn for a single page. The label
 * and its width are cached and rebuilt when the count or the index changes. When comWidth is
 * positive and the indicator's size exceeds it, only the label is drawn.
 */
package com.brinefen.component;

import com.brinefen.component.model.PageModel;
import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PageComponent extends FontComponent {

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private Clip unSelected;
    private Clip selected;
    private int clipBlank;
    private int direction;
    private int clipTextBlank;
    private int trans = 0;
    private PageModel model;
    private int num;
    private int index;
    private int comWidth;
    private String pageText;
    /**
     * Set only while painting, so before the first paint with several pages it counts as 0 in
     * getWidth and getHeight.
     */
    private int textWidth;

    private int getNum() {
        return model != null ? Math.max(1, model.getPageNum(this)) : 1;
    }

    private int getIndex() {
        return model != null ? model.getCurrentPage(this) : 0;
    }

    public void setModel(PageModel model, int width) {
        this.model = model;
        this.comWidth = width;
    }

    /**
     * Horizontal width is the clips, the gaps between them, the text gap and the label. Clips of
     * 6, 3 pages, a gap of 4, a text gap of 5 and a label of 20 give 51. Vertical width is the
     * wider of one clip and the label.
     */
    public int getWidth() {
        int num = getNum();
        return direction == HORIZONTAL ? unSelected.getWidth(trans) * num + (num - 1) * clipBlank + clipTextBlank + textWidth :
                Math.max(unSelected.getWidth(trans), textWidth);
    }

    public int getHeight() {
        int num = getNum();
        return direction == VERTICAL ? unSelected.getHeight(trans) * num + (num - 1) * clipBlank + clipTextBlank + getFontHeight() :
                Math.max(unSelected.getHeight(trans), getFontHeight());
    }

    // 宽高不可控制
    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        if (getNum() > 1) {

            // The cached num and index also serve as the values used for this paint.
            if (pageText == null || num != getNum() || index != getIndex()) {
                num = getNum();
                index = getIndex();
                pageText = new StringBuffer(String.valueOf(index + 1)).append("/").append(num).toString();
                textWidth = getFontTemple().getStringWidth(pageText);
            }
            Clip clip;
            if (direction == HORIZONTAL) {
                // Draws the clips only when there is no limit or the full width fits within
                // comWidth, and otherwise only a centred label.
                if (comWidth <= 0 || getWidth() <= comWidth) {
                    for (int i = 0; i < num; i++) {
                        if (index == i) {
                            clip = selected;
                        } else {
                            clip = unSelected;
                        }
                        // Every clip is spaced by the unselected clip's width, and the selected
                        // one is centred vertically by its own height.
                        clip.paintClip(g, (unSelected.getWidth(trans) + clipBlank) * i + x, (getHeight() - clip.getHeight(trans)) / 2 + y, trans);
                    }
                    paintString(g, pageText, (num *
                            (unSelected.getWidth(trans) + clipBlank) + x + clipTextBlank),
                            y + ((getHeight() - getFontHeight()) / 2),
                            Graphics.TOP | Graphics.LEFT);
                } else {
                    paintString(g, pageText, x + num *
                            (unSelected.getWidth(trans) + clipBlank) / 2,
                            y + ((getHeight() - getFontHeight()) / 2),
                            Graphics.TOP | Graphics.HCENTER);
                }
            } else {
                // The vertical layout compares the height with comWidth to choose between the clip
                // column and the label alone.
                if (comWidth <= 0 || getHeight() <= comWidth) {
                    for (int i = 0; i < num; i++) {
                        if (index == i) {
                            clip = selected;
                        } else {
                            clip = unSelected;
                        }
                        clip.paintClip(g, (getWidth() - clip.getWidth(trans)) / 2 + x, (unSelected.getHeight(trans) + clipBlank) * i + y, trans);
                    }
                    paintString(g, pageText, x + ((getWidth() - textWidth) / 2),
                            num * (unSelected.getHeight(trans) + clipBlank) + y + clipTextBlank,
                            Graphics.TOP | Graphics.LEFT);
                } else {
                    paintString(g, pageText, x + ((getWidth() - textWidth) / 2),
                            (y + num *
                            (unSelected.getHeight(trans) + clipBlank) / 2),
                            Graphics.LEFT | Graphics.HCENTER);
                }
            }
        }
    }

    protected void updateComponent() {
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data,
            Hashtable images, PixelFontBuffer trueTypeData) throws IOException {
        // The font data comes first. Then two clip ids as shorts, the two gaps as ints and the
        // direction as a byte, in that stream order.
        super.loadComponetData(dis, data, images, trueTypeData);
        unSelected = new Clip(dis.readShort(), data, images);
        selected = new Clip(dis.readShort(), data, images);
        clipBlank = dis.readInt();
        clipTextBlank = dis.readInt();
        direction = dis.readByte();
    }
}
