/*
 * Lays out and draws a scrollable block of text taken from a TextFieldModel, where a span written
 * as <name>...</name> is drawn with the font loaded under that name and all other text with the
 * component's own font. init splits the content into Text runs, wraps them into Line rows no wider
 * than the width field, and totals contentWidth and contentHeight. The size getters rerun init
 * whenever the model's content no longer equals the cached text, and paintComponent relies on
 * them. Painting aligns and clips the rows, can draw a blinking cursor after the last row, and can
 * draw a scroll bar whose model reads contentHeight and shiftY. A pointer press inside the box
 * starts a drag that moves shiftY through setShiftY, which clamps it.
 */
package com.brinefen.component;

import com.brinefen.component.model.ScrollBarModel;
import com.brinefen.component.model.TextFieldModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 静态UI模块，类似于html
 * 可以动态添加字体，
 * 使用
 * "<0></0>" //中间写内容
 *
 */
public class TextFieldComponent extends FontComponent {
    /**
     * Also the wrap limit in init; setWidth does not relayout, so a new width applies only after
     * the next init, which runs only when the content text changes.
     */
    private int width;//该模块的最大显示 宽
    private int height; //最大显示高

    /**
     * Extra vertical gap between rows, counted in contentHeight by init and added after every row
     * when painting.
     */
    private int rowBlank;
    /**
     * Compared with X_LEFT and X_CENTER only; any other value right-aligns each row.
     */
    private int alignX;//文字对其方式
    private int alignY;

    private final int X_LEFT = 0;
    private final int X_CENTER = 1;
    private final int Y_RIGHT = 2;

    private final int Y_TOP = 0;
    private final int Y_CENTER = 1;
    private final int Y_BOTTOM = 2;

    /**
     * Sum of row heights plus rowBlank gaps, computed by init; contentWidth is the widest row.
     */
    private int contentHeight;//内容高
    private int contentWidth; //内容宽

    /**
     * Keys are the tag names read in loadComponetData; a tag whose name is not a key is left in
     * the text as literal characters.
     */
    private Hashtable fonts = new Hashtable(); //自定义字体，可用于显示在文本中，
    //格式如 <0>hello</0>这里就是0号字体

    private Vector texts = new Vector(); //所有的文本行

    /**
     * When the content is taller than the box, setShiftY keeps this between height - contentHeight
     * and 0; init resets it to 0.
     */
    private int shiftY;//文本整体偏移量，用于辅助滚动
    private boolean scrollOn;
    /**
     * Created only when scrollOn is read as true, otherwise it stays null.
     */
    private Component scroll;
    private TextFieldModel model;


    /**
     * Drag state: pressedY is the pointer y at press time relative to orgY, and pressedShift the
     * shiftY at that moment.
     */
    private boolean pressed;
    private int pressedY;
    private int pressedShift;

    /**
     * Enables the cursor; record counts paint calls and isShow toggles the cursor's visibility.
     */
    private boolean haveFlicker;//光标用，输入等
    private int record = 0;
    private boolean isShow = false;

    /**
     * One wrapped row: width is the sum of its run widths, height the tallest font height among
     * its runs.
     */
    private class Line {
        private int width;
        private int height;
        private Vector texts = new Vector();

        public void add(Text text) {
            width += text.font.getStringWidth(text.text);
            height = Math.max(height, text.font.getHeight());
            texts.addElement(text);
        }
    }

    /**
     * A run of characters in a single font; width is cached so painting can advance x without
     * measuring again.
     */
    private class Text {
        private String text;
        private FontTemple font;
        private int width;

        public Text(String text, FontTemple font) {
            this.text = text;
            this.font = font;
            width = font.getStringWidth(text);
        }
    }

