/*
 * Shows an urgent report mail with just a title and a content body, plus close and delete buttons.
 * init binds both widgets from mail_urgent_report.bin to this object, and getText and getContent
 * read from the mail bean. Unlike the other detail views, it does not forward raw pointer events
 * to the content field.
 */
package com.lorlevo.mail.view;

import com.common.valueObject.MailBean;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.util.Hashtable;

//紧急通报类型
public class UrgentReportMailView extends DefaultView implements TextModel,
		TextFieldModel {
	private final String LABEL_TEXT_TITLE = "标题";
	private final String LABEL_TEXT_CONTENT = "内容";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_DELETE = "删除";
	
	private MailBean mailBean;
	private MailView instance;
	private Properties properties;//配置文件

	public UrgentReportMailView(MailBean mailBean, MailView currentInstance, Properties properties) {
		super("mail_urgent_report.bin");
		this.mailBean = mailBean;
		this.instance = currentInstance;
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable images, int rootWidth, int rootHeight) {
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_CONTENT))
				.setModel(this);
	}

	// 处理.bin文件 中各按键点击事件
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent) obj;
			if (bc.getLabel() != null) {
				// 关闭
				if (bc.getLabel().equals(this.LABEL_BUTTON_CLOSE)) {
					this.getParent().removeView(this);
				}
				// 删除
				else if (bc.getLabel().equals(this.LABEL_BUTTON_DELETE)) {
					// Stores the value on the list view that opened this one and hands it,
					// together with the mail id, to the delete dialog.
					instance.deleteType = 3;
					this.getParent().addView(
							new DeleteMailView(instance.deleteType, mailBean.getMailId(), this.properties));
				}
			}
		}
	};


	public String getText(TextComponent com) {
		// 标题
		if (com.getLabel().equals(LABEL_TEXT_TITLE)) {
			return mailBean.getTitle();
		}
		// Only the title label is served; any other text component gets an empty string.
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
