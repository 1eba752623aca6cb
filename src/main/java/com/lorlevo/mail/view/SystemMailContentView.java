/*
 * Shows a system mail read-only, with close or back to leave and delete to open a delete dialog.
 * init binds the title, the time (only when not on the small machine type) and the content widget
 * from system_mail_detail.bin to this object, and getText and getContent supply their text from
 * the mail bean. The content field is kept so the pointer handlers can forward raw events to it.
 */
package com.lorlevo.mail.view;

import com.common.valueObject.MailBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.util.Hashtable;

//系统邮件类型（邮件内容)
public class SystemMailContentView extends DefaultView implements TextModel,
		TextFieldModel {

	private TextFieldComponent mailContentCom;
	private final String LABEL_TEXT_TITLE = "标题";
	private final String LABEL_TEXT_TIME = "时间";
	private final String LABEL_TEXT_CONTENT = "内容";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_BACK = "返回";
	private final String LABEL_BUTTON_DELETE = "删除";
	
	private MailBean mailBean;
	private MailView instance;
	private Properties properties;//配置文件

	public SystemMailContentView(MailBean mailBean, MailView currentInstance, Properties properties) {
		super("system_mail_detail.bin");
		this.mailBean = mailBean;
		this.instance = currentInstance;
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable images, int rootWidth, int rootHeight) {
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		// On the small machine type the time component is not given this model, so getText does
		// not feed it.
		if(!GameMIDlet.isMinMachineType){
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		}
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_CONTENT))
				.setModel(this);
		mailContentCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_CONTENT);
	}

	// 处理.bin文件 中各按键点击事件
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent) obj;
			if (bc.getLabel() != null) {
				// 关闭
				if (bc.getLabel().equals(this.LABEL_BUTTON_CLOSE) || bc.getLabel().equals(this.LABEL_BUTTON_BACK)) {
					this.getParent().removeView(this);
				}
				// 删除
				else if (bc.getLabel().equals(this.LABEL_BUTTON_DELETE)) {
					// Sets the shared deleteType on the list view, then passes that value and this
					// mail's id to DeleteMailView.
					instance.deleteType = 3;
					this.getParent().addView(
							new DeleteMailView(instance.deleteType, mailBean.getMailId(), this.properties));
				}
			}
		}
	};

	protected void pointerPressed(int x, int y) {
		if (mailContentCom != null)
		{
			// Forwards each press with a zero offset so the content field can handle it before the
			// base class does; released and dragged follow the same pattern.
			mailContentCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		if (mailContentCom != null)
		{
			mailContentCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}
	protected void pointerDragged(int x, int y) {
		if (mailContentCom != null)
		{
			mailContentCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}
	public String getText(TextComponent com) {
		// 标题
		if (com.getLabel().equals(LABEL_TEXT_TITLE)) {
			return mailBean.getTitle();
		}
		// 时间
		else if (com.getLabel().equals(LABEL_TEXT_TIME)) {
			return MailManager.getInstance().getSendTime(mailBean);
		}
		// Unknown labels get an empty string rather than null.
		return "";
	}

	public String getContent(TextFieldComponent com) {
		// 内容
		if (com.getLabel().equals(LABEL_TEXT_CONTENT)) {
			return mailBean.getContent();
		}
		return "";
	}

}