    /**
     * 初始化内容
     *
     * @param content
     */
    private void init(String content) {
        // Null content leaves the rows, sizes and cached text as they were, so the getters call
        // init again next time.
        if (content == null) {
            return;
        }
        //先对内容根据自定义字体格式拆分成多段内容
        int start = 0;
        // start is where the next '<' is searched for; textStart marks plain text not yet stored
        // as a run.
        int textStart = 0;
        texts.removeAllElements();
        contentWidth = 0;
        contentHeight = 0;
        Vector temp = new Vector(); //临时存贮
        // Example with fonts holding "0": "ab<0>cd</0>e" gives startIndex 2, endIndex 4,
        // endTagIndex 7, so "ab" is stored in the default font, "cd" in font 0, start becomes 11,
        // and "e" is added after the loop.
        while (content.indexOf('<', start) != -1 && content.indexOf('>', content.indexOf('<', start)) != -1) {
            int startIndex = content.indexOf('<', start);
            int endIndex = content.indexOf('>', startIndex);
            String name = content.substring(startIndex + 1, endIndex);

            String endTag = new StringBuffer("</").append(name).append(">").toString();
            int endTagIndex = content.indexOf(endTag, endIndex);
            // An unknown name or a missing closing tag keeps the tag as text and resumes the
            // search one character past '<'.
            if (fonts.containsKey(name) && endTagIndex != -1) {
                //开始存贮
                //补充上没有被取代的文本内容
                if (textStart != startIndex) {
                    // Skipped when tags are adjacent, so no empty run is stored.
                    temp.addElement(new Text(content.substring(textStart, startIndex), getFontTemple()));
                }
                // The first matching closing tag ends the span, and anything between the tags,
                // including other tags, is kept verbatim.
                temp.addElement(new Text(content.substring(endIndex + 1, endTagIndex), (FontTemple) fonts.get(name)));
                start = endTagIndex + endTag.length();
                textStart = start;
            } else {
                start = startIndex + 1;
            }
        }
        if (textStart < content.length()) {
            temp.addElement(new Text(content.substring(textStart, content.length()), getFontTemple()));
        }

        //将临时存贮的信息组成行，一行一行放入texts里
        Line line = new Line();
        // Width already used on the current row by earlier runs, so a run continues the row where
        // the previous run stopped.
        int otherWidth = 0;
        //按单词分割的方式未启用，统一按字符分割
        boolean english = false;
        Vector words = new Vector();
        // Runs are consumed in order; each appends to the current row until a break starts a new
        // one.
        while (!temp.isEmpty()) {
            Text text = (Text) temp.firstElement();
            temp.removeElement(text);
            StringBuffer buffer = new StringBuffer();
            if (english) {
                //英文的话按照单词分割
                words.removeAllElements();
                //首先分割单词
                for (int i = 0; i < text.text.length(); i++) {
                    char c = text.text.charAt(i);
                    if (c == '$' || c == ',' || c == ' ' || c == '.') {
                        //分隔符单独作为一个词
                        if (buffer.length() > 0) {
                            words.addElement(buffer.toString());
                        }

                        words.addElement(String.valueOf(c));
                        buffer.delete(0, buffer.length());
                    } else {
                        buffer.append(c);
                    }
                }
                if (buffer.length() > 0) {
                    words.addElement(buffer.toString());
                }
                buffer.delete(0, buffer.length());
                while (!words.isEmpty()) {
                    String word = (String) words.firstElement();
                    words.removeElement(word);
                    if (!word.equals("$")) {
                        buffer.append(word);
                    }
                    if (word.equals("$") || text.font.getStringWidth(buffer.toString()) + otherWidth + text.font.getHeight() / 2 > width) {
                        //换行
                        if (text.font.getStringWidth(buffer.toString()) + otherWidth + text.font.getHeight() / 2 > width) {
                            words.insertElementAt(word, 0);
                            buffer.delete(buffer.length() - word.length(), buffer.length());
                        }
                        //缓冲为空说明第一个词就超出了行宽
                        if (buffer.length() != 0) {
                            line.add(new Text(buffer.toString(), text.font));
                        }
                        contentWidth = Math.max(contentWidth, line.width);
                        contentHeight += line.height;
                        if (!words.isEmpty()) {
                            contentHeight += rowBlank;
                        }

                        texts.addElement(line);
                        line = new Line();
                        buffer.delete(0, buffer.length());
                        otherWidth = 0;
                    }
                }
                if (buffer.length() != 0) {
                    Text tempText = new Text(buffer.toString(), text.font);
                    line.add(tempText);
                    otherWidth += tempText.width;
                }
                if (temp.isEmpty()) {
                    contentWidth = Math.max(contentWidth, line.width);
                    contentHeight += line.height;
                    texts.addElement(line);
                }
            } else {
                //否则直接按照字符分割
                for (int i = 0; i < text.text.length(); i++) {
                    buffer.append(text.text.charAt(i));
                    // A row breaks at '$' or when the row plus half a font height would exceed
                    // width; with width 100, font height 20 and otherWidth 30, a break comes once
                    // the buffer is wider than 60.
                    if (text.text.charAt(i) == '$' || text.font.getStringWidth(buffer.toString()) + otherWidth + text.font.getHeight() / 2 > width) {
                        //换行
                        boolean keep = false;
                        if (text.font.getStringWidth(buffer.toString()) + otherWidth + text.font.getHeight() / 2 > width) {
                            // Stepping i back makes the loop retry the overflowing character on
                            // the new line; the '$' itself is removed below and never drawn.
                            // A character alone on an empty line is kept there instead.
                            if (buffer.length() > 1 || otherWidth > 0) {
                                i--;//超出宽度的这个字需要放到下一行重新循环
                            } else {
                                keep = text.text.charAt(i) != '$';
                            }
                        }
                        if (!keep) {
                            buffer.deleteCharAt(buffer.length() - 1);
                        }
                        //缓冲为空说明第一个字就超出了行宽
                        if (buffer.length() != 0) {
                            line.add(new Text(buffer.toString(), text.font));
                        }
                        contentWidth = Math.max(contentWidth, line.width);
                        contentHeight += line.height;
                        // rowBlank is counted only while characters of the current run remain
                        // after i.
                        if (i < text.text.length() - 1) {
                            //加上一个换行信息
                            contentHeight += rowBlank;
                        }

                        // The finished row is stored and the next one starts empty, with
                        // otherWidth back at 0.
                        texts.addElement(line);
                        line = new Line();
                        buffer.delete(0, buffer.length());
                        otherWidth = 0;
                    }
                }
                // An unbroken remainder stays on the current row, and its width carries over to
                // the next run.
                if (buffer.length() != 0) {
                    Text tempText = new Text(buffer.toString(), text.font);
                    line.add(tempText);
                    otherWidth += tempText.width;
                }
                // After the last run the open row is stored even when empty with height 0; empty
                // content yields no rows at all.
                if (temp.isEmpty()) {
                    contentWidth = Math.max(contentWidth, line.width);
                    contentHeight += line.height;
                    texts.addElement(line);
                }
            }
        }
        // Cached so the getters can detect content changes by equals.
        this.text = content;
        shiftY = 0;
    }

