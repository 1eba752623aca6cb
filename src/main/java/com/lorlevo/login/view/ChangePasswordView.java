/*
 * Collects an account, the old password and a new password entered twice, checks them locally, and
 * asks the login server to change the password. init registers platHandler, binds the four text
 * components to this model and loads the prompt strings; release unregisters the handler, so the
 * two stay paired. When every check passes, the change button pushes a LoadingView and connects
 * through the inherited login-server logic, and connectAndVersionSuccess sends the change request
 * with the entered values. platHandler receives the reply and, on success, stores the new
 * credentials and rebuilds the login screen.
 */
package com.lorlevo.login.view;

import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.common.CommonResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class ChangePasswordView extends LoginServerView implements TextModel {
	private final String LABEL_TEXT_USERNAME = "账号";
	private final String LABEL_BUTTON_USERNAME = "账号框";
	private final String LABEL_TEXT_PWD_OLD = "原密码";
	private final String LABEL_BUTTON_PWD_OLD = "原密码框";
	private final String LABEL_TEXT_PWD_NEW = "新密码";
	private final String LABEL_BUTTON_PWD_NEW = "新密码框";
	private final String LABEL_TEXT_PWD_CONFIRM = "密码确认";
	private final String LABEL_BUTTON_PWD_CONFIRM = "密码确认框";
	private final String LABEL_BUTTON_CHANGE = "修改";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	// 数据
	private String account = "";
	/**
	 * Each password is held twice: the plain text sent to the server and an asterisk mask that
	 * getText shows; every password listener updates both together.
	 */
	private String oldPassword = "";
	private String asteriskOldPwd = "";
	private String newPassword = "";
	private String asteriskNewPwd = "";
	private String pwdConfirm = "";
	private String asteriskPwdConfirm = "";
	// 账号，密码校验
	private int accountMin;
	/**
	 * Bounds are set in init and are inclusive: accounts 4 to 16 characters, passwords 6 to 16;
	 * the max values are also passed to the text inputs.
	 */
	private int accountMax;
	private int passwordMin;
	private int passwordMax;
	private String usernameEmpty; // 账号为空提示
	private String oldPwdEmpty; // 原密码为空提示
	private String newPwdEmpty; // 新密码为空提示
	private String pwdConfirmEmpty; // 密码确认为空提示
	private String pwdConfirmFailed; // 密码前后输入不一致提示
	private String pwdNoChanged;
	private String usernameLengthTmp; // 账号长度提示语义（含${min}, ${max}两个占位标签）
	private String pwdLengthTmp; // 密码长度提示语义（含${min}, ${max}两个占位标签）
	// 修改密码回复
	private PlatEventHandler platHandler = new PlatEventHandler() {
		// Removes the current view first, pairing with the LoadingView the change button pushes
		// before connecting. On success the save-password flag, account and new password are
		// copied into LoginView's statics and persisted, then every view is cleared, a fresh login
		// view is added and the login connection closed; the success dialog is added last so it
		// sits above the new login view.
		public void onPlatChangePasswordRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				LoginView.isSavePwd = true;
        		LoginView.username = account;
        		LoginView.password = newPassword;
        		RmsUtil.saveSystem();
        		getParent().removeAll();
        		getParent().addView(LoginViewFactory.createLoginView());
        		GameMIDlet.getLoginNet().close();
        		getParent().addView(new InfoDialogView("修改密码成功"));
			}else{
				// On failure only the server's error message is shown, and the form keeps its
				// entered values for another try.
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public ChangePasswordView() {
		super("change_password.bin");
	}

	protected void init(UI ui, Hashtable image, int screenWidth,
			int screenHeight) {
		super.init(ui, image, screenWidth, screenHeight);
		// Paired with removeHandler in release.
		PlatHandlerManager.getInstance().addHandler(platHandler);
		((TextComponent) ui.getComponent(LABEL_TEXT_USERNAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PWD_OLD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PWD_NEW)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PWD_CONFIRM)).setModel(this);
		try {
			// Prompts come from the language-specific ui_login.properties; on IOException the
			// stack trace is printed and init returns normally.
			Properties uiProperties = Properties.create(GameMIDlet.getLanguagePath()+"ui_login.properties", "utf-8");
			usernameEmpty = uiProperties.getProperties("login.账号为空提示");
			oldPwdEmpty = uiProperties.getProperties("change_password.旧密码为空提示");
			newPwdEmpty = uiProperties.getProperties("change_password.新密码为空提示");
			pwdConfirmEmpty = uiProperties.getProperties("change_password.新密码确认为空提示");
			pwdConfirmFailed = uiProperties.getProperties("change_password.新密码确认失败");
			pwdNoChanged = uiProperties.getProperties("change_password.新旧密码相同提示");
			accountMin = 4;
			accountMax = 16;
			passwordMin = 6;
			passwordMax = 16;
			usernameLengthTmp = uiProperties.getProperties("login.账号长度提示");
			// Fills the template placeholders once, e.g. ${min} becomes "4" and ${max} becomes
			// "16" for the account prompt, so the dialog text needs no formatting later.
			usernameLengthTmp = TextUtil.replace(usernameLengthTmp, "${min}", String.valueOf(accountMin));
			usernameLengthTmp = TextUtil.replace(usernameLengthTmp, "${max}", String.valueOf(accountMax));
			pwdLengthTmp = uiProperties.getProperties("login.密码长度提示");
			pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${min}", String.valueOf(passwordMin));
			pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${max}", String.valueOf(passwordMax));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void touchAction(Object target) {
		if(target instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)target;
			// A button without a label matches no action and is ignored.
			if(button.getLabel() == null)
				return;
			// 关闭
			if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				this.getParent().removeView(this);
			}
			// 账号按钮
			else if(button.getLabel().equals(LABEL_BUTTON_USERNAME)){
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {
					public void input(String text) {
						account = text;	
					}
				});
				// accountMax is passed as the second argument, and the listener replaces account
				// with whatever text comes back.
				input.toInput(0, accountMax, account);
			}
			// 原密码按钮
			else if(button.getLabel().equals(LABEL_BUTTON_PWD_OLD)){
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {
					public void input(String text) {
						oldPassword = text;
						asteriskOldPwd = getPassword(oldPassword);
					}
				});
				input.toInput(0, passwordMax, oldPassword);
			}
			// 新密码按钮
			else if(button.getLabel().equals(LABEL_BUTTON_PWD_NEW)){
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {
					public void input(String text) {
						newPassword = text;
						asteriskNewPwd = getPassword(newPassword);
					}
				});
				input.toInput(2, passwordMax, newPassword);
			}
			// 密码确认按钮
			else if(button.getLabel().equals(LABEL_BUTTON_PWD_CONFIRM)){
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {
					public void input(String text) {
						pwdConfirm = text;
						asteriskPwdConfirm = getPassword(pwdConfirm);
					}
				});
				input.toInput(2, passwordMax, pwdConfirm);
			}
			// 修改按钮
			else if(button.getLabel().equals(LABEL_BUTTON_CHANGE)){
				// Checks run in a fixed order and only the first failure is shown: all four
				// emptiness checks, then the lengths of account, old and new password, then the
				// confirmation match, then old and new differing. For example, account "ab" with
				// every field filled fails at the account length and shows the account length
				// prompt.
				if(account == null || "".equals(account)){
					getParent().addView(new InfoDialogView(usernameEmpty));
				}
				else if(oldPassword == null || "".equals(oldPassword)){
					getParent().addView(new InfoDialogView(oldPwdEmpty));
				}
				else if(newPassword == null || "".equals(newPassword)){
					getParent().addView(new InfoDialogView(newPwdEmpty));
				}
				else if(pwdConfirm == null || "".equals(pwdConfirm)){
					getParent().addView(new InfoDialogView(pwdConfirmEmpty));
				}
				// 长度提示
				else if(account.length() < accountMin || account.length() > accountMax){
					getParent().addView(new InfoDialogView(usernameLengthTmp));
				}
				else if(oldPassword.length() < passwordMin || oldPassword.length() > passwordMax){
					getParent().addView(new InfoDialogView(pwdLengthTmp));
				}
				else if(newPassword.length() < passwordMin || newPassword.length() > passwordMax){
					getParent().addView(new InfoDialogView(pwdLengthTmp));
				}
				// 密码两次输入不一致
				else if(!pwdConfirm.equals(newPassword)){
					// The confirmation gets no length check of its own; it must equal the new
					// password, which already passed one. E.g. new "abcdef" with confirm "abcdeg"
					// shows pwdConfirmFailed.
					getParent().addView(new InfoDialogView(pwdConfirmFailed));
				}
				// 新密码和旧密码相同
				else if(newPassword.equals(oldPassword)){
					// Reached only when every other check passed and new equals old, e.g. both
					// "abcdef"; the server is not contacted in that case.
					getParent().addView(new InfoDialogView(pwdNoChanged));
				}
				else{
					// 连接服务器，连接成功后发送修改密码请求
					getParent().addView(new LoadingView());
					// connectLoginServer is inherited; the change request itself is sent later
					// from connectAndVersionSuccess.
					connectLoginServer();
				}
			}
		}
	}

	/**
	 * 获取文本框显示内容
	 */
	public String getText(TextComponent text) {
		if(text.getLabel().equals(LABEL_TEXT_USERNAME)){
			return account;
		}else if(text.getLabel().equals(LABEL_TEXT_PWD_OLD)){
			return asteriskOldPwd;
		}else if(text.getLabel().equals(LABEL_TEXT_PWD_NEW)){
			return asteriskNewPwd;
		}else if(text.getLabel().equals(LABEL_TEXT_PWD_CONFIRM)){
			return asteriskPwdConfirm;
		}
		return "";
	}
	
	/**
	 * 获取以星号遮盖的密码
	 */
	private String getPassword(String password){
		// Null yields an empty mask; otherwise one asterisk per character, e.g. "secret1" gives
		// "*******".
		if(password != null){
			StringBuffer buffer = new StringBuffer();
			
			for(int i = 0; i < password.length(); i++){
				buffer.append("*");
			}
			return buffer.toString();
		}
		return "";
	}
	
	protected void connectAndVersionSuccess() {
		// Sends the plain account, old and new password as held when this is called; the reply
		// comes back through platHandler.
		GameMIDlet.getLoginNet().getFactory().plat_changePassword(account, oldPassword, newPassword);
	}
	
	protected void release() {
		// Unregisters before the base class releases.
		PlatHandlerManager.getInstance().removeHandler(platHandler);
		super.release();
	}
}
