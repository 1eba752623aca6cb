/*
 * Shows a delete-confirmation dialog built from the "delete_mail.bin" layout, with prompt text
 * chosen by deleteType. init registers this view as the prompt component's text model, so getText
 * is called back whenever that component needs its string. On confirm the view removes itself,
 * adds a LoadingView and sends either a delete by id (type 3) or a bulk delete by mail type and
 * read flag; close and cancel only remove the view. Each constructor fills different fields, so
 * the constructor used decides which request data is set.
 */
package com.lorlevo.mail.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.util.Hashtable;

public class DeleteMailView extends DefaultView implements TextModel {

    /**
     * These labels are compared with equals against component labels from the layout, so they must
     * match the names in that layout exactly.
     */
    private final String LABEL_TEXT_PROMPT = "提示"; //文本--提示

    private final String LABEL_BUTTON_CONFIRM = "确定"; //按钮--确定

    private final String LABEL_BUTTON_CANCEL = "取消"; //按钮--取消

    private final String LABEL_BUTTON_CLOSE = "关闭"; //按钮--关闭

    /**
     * deleteType picks both the prompt key in getText and the request sent in touchAction.
     */
    private int deleteType; //1--删除全部邮件；2--删除已读邮件；3--删除单条邮件；

    private int mailType; //邮件类型

    private boolean isDeleteRead; //是否删除已读邮件

    /**
     * Only the id constructor sets this; it stays null when the bulk constructor is used.
     */
    private String mailIds; //删除单条邮件ID

    private Properties properties; //配置文件

    /**
     * 构造方法
     * @param deleteType int--删除类型
     * @param mailType int--邮件类型
     * @param isDeleteRead boolean--是否删除当前类型中的已读邮件
     */
    public DeleteMailView(int deleteType, int mailType, boolean isDeleteRead, Properties properties) {
        super("delete_mail.bin");
        this.deleteType = deleteType;
        this.mailType = mailType;
        this.isDeleteRead = isDeleteRead;
        this.properties = properties;
    }

    /**
     * 构造方法
     * @param deleteType int
     * @param mailIds String
     */
    public DeleteMailView(int deleteType, String mailIds, Properties properties) {
        // mailType and isDeleteRead keep their defaults (0 and false), which touchAction reads
        // only when deleteType is not 3.
        super("delete_mail.bin");
        this.deleteType = deleteType;
        this.mailIds = mailIds;
        this.properties = properties;
    }

    /**
     * init -- UI初始化
     *
     * @param ui UI
     * @param images Hashtable
     * @param width int
     * @param height int
     * @see com.lorlevo.view.DefaultView#init(com.brinefen.component.UI, java.util.Hashtable, int, int)
     */
    protected void init(UI ui, Hashtable images, int width, int height) {
        ((TextComponent)ui.getComponent(LABEL_TEXT_PROMPT)).setModel(this);
    }

    /**
     * touchAction -- touch事件关联动作
     *
     * @param obj Object
     * @see com.lorlevo.view.DefaultView#touchAction(java.lang.Object)
     */
    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent)obj;
            // Buttons without a label are ignored, which also keeps the equals calls below from
            // running on null.
            if (button.getLabel() != null) {
                if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                }  
                else if (button.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
                	// The dialog is removed before the request goes out, whichever branch follows.
                	getParent().removeView(this);
                    // Only type 3 deletes by id; types 1, 2 and any other value take the bulk
                    // call, where isDeleteRead from the bulk constructor decides whether only read
                    // mail is removed.
                    if (deleteType == 3) {
                    	getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().mail_deleteMail(mailIds);
                    }
                    else {
                    	getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().
                                mail_deleteAllMail(mailType,
                                                   isDeleteRead);
                    }
                }
                else if (button.getLabel().equals(LABEL_BUTTON_CANCEL)) {
                    getParent().removeView(this);
                }
            }
        }

    }

    /**
     * getText -- 获取文本内容
     *
     * @param com TextComponent
     * @return String
     * @see com.brinefen.component.model.TextModel#getText(com.brinefen.component.TextComponent)
     */
    public String getText(TextComponent com) {
        // A deleteType other than 1, 2 or 3 matches no case and returns null.
        String result = null;
        switch (deleteType){
            case 1://删除全部邮件提示
                result = properties.getProperties("mail_main.删除全部邮件提示");
                break;
            case 2://删除已读邮件提示
                result = properties.getProperties("mail_main.删除已读邮件提示");
                break;
            case 3://删除单条邮件提示
                result = properties.getProperties("mail_main.删除单条邮件提示");
                break;
        }
        return result;
    }

    /**
     * release -- 释放资源
     *
     * @see com.lorlevo.view.DefaultView#release()
     */
    protected void release() {
        super.release();
    }

}
