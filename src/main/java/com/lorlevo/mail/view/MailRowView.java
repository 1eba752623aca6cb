/*
 * Builds one mail list row from the "mail_row.bin" layout and reports taps back through a
 * MailItemModel. The layout holds a read and an unread variant; init picks one from
 * mailBean.isReaded(), and touch, paint and height then use only that variant. Two shared
 * anonymous models supply text: type and send time for text components, and the title, prefixed
 * with the sender name for mail type 3, for text fields. A press records the touched component,
 * and a release over the same component calls delete for either delete button and viewContent for
 * anything else.
 */
package com.lorlevo.mail.view;

import com.common.valueObject.MailBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * <p>Title: 邮件条目</p>
 */
public class MailRowView {

    private Component com; //行组件容器

    private final String LABEL_READ_COM = "已读邮件";

    private final String LABEL_UNREAD_COM = "未读邮件";

    private final String LABEL_READ_TYPE = "已读类型";

    private final String LABEL_READ_TITLE = "已读标题";

    private final String LABEL_READ_TIME = "已读时间";

    private final String LABEL_READ_CLOSE = "删除已读";

    private final String LABEL_UNREAD_TYPE = "未读类型";

    private final String LABEL_UNREAD_TITLE = "未读标题";

    private final String LABEL_UNREAD_TIME = "未读时间";

    private final String LABEL_UNREAD_CLOSE = "删除未读";

    private UI ui; //UI

    private Object obj; //组件

    /**
     * Read when init picks the variant and again on every text lookup by the models.
     */
    private MailBean mailBean; //邮件内容

    private Properties properties; //配置文件

    /**
     * Resolved once in the constructor from properties, so later changes to the mapping do not
     * reach this row.
     */
    private String mailType; //邮件类型

    private MailItemModel model; //邮件条目监听模型

    /**
     * Points to readCover or unreadCover as chosen in init; paint toggles its focus.
     */
    private Component cover; //当前背景

    private Component readCom; //已读邮件组件

    private Component unReadCom; //未读邮件组件

    private Component readCover; //已读背景

    private Component unreadCover; //未读背景

    private final String LABEL_READ_COM_COVER = "已读面";

    private final String LABEL_UNREAD_COM_COVER = "未读面";

    /**
     * 构造方法
     * @param mailBean MailBean--邮件内容
     * @param model MailItemModel--邮件条目监听模型
     * @param properties Properties--配置文件
     */
    public MailRowView(MailBean mailBean, MailItemModel model,
                       Properties properties) {
        this.mailBean = mailBean;
        this.model = model;
        this.properties = properties;
        // Must come after properties and mailBean are assigned, since getType reads both.
        this.mailType = getType();
    }

