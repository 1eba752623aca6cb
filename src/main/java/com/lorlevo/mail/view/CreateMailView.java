/*
 * Lets the player compose and send a mail, with receiver, title and content typed through the
 * platform text input. They are stored in fields that getText and getContent hand to the layout's
 * components. The send button checks receiver, then title, then content for null or empty and
 * shows the first matching tip; only when all three are set does it push a loading view and send
 * the request. The handler registered in init pops that view and, on success, clears title and
 * content but keeps the receiver. Tab presses switch mail pages through MailManager, and release
 * unregisters the handler.
 */
package com.lorlevo.mail.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class CreateMailView extends DefaultView implements TextModel,
		TextFieldModel, TabModel {

	// 标签
	private final String LABEL_TAB = "标签";

	// 收件人
	private final String LABEL_TEXT_RECEIVER = "收件人";

	// 收件人栏
	private final String LABEL_BUTTON_RECEIVER = "收件人栏";

	// 标题
	private final String LABEL_TEXT_TITLE = "标题";

	// 标题栏
	private final String LABEL_BUTTON_TITLE = "标题栏";

	// 内容
	private final String LABEL_TEXT_CONTENT = "内容";

	// 好友
	private final String LABEL_BUTTON_FRIEND = "好友";

	// 关闭
	private final String LABEL_BUTTON_CLOSE = "关闭";

	// 发送
	private final String LABEL_BUTTON_SEND = "发送";

	private static final int ADDITION_ACCOUNT_LENGTH = 7;

	// 邮件内容
	private String content;

	// 收件人
	private String receiver = "";

	// 标题
	private String title = "";

	// 消息事件处理类
	private ClientEventHandler handler = new ClientEventHandler() {

		// Removes the topmost view, expected to be the LoadingView pushed by the send button,
		// before showing the result dialog.
		public void onMailSendMailRes(CommonResponse res) {
			getParent().removeView(
					getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// receiver is left unchanged, so another mail to the same player needs only a new
				// title and content.
				title = "";
				content = "";
				getParent().addView(
						new InfoDialogView(mailSendSuccess));
			} else {
				getParent().addView(
						new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	private Properties properties;

	// 当前索引
	private int index;

	/**
	 * index is the tab drawn as selected and is returned unchanged by getSelectedIndex.
	 */
	public CreateMailView(int index, Properties properties) {
		super("create_mail.bin");
		this.index = index;
		this.properties = properties;
	}

	private String contentEmptyTmp;

	private String receiverEmptyTmp;

	private String receiverLengthLimit;

	private String titleEmptyTmp;

	private String mailSendSuccess;

	/**
	 * 初始化
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);

		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_RECEIVER))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(
				this);
		((TextFieldComponent) ui
				.getComponent(LABEL_TEXT_CONTENT)).setModel(this);
		// Only when isMinMachineType is set is the content field kept, so pointer forwarding below
		// happens only then; otherwise mailContentCom stays null.
		if(GameMIDlet.isMinMachineType){
			mailContentCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_CONTENT);
		}
		
		// Tips come from the Properties given to the constructor, under mail_main keys; a missing
		// key leaves whatever getProperties returns as the dialog text.
		this.contentEmptyTmp = this.properties
				.getProperties("mail_main.内容为空提示");
		this.titleEmptyTmp = this.properties
				.getProperties("mail_main.主题为空提示");
		this.receiverEmptyTmp = this.properties
				.getProperties("mail_main.收件人为空提示");
		this.mailSendSuccess = this.properties
				.getProperties("mail_main.邮件发送成功提示");
	}

	/**
	 * 触发动作
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) obj;
			if (btn.getLabel() != null) {
				if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (btn.getLabel().equals(LABEL_BUTTON_FRIEND)) {
					getParent().addView(
							new MailFriendListView());
				} else if (btn.getLabel().equals(LABEL_BUTTON_RECEIVER)) {
					// Each input starts from the field's current value, and the listener
					// overwrites that field with the returned text.
					TextInput textInput = TextInputFactory.getTextInput();
					textInput.setListener(new TextInputListener() {
						public void input(String text) {
							receiver = text;
						}
					});
					textInput.toInput(0, 14,
							this.receiver);
				} else if (btn.getLabel().equals(LABEL_BUTTON_TITLE)) {
					TextInput textInput = TextInputFactory.getTextInput();
					textInput.setListener(new TextInputListener() {
						public void input(String text) {
							title = text;
						}
					});
					textInput.toInput(0, 20,
							this.title);
				} else if (btn.getLabel().equals(LABEL_BUTTON_SEND)) {
					// Checks stop at the first missing field, so one press shows at most one tip.
					if (this.receiver == null || "".equals(this.receiver)) {
						getParent().addView(
								new InfoDialogView(receiverEmptyTmp));
					} else if (this.title == null || "".equals(this.title)) {
						getParent().addView(
								new InfoDialogView(titleEmptyTmp));
					} else if (this.content == null || "".equals(this.content)) {
						getParent().addView(
								new InfoDialogView(contentEmptyTmp));
					}
					else {
						// 给服务器发指令
						getParent().addView(
								new LoadingView());
						  
						// Arguments go in the order receiver, title, content; the reply arrives in
						// onMailSendMailRes.
						GameMIDlet.getGameNet().getFactory().mail_sendMail(
								this.receiver, this.title, this.content);
					}
				}
			}
		} else if (obj instanceof TextFieldComponent) {
			// Tapping the content field opens text input for it, in the same way the receiver and
			// title buttons do.
			TextFieldComponent textField = (TextFieldComponent) obj;
			if (textField.getLabel() != null
					&& textField.getLabel().equals(LABEL_TEXT_CONTENT)) {
				TextInput textInput = TextInputFactory.getTextInput();
				textInput.setListener(new TextInputListener() {
					public void input(String text) {
						content = text;
					}
				});
				textInput.toInput(0, 100,
						this.content);
			}
		} else if (obj instanceof Tab) {
			// 可切换当前页面
			Tab tab = (Tab) obj;
			// Passes the parent, this view and the tapped tab's index to MailManager, which
			// switches the visible mail page.
			MailManager.getInstance().open(getParent(),
					CreateMailView.this, tab.getIndex());
		}
	}

	/**
	 * 模块赋值
	 */
	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_RECEIVER)) {
			return this.receiver;
		} else if (component.getLabel().equals(LABEL_TEXT_TITLE)) {
			return this.title;
		}
		return "";
	}

	public String getContent(TextFieldComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_CONTENT)) {
			return this.content;
		}
		// Unlike getText, an unmatched label returns null here rather than "".
		return null;
	}

	private TextFieldComponent mailContentCom;
	
	protected void pointerPressed(int x, int y) {
		if (mailContentCom != null) {
			mailContentCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (mailContentCom != null) {
			mailContentCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		if (mailContentCom != null) {
			mailContentCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}
	
	/**
	 * 获得被选中的标签
	 */
	public int getSelectedIndex(TabComponent component) {
		return index;
	}

	/**
	 * 获得标签数目
	 */
	public int getTabNum(TabComponent component) {
		// Tab count and names both come from MailManager.getTabNames, so getTabText's index must
		// stay below that array's length.
		return MailManager.getInstance().getTabNames().length;
	}

	/**
	 * 获得标签名
	 */
	public String getTabText(TabComponent component, int index) {
		return MailManager.getInstance().getTabNames()[index];
	}

	/**
	 * 是否使用缺省绘图
	 */
	public boolean isPaintByDefault() {
		return true;
	}

	/**
	 * 绘图, 供使用者调用
	 */
	public void paintTabContent(TabComponent component, Graphics g, int index,
			int x, int y, int width, int height) {

	}

	/**
	 * Unregistering the handler stops send responses from reaching this view after it is released.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
}
