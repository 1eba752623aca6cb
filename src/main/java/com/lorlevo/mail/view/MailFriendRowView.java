/*
 * Builds one row of a friend list from the "friend_row.bin" layout and draws it at a given
 * position with a highlighted or plain background. init must run before pointer, paint or
 * getHeight calls, since they all use components it looks up; if loading throws IOException the
 * trace is printed and those fields stay null. The four text components share one model that
 * returns each component's own label as its text, so the row shows fixed captions. A press records
 * the touched component and a release clears button focus.
 */
package com.lorlevo.mail.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * <p>Title: 邮件的好友行</p>
 */
public class MailFriendRowView {

    /**
     * Row container sized in init; touch, paint and height all go through it.
     */
    private Component com; //行组件容器

    private String LABEL_COM = "行";

    private String LABEL_TEXT_NAME = "姓名";

    private final String LABEL_TEXT_LEVEL = "等级";

    private final String LABEL_TEXT_BATTLE = "战功";

    private final String LABEL_TEXT_NATION = "势力";

    private UI ui; //UI

    private Object obj; //组件

    private Component cover; //背景

    private final String LABEL_COM_COVER = "面";

    /**
     * 构造方法
     */
    public MailFriendRowView() {
    }

    /**
     * init -- 初始化
     *
     * @param images Hashtable
     * @param width int
     */
    public void init(Hashtable images,int width) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "friend_row.bin", images,
                        PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);
            cover = ui.getComponent(LABEL_COM_COVER);
            com = ui.getComponent(LABEL_COM);
            // Stretches the row container to the cell width passed in by the caller.
            com.setAllWidth(width);
            TextModel textModel = new TextModel() {
                public String getText(TextComponent com) {
                    String result = null;
                    // Each text component gets back the constant equal to its own label; a label
                    // not listed here yields null.
                    if (com.getLabel().equals(LABEL_TEXT_NAME)) {
                        result = LABEL_TEXT_NAME;
                    }
                    else if (com.getLabel().equals(LABEL_TEXT_LEVEL)) {
                        result = LABEL_TEXT_LEVEL;
                    }
                    else if (com.getLabel().equals(LABEL_TEXT_BATTLE)) {
                        result = LABEL_TEXT_BATTLE;
                    }
                    else if (com.getLabel().equals(LABEL_TEXT_NATION)) {
                        result = LABEL_TEXT_NATION;
                    }
                    return result;
                }
            };
            ((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(
                textModel);
            ((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(
                textModel);
            ((TextComponent)ui.getComponent(LABEL_TEXT_BATTLE)).setModel(
                textModel);
            ((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(
                textModel);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * pointerPressed -- 鼠标按下
     *
     * @param x int
     * @param y int
     */
    public void pointerPressed(int x, int y) {
        // Uses the same negated container position as paint, so touch points are tested against
        // where the row is drawn.
        obj = com.getTouchOn( -com.getX(), -com.getY(), x, y);
        if (obj instanceof ButtonComponent) {
            ( (ButtonComponent)obj).getFocused();
        }

    }

    /**
     * pointerReleased -- 鼠标抬起
     *
     * @param x int
     * @param y int
     */
    public void pointerReleased(int x, int y) {
        Object temp = com.getTouchOn( -com.getX(), -com.getY(), x, y);
        if (temp == obj) {
            if (obj instanceof ButtonComponent) {
            }
        }
        // Focus is dropped on release whether or not the pointer is still over the button, undoing
        // the focus from pointerPressed.
        if (obj instanceof ButtonComponent) {
            ( (ButtonComponent)obj).loseFocused();
        }

    }

    /**
     * paint -- 绘制
     *
     * @param g Graphics
     * @param x int
     * @param y int
     * @param isTouch boolean
     */
    public void paint(Graphics g, int x, int y,boolean isTouch) {
        // The background focus is set from the caller's flag on each paint, so the highlight
        // follows the latest paint call.
        if(isTouch){
            cover.getFocused();
        }
        else {
            cover.loseFocused();
        }
        // Subtracting the container's layout position puts its corner at (x, y): a container at
        // (5, 10) painted at (0, 40) gets offset (-5, 30).
        com.paint(g, x - com.getX(), y - com.getY());
    }

    /**
     * getHeight -- 获取高度
     *
     * @return int
     */
    public int getHeight(){
        // Height of the row container only, not of the whole layout.
        return com.getHeight();
    }
}