    /**
     * Relayouts only when the model's content changed; model must be set, or calling getContent
     * throws NullPointerException.
     */
    public int getContentHeight() {
        if (text == null || !text.equals(model.getContent(this))) {
            init(model.getContent(this));
        }
        return contentHeight;
    }

    public int getContentWidth() {
        if (text == null || !text.equals(model.getContent(this))) {
            init(model.getContent(this));
        }
        return contentWidth;
    }

    public int getShiftY() {
        return shiftY;
    }

    /**
     * Example with height 100 and content 250: setShiftY(-200) gives -150 and setShiftY(10) gives
     * 0.
     */
    public void setShiftY(int shift) {
        if (shift > 0) {
            shiftY = 0;
        } else if (shift < height - getContentHeight()) {
            shiftY = height - getContentHeight();
        } else {
            shiftY = shift;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean haveFlicker() {
        return haveFlicker;
    }

    /**
     * Content last laid out by init; null until the first init with non-null content.
     */
    private String text;

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        if (model == null || model.getContent(this) == null) {
            return;
        }

        // The caller's clip is saved here and restored before the scroll bar is drawn, so only the
        // text is limited to the box.
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, width, height);

        int tempX;
        int tempY;
        // This x is used only by the cursor when there are no rows; each drawn row recomputes it.
        if (alignX == X_LEFT) {
            tempX = x;
        } else if (alignX == X_CENTER) {
            tempX = x + width / 2;
        } else {
            tempX = x + width;
        }

        // Content that fits is placed by alignY and shiftY is ignored; with height 100, content 60
        // and centring, the text starts at y + 20.
        if (getContentHeight() < height) {
            if (alignY == Y_TOP) {
                tempY = y;
            } else if (alignY == Y_CENTER) {
                tempY = y + (height - getContentHeight()) / 2;
            } else {
                tempY = height + y - getContentHeight();
            }
        } else {
            tempY = y + shiftY;
        }

        for (int i = 0; i < texts.size(); i++) {
            Line line = ((Line) texts.elementAt(i));
            // Rows entirely above or below the box are not drawn, but tempY still advances past
            // them.
            if (tempY <= y + height && tempY + line.height >= y) {

                if (alignX == X_LEFT) {
                    tempX = x;
                } else if (alignX == X_CENTER) {
                    // Each row is centred on its own width, not on contentWidth.
                    tempX = x + (width - line.width) / 2;
                } else {
                    tempX = width + x - line.width;
                }

                for (int j = 0; j < line.texts.size(); j++) {
                    Text text = (Text) line.texts.elementAt(j);
                    text.font.drawString(g, text.text, tempX, tempY, Graphics.LEFT | Graphics.TOP);
                    tempX += text.width;
                }
            }
            // rowBlank follows every row, so after the loop tempY sits one gap below the last row.
            tempY += line.height + rowBlank;
        }
        if (haveFlicker) {
            // The cursor's bottom sits at that y, just after the last drawn run; with no rows it
            // drops by one font height.
            int flickerY = tempY;
            if (texts.isEmpty()) {
                flickerY += getFontHeight();
            }
            record++;
            // Visibility toggles every 15 paint calls, so one blink cycle spans 30 frames.
            if (record == 15) {//每15帧切换一次光标显示
                isShow = !isShow;
                record = 0;
            }
            if (isShow) {
                paintString(g, "|", tempX + 2, flickerY, Graphics.LEFT | Graphics.BOTTOM);
            }

        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        // Drawn to the right of the box at x + width, outside the text clip.
        if (scrollOn&&getContentHeight() > height) {
            scroll.paintComponent(g, width + x, y, onFocused);
        }
    }

    protected void updateComponent() {

    }

    /**
     * Fields are read in a fixed order: width, height and rowBlank as shorts, the two alignments
     * as bytes, the scroll flag with an optional scroll component, the fonts, and then the
     * superclass data.
     */
    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer buffer) throws IOException {
        width = dis.readShort();
        height = dis.readShort();
        rowBlank = dis.readShort();
        alignX = dis.readByte();
        alignY = dis.readByte();
        scrollOn = dis.readBoolean();
        if (scrollOn) {
            scroll = ComponentFactory.createComponent(dis, data, images, buffer);
            // The bar reads the live fields on every query, so it follows relayouts and drags
            // without updates.
            ScrollBarModel scrollBarModel = new ScrollBarModel() {
                public int getTotalLength(ScrollBarComponent scroll) {
                    return getContentHeight();
                }

                public int getDisplayLength(ScrollBarComponent scroll) {
                    return height;
                }

                public int getShift(ScrollBarComponent scroll) {
                    // Negated because shiftY scrolls as a value at or below zero.
                    return -shiftY;
                }
            };
            ((ScrollBarComponent) scroll).setModel(scrollBarModel);
        }
        // A signed byte: counts above 127 read as negative and no fonts are loaded.
        int size = dis.readByte();
        for (int i = 0; i < size; i++) {
            String name = dis.readUTF();//这里的名字即文本中使用的标签名
            FontTemple font = FontTempleFactory.create(dis, buffer);
            // A repeated name replaces the earlier font.
            fonts.put(name, font);
        }
        super.loadComponetData(dis, data, images, buffer);
    }


    public void setModel(TextFieldModel model) {
        this.model = model;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFlicker(boolean flicker) {
        haveFlicker = flicker;
    }

    /**
     * The hit test uses coordinates relative to orgX/orgY and strict bounds; with getX 10 and
     * width 100 only x from 11 to 109 counts.
     */
    public void pointerPressed(int orgX, int orgY, int x, int y) {
        int tempX = x - orgX;
        int tempY = y - orgY;
        if (Math.abs(tempX - getX() - getWidth() / 2) < getWidth() / 2 && Math.abs(tempY - getY() - getHeight() / 2) < getHeight() / 2) {
            pressed = true;
            pressedShift = shiftY;
            pressedY = tempY;
        }
    }

    /**
     * Content follows the pointer's travel since the press; pressedShift -40 with the pointer
     * moving from 200 to 170 calls setShiftY(-70).
     */
    public void pointerDragged(int orgX, int orgY, int x, int y) {
        if (pressed) {
            int tempY = y - orgY;
            setShiftY(pressedShift + (tempY - pressedY));
        }
    }

    public void pointerReleased(int orgX, int orgY, int x, int y) {
        if (pressed) {
            pressed = false;
        }
    }
}
