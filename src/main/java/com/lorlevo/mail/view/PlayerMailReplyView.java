/*
 * Lets the user write a reply to a player's mail, send it to the server and see the result. init
 * registers a response handler with EventHandlerManager, binds the receiver, draft, reply-title
 * and quoted-content widgets to this object, and reads the prompt texts from properties; release
 * unregisters the handler. Tapping the draft field opens a text input whose listener stores the
 * typed text in content, and getContent hands it back to the draft widget. The send button submits
 * the draft and shows a loading view until onMailSendMailRes swaps it for a success or error
 * dialog.
 */
package com.lorlevo.mail.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.MailBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.util.Hashtable;

//玩家邮件类型（回复）
public class PlayerMailReplyView extends DefaultView implements TextModel,
		TextFieldModel {

	private TextFieldComponent writeContentCom;
	private TextFieldComponent receiveContentCom;
	/**
	 * The draft text; null until the first input, and reset to an empty string after a successful
	 * send.
	 */
	private String content;//内容
	
	
	private final String LABEL_TEXT_RECEIVER = "收件人";
	private final String LABEL_TEXT_CONTENT = "内容";
	private final String LABEL_TEXT_REPLY_TITLE = "回复主题";
	private final String LABEL_TEXT_REPLY_CONTENT = "回复内容";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_SEND = "发送";
	
	private String contentEmptyTmp;//内容为空提示模板
	private String replyTitleText;//回复主题内容
	private String replySuccess;//回复成功提示
	
	private MailBean mailBean;
	
	
	/**
	 * Response callback; it only receives events while registered, from init until release.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		//发送邮件响应
		public void onMailSendMailRes(CommonResponse response){			
			// Removes the current view first; on the send path that is the LoadingView pushed just
			// before the request.
			getParent().removeView(getParent().getCurrentView());
			// An ok value of 1 counts as success; any other value shows the server's error message
			// instead.
			if(response.get_ok() == 1){
				content = "";
				getParent().addView(new InfoDialogView(replySuccess));
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	
	private Properties properties;
	
	public PlayerMailReplyView(MailBean mailBean, Properties properties) {
		super("player_mail_reply.bin");
		this.mailBean = mailBean;
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable images, int rootWidth, int rootHeight) {
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_RECEIVER)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_CONTENT))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_REPLY_TITLE)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_REPLY_CONTENT)).setModel(this);
		// The scrollable fields are captured only on this machine type, so on others they stay
		// null and the pointer handlers pass events straight to DefaultView.
		if(GameMIDlet.isMinMachineType){
			writeContentCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_CONTENT);
			receiveContentCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_REPLY_CONTENT);
		}
		
		contentEmptyTmp = properties.getProperties("mail_main.内容为空提示");
		this.replyTitleText = properties.getProperties("mail_main.回复主题文字");
		// Fills the ${player} placeholder with the original sender, e.g. a template "Re:
		// ${player}" and sender name "Sam" give "Re: Sam".
		this.replyTitleText = TextUtil.replace(this.replyTitleText, "${player}", mailBean.getPlayerName());
		replySuccess = this.properties.getProperties("mail_main.回复成功提示");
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
				// 发送
				else if(bc.getLabel().equals(this.LABEL_BUTTON_SEND)){
					// Both a null draft (never typed) and an empty one are refused with the
					// empty-content prompt, so no request goes out.
					if(content != null && !"".equals(content)){
						getParent().addView(new LoadingView());
						// Addressed to the original sender; the subject is the local player's name
						// followed by "的回复", not replyTitleText.
						GameMIDlet.getGameNet().getFactory().mail_sendMail(mailBean.getPlayerName(), new StringBuffer().append(Player.getInstance().getBean().getPlayerName()).append("的回复").toString(), content);
					}else{
						getParent().addView(new InfoDialogView(this.contentEmptyTmp));
					}
				}
			}
		}else if(obj instanceof TextFieldComponent){
			TextFieldComponent tc = (TextFieldComponent) obj;
			if(tc.getLabel() != null){
				//点击内容区
				if(tc.getLabel().equals(LABEL_TEXT_CONTENT)){
					TextInput text = TextInputFactory.getTextInput();
					text.setListener(new TextInputListener() {
						public void input(String text) {
							content = text;
						}
					});
					// The current draft is passed in as the starting text, so reopening the editor
					// continues from what was typed.
					text.toInput(0, 100, content);
				}
			}
		}
	};

	protected void pointerPressed(int x, int y) {
		if (writeContentCom != null)
		{
			writeContentCom.pointerPressed(0, 0, x, y);
		}
		if (receiveContentCom != null)
		{
			receiveContentCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		if (writeContentCom != null)
		{
			writeContentCom.pointerReleased(0, 0, x, y);
		}
		if (receiveContentCom != null)
		{
			receiveContentCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}
	protected void pointerDragged(int x, int y) {
		if (writeContentCom != null)
		{
			writeContentCom.pointerDragged(0, 0, x, y);
		}
		if (receiveContentCom != null)
		{
			receiveContentCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}
	public String getText(TextComponent com) {
		// 收件人
		if (com.getLabel().equals(LABEL_TEXT_RECEIVER)) {
			return mailBean.getPlayerName();
		}
		//回复主题
		else if(com.getLabel().equals(LABEL_TEXT_REPLY_TITLE)){
			return this.replyTitleText;
		}
		return "";
	}

	public String getContent(TextFieldComponent com) {
		// 内容
		if (com.getLabel().equals(LABEL_TEXT_CONTENT)) {
			return content;
		}
		//回复内容
		else if(com.getLabel().equals(LABEL_TEXT_REPLY_CONTENT)){
			// The quoted area shows the body of the mail being answered.
			return mailBean.getContent();
		}
		return "";
	}
	
	protected void release(){
		super.release();
		// Unregistering here stops responses that arrive after this view closes from reaching it.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

}
