/*
 * Shows one player mail read-only and lets the user close it, open a reply, start deletion, or get
 * a notice that the interactive button is not yet available. The constructor only stores the bean,
 * the owning MailView and the properties. init later binds the title, sender, time and content
 * widgets from player_mail_detail.bin to this object as their model, so the framework pulls their
 * text through getText and getContent. Button taps arrive in touchAction, while raw pointer events
 * are also fed to the content field.
 */
package com.lorlevo.mail.view;

import com.common.valueObject.MailBean;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.util.Hashtable;

//玩家邮件类型（邮件内容)
public class PlayerMailContentView extends DefaultView implements TextModel,
		TextFieldModel {

	/**
	 * Kept after init so raw pointer events can be forwarded to it; it stays null until init runs,
	 * which is why the pointer handlers check it.
	 */
	private TextFieldComponent mailContentCom;
	private final String LABEL_TEXT_TITLE = "标题";
	private final String LABEL_TEXT_SENDER = "发件人";
	private final String LABEL_TEXT_TIME = "时间";
	private final String LABEL_TEXT_CONTENT = "内容";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_REPLY = "回复";
	private final String LABEL_BUTTON_DELETE = "删除";
	private final String LABEL_BUTTON_INTERACTIVE = "交互";
	
	private MailBean mailBean;
	/**
	 * The mail list view that opened this one; its deleteType field is set before a delete dialog
	 * is created.
	 */
	private MailView instance;
	private Properties properties;//配置文件

	public PlayerMailContentView(MailBean mailBean, MailView currentInstance, Properties properties) {
		super("player_mail_detail.bin");
		this.mailBean = mailBean;
		instance = currentInstance;
		this.properties = properties;
	}

	/**
	 * Each label must match a component name in the layout file for the lookup and cast to find
	 * the right widget.
	 */
	protected void init(UI ui, Hashtable images, int rootWidth, int rootHeight) {
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_SENDER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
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
				if (bc.getLabel().equals(this.LABEL_BUTTON_CLOSE)) {
					this.getParent().removeView(this);
				}
				// 回复
				else if (bc.getLabel().equals(this.LABEL_BUTTON_REPLY)) {
					this.getParent().addView(new PlayerMailReplyView(mailBean, this.properties));
				}
				// 删除
				else if (bc.getLabel().equals(this.LABEL_BUTTON_DELETE)) {
					// Writes the shared deleteType on the list view and passes that same value,
					// with this mail's id, to DeleteMailView.
					instance.deleteType = 3;
					instance.deleteType = 3;
					this.getParent().addView(
							new DeleteMailView(instance.deleteType, mailBean.getMailId(), this.properties));
				}
				// 交互
				else if (bc.getLabel().equals(this.LABEL_BUTTON_INTERACTIVE))
					this.getParent().addView(new InfoDialogView("功能尚未开放，敬请期待。"));
			}
		}
	};

	protected void pointerPressed(int x, int y) {
		if (mailContentCom != null)
		{
			// Forwards the press with a zero offset so the scrollable content field sees it before
			// DefaultView's own handling; the released and dragged handlers below follow the same
			// pattern.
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
	/**
	 * Picks the value by the component's label; any other label yields an empty string instead of
	 * null.
	 */
	public String getText(TextComponent com) {
		// 标题
		if (com.getLabel().equals(LABEL_TEXT_TITLE)) {
			return mailBean.getTitle();
		}
		// 发件人
		else if (com.getLabel().equals(LABEL_TEXT_SENDER)) {
			return mailBean.getPlayerName();
		}
		// 时间
		else if (com.getLabel().equals(LABEL_TEXT_TIME)) {
			// The send time is formatted by MailManager from the bean rather than read straight
			// from it.
			return MailManager.getInstance().getSendTime(mailBean);
		}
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