    /**
     * init -- 初始化
     *
     * @param images Hashtable
     * @param width int
     */
    public void init(Hashtable images, int width) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "mail_row.bin", images,
                        PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);
            readCover = ui.getComponent(LABEL_READ_COM_COVER);
            unreadCover = ui.getComponent(LABEL_UNREAD_COM_COVER);
            readCom = ui.getComponent(LABEL_READ_COM);
            unReadCom = ui.getComponent(LABEL_UNREAD_COM);
            // Both variants get the cell width, though only the chosen one is drawn.
            readCom.setAllWidth(width);
            unReadCom.setAllWidth(width);
            // The read state is sampled only here, so the row keeps the variant picked now until
            // init runs again.
            if (mailBean.isReaded()) {
                com = readCom;
                cover = readCover;
            }
            else {
                com = unReadCom;
                cover = unreadCover;
            }
            TextModel textModel = new TextModel() {
                public String getText(TextComponent com) {
                    String result = null;
                    // Read and unread labels map to the same values; a label not listed yields
                    // null.
                    if (com.getLabel().equals(LABEL_READ_TYPE)) {
                        result = mailType;
                    }
                    else if (com.getLabel().equals(LABEL_READ_TIME)) {
                        result = MailManager.getInstance().getSendTime(mailBean);
                    }
                    else if (com.getLabel().equals(LABEL_UNREAD_TYPE)) {
                        result = mailType;
                    }
                    else if (com.getLabel().equals(LABEL_UNREAD_TIME)) {
                        result = MailManager.getInstance().getSendTime(mailBean);
                    }
                    return result;
                }
            };
            TextFieldModel textFieldModel = new TextFieldModel() {
                public String getContent(TextFieldComponent txt) {
                    // Starts empty, so a field with an unlisted label shows an empty string, not
                    // null.
                    String result = "";
                    if (txt.getLabel().equals(LABEL_READ_TITLE)) {
                        // Type 3 titles get the sender prefix: sender "A" and title "B" give
                        // "A:B".
                        if (mailBean.getMailType() == 3) {
                            result = mailBean.getPlayerName() + ":" +
                                mailBean.getTitle();
                        }
                        else {
                            result = mailBean.getTitle();
                        }
                    }
                    else if (txt.getLabel().equals(LABEL_UNREAD_TITLE)) {
                        if (mailBean.getMailType() == 3) {
                            result = mailBean.getPlayerName() + ":" +
                                mailBean.getTitle();
                        }
                        else {
                            result = mailBean.getTitle();
                        }
                    }
                    return result;
                }
            };
            ((TextComponent)ui.getComponent(LABEL_READ_TYPE)).setModel(textModel);
            ((TextComponent)ui.getComponent(LABEL_READ_TIME)).setModel(textModel);
            ((TextFieldComponent)ui.getComponent(LABEL_READ_TITLE)).setModel(
                textFieldModel);
            ((TextComponent)ui.getComponent(LABEL_UNREAD_TYPE)).setModel(textModel);
            ((TextComponent)ui.getComponent(LABEL_UNREAD_TIME)).setModel(textModel);
            ((TextFieldComponent)ui.getComponent(LABEL_UNREAD_TITLE)).setModel(
                textFieldModel);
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
        // Focuses the touched button, or the whole row when the press hits no button, so one of
        // them is highlighted until release.
        obj = com.getTouchOn( -com.getX(), -com.getY(), x, y);
        if (obj instanceof ButtonComponent) {
            ( (ButtonComponent)obj).getFocused();
        }
        else {
            com.getFocused();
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
        // A tap counts only when press and release land on the same component, so dragging off
        // before release cancels it.
        if (temp == obj) {
            if (obj instanceof ButtonComponent) {
                // Only the two delete buttons call delete; any other button, or a non-button hit,
                // opens the mail.
                if (((ButtonComponent)obj).getLabel() != null &&
                    (((ButtonComponent)obj).getLabel().equals(LABEL_UNREAD_CLOSE) || ((ButtonComponent)obj).
                     getLabel().equals(LABEL_READ_CLOSE))) {
                    this.model.delete();
                }
                else {
                    model.viewContent();
                }
            }
            else {
                this.model.viewContent();
            }
        }
        // Removes focus from whatever pointerPressed focused, whether or not the tap counted.
        if (obj instanceof ButtonComponent) {
            ( (ButtonComponent)obj).loseFocused();
        }
        else {
            com.loseFocused();
        }

    }

    /**
     * getHeight -- 获取高度
     *
     * @return int
     */
    public int getHeight() {
        return com.getHeight();
    }

    /**
     * paint -- 绘制
     *
     * @param g Graphics
     * @param x int
     * @param y int
     * @param isTouch boolean
     */
    public void paint(Graphics g, int x, int y, boolean isTouch) {
        if(isTouch){
            cover.getFocused();
        }
        else {
            cover.loseFocused();
        }
        // Subtracting the container's layout position puts the chosen variant's corner at (x, y),
        // the same shift used for touch tests.
        com.paint(g, x - com.getX(), y - com.getY());
    }

    /**
     * getType -- 获取邮件类型
     *
     * @return String
     */
    private String getType() {
        // The key is the prefix plus the mail type number, so type 3 looks up "邮件标题类型.3".
        String result = properties.getProperties(
            "邮件标题类型." + mailBean.getMailType());
        // A missing key becomes "", so the type text shown is never null.
        if (result == null) {
            result = "";
        }
        return result;

    }

}
