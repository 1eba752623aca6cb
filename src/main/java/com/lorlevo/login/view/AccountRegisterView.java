/*
 * Registers a new platform account. init binds the text components to this view as their model,
 * loads prompt strings and length limits, and registers a platform event handler. Button touches
 * either open text input for one field or run validation. A form that passes shows a loading view
 * and connects to the login server; connectAndVersionSuccess then sends one of three register
 * requests. The handler saves the credentials and either connects straight to a game server or
 * shows the server list, and release unregisters it.
 */
package com.lorlevo.login.view;

import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.plat.SignInResponse;
import com.common.valueObject.ServerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.plugin.Plugin;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 账号注册界面
 * 
 */
public class AccountRegisterView extends LoginServerView implements
		TextModel, TextFieldModel {

	// 用户名与密码长度限制
	private int accountMax;
	private int accountMin;
	/**
	 * Prompt texts read from ui_login.properties in init; they stay null if that file fails to
	 * load.
	 */
	private String usernameEmpty;
	private String passwordEmpty;
	private String pwdConfirmEmpty;
	private String pwdConfirmFailed;
	private String requestCodeEmpty;
	private String usernameError;
	private String desc;
	/**
	 * Password length range, 6 to 16 unless the plugin overrides it in init; passwordMax also caps
	 * the password input dialogs.
	 */
	private int passwordMin;
	private int passwordMax;

	// 用户名有误提示语
	private String usernameLengthTmp;

	// 密码有误提示语
	private String pwdLengthTmp;

	// 组建标签
	private final String LABEL_TEXT_USERNAME = "账号";
	/**
	 * Labels are compared with component labels in touchAction, getText and getContent to tell
	 * fields and buttons apart.
	 */
	private final String LABEL_BUTTON_USERNAME = "账号框";

	private final String LABEL_TEXT_PASSWORD = "密码";
	private final String LABEL_BUTTON_PASSWORD = "密码框";

	private final String LABEL_TEXT_PASSWORD_CONFIRM = "密码确认";
	private final String LABEL_BUTTON_PASSWORD_CONFIRM = "密码确认框";

	private final String LABEL_TEXT_TELPHONE = "手机号";
	private final String LABEL_TEXT_TELPHONE_TITLE = "手机号码";
	
	private final String LABEL_TEXT_PROMOTE_TITLE = "商家代码标题";
	private final String LABEL_TEXT_PROMOTE = "商家代码";
	
	private final String LABEL_FIELD_DESC = "说明";
	private final String LABEL_BUTTON_PROMOTE = "商家代码框";
	private final String LABEL_BUTTON_TELPHONE = "手机号框";

	private final String LABEL_BUTTON_REGISTER = "注册";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * Plain values written by the input listeners; they start empty so the first validation sees
	 * empty strings.
	 */
	private String username = "";
	private String password = "";
	/**
	 * Asterisk copies shown in place of the passwords, kept in step by the input listeners.
	 */
	private String asteriskPwd = "";

	private String passwordConfirm = "";
	private String asteriskConfirm = "";

	private String telphone = "";
	private String promoteCode = "";
	/**
	 * Holds a prompt string, not a flag: init overwrites it with the text shown when the response
	 * reports the IMEI already exists.
	 */
	private String imeiExist = "";
	
	/**
	 * 名称 默认构造函数
	 */
	public AccountRegisterView() {
		super("account_register.bin");
	}

	/**
	 * 重写初始化方法
	 */
	protected void init(UI ui, Hashtable images, final int width, final int height) {
		super.init(ui, images, width, height);
		
		// Added here and removed in release, pairing the handler's lifetime with this view's.
		PlatHandlerManager.getInstance().addHandler(platHandler);

		// 设置文本模型
		((TextComponent) ui.getComponent(LABEL_TEXT_USERNAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PASSWORD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PASSWORD_CONFIRM))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TELPHONE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PROMOTE)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_DESC)).setModel(this);

		try {
			Properties uiProperties = Properties.create(
					GameMIDlet.getLanguagePath() + "ui_login.properties",
					"utf-8");
			usernameEmpty = uiProperties.getProperties("login.账号为空提示");
			passwordEmpty = uiProperties.getProperties("login.密码为空提示");
			pwdConfirmEmpty = uiProperties.getProperties("login.密码确认为空提示");
			requestCodeEmpty = uiProperties.getProperties("login.邀请码为空提示");
			pwdConfirmFailed = uiProperties.getProperties("login.密码确认失败");
			usernameError = uiProperties.getProperties("login.账户名含有特殊字符");
			imeiExist = uiProperties.getProperties("IMEI已存在");
			
			// Defaults used unless the plugin supports accounts; they must be final before the
			// placeholders below are filled.
			accountMin = 4;
			accountMax = 16;
			
			passwordMin = 6;
			passwordMax = 16;
			
			Plugin plugin = PluginFactory.getPlugin();
			if (plugin.isSupportAccount()) {
				// With account support the phone block is hidden, so telphone stays empty unless
				// typed earlier, and plain register is sent unless promote codes are needed.
				if (ui.getComponent("手机号码") != null) {
					ui.getComponent("手机号码").setVisiable(false);
				}
				
				accountMin = plugin.getRegisterAccountMin();
				accountMax = plugin.getRegisterAccountMax();
				
				passwordMin = plugin.getRegisterPasswordMin();
				passwordMax = plugin.getRegisterPasswordMax();
			}
			
			// The promote-code block is shown only when the plugin asks for a code.
			if (!plugin.isNeedPromoteCode() && ui.getComponent("商家代码标题") != null) {
				ui.getComponent("商家代码标题").setVisiable(false);
			}
			
			usernameLengthTmp = uiProperties.getProperties("login.账号长度提示");
			// Fills ${min} and ${max} with the final limits, so with defaults a template reading
			// 'length ${min}-${max}' becomes 'length 4-16'.
			usernameLengthTmp = TextUtil.replace(usernameLengthTmp, "${min}", String.valueOf(accountMin));
			usernameLengthTmp = TextUtil.replace(usernameLengthTmp, "${max}", String.valueOf(accountMax));
			
			pwdLengthTmp = uiProperties.getProperties("login.密码长度提示");
			pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${min}", String.valueOf(passwordMin));
			pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${max}", String.valueOf(passwordMax));
			
			desc = uiProperties.getProperties("注册说明");
			desc = TextUtil.replace(desc, "${account_min}", String.valueOf(accountMin));
			desc = TextUtil.replace(desc, "${account_max}", String.valueOf(accountMax));
			desc = TextUtil.replace(desc, "${password_min}", String.valueOf(passwordMin));
			desc = TextUtil.replace(desc, "${password_max}", String.valueOf(passwordMax));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理按钮点击
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			final ButtonComponent button = (ButtonComponent) obj;

			if (button.getLabel() != null) {
				// 关闭按钮
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					// Close swaps this view for a fresh login view.
					getParent().removeView(this);
					getParent().addView(LoginViewFactory.createLoginView());
				}

				// 账号编辑框
				else if (button.getLabel().equals(LABEL_BUTTON_USERNAME)) {
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {
						public void input(String text) {
							username = text;
						}
					});
					// Opens input prefilled with the current username and capped at accountMax;
					// the listener stores the result for getText and validation.
					input.toInput(0, accountMax, username);
				}

				// 密码编辑框
				else if (button.getLabel().equals(LABEL_BUTTON_PASSWORD)) {
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {
						public void input(String text) {
							password = text;
							// Only the asterisk copy is displayed; the plain password is kept for
							// validation and the request.
							asteriskPwd = getPassword(password);
						}
					});
					input.toInput(0, passwordMax, password);
				}

				// 密码确认编辑框
				else if (button.getLabel().equals(LABEL_BUTTON_PASSWORD_CONFIRM)) {
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {
						public void input(String text) {
							passwordConfirm = text;
							asteriskConfirm = getPassword(passwordConfirm);
						}
					});
					input.toInput(0, passwordMax, passwordConfirm);
				}

				// 手机编辑框
				else if (button.getLabel().equals(LABEL_BUTTON_TELPHONE)) {
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {
						public void input(String text) {
							telphone = text;
						}
					});
					// Phone and promote inputs are capped at 15 characters.
					input.toInput(1, 15, telphone);
				}
				
				// 商家代码框
				else if (LABEL_BUTTON_PROMOTE.equals(button.getLabel())) {
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {
						public void input(String text) {
							promoteCode = text;
						}
					});
					input.toInput(0, 15, promoteCode);
				}

				// 申请注册按钮
				else if (button.getLabel().equals(LABEL_BUTTON_REGISTER)) {

					// 用户名为空
					if (username == null || "".equals(username)) {
						// Checks run in order and only the first failure shows a dialog: empty
						// fields, username length, password length, special characters, then
						// mismatch. E.g. username 'abc' fails on length with defaults (3 < 4).
						getParent().addView(new InfoDialogView(usernameEmpty));
					}

					// 密码为空
					else if (password == null || "".equals(password)) {
						getParent().addView(new InfoDialogView(passwordEmpty));
					}

					// 密码确认为空
					else if (passwordConfirm == null || "".equals(passwordConfirm)) {
						getParent().addView(new InfoDialogView(pwdConfirmEmpty));
					}
					// 用户名长度不符
					else if (username.length() < accountMin
							|| username.length() > accountMax) {
						getParent().addView(new InfoDialogView(usernameLengthTmp));
					}
					// 密码长度不符
					else if (password.length() < passwordMin
							|| password.length() > passwordMax) {
						getParent().addView(new InfoDialogView(pwdLengthTmp));
					}
					// 用户名不合法
					else if (filterSpecialSign(username)) {
						getParent().addView(new InfoDialogView(usernameError));
					}
					// 密码与确认密码不同
					else if (!password.equals(passwordConfirm)) {
						// The confirmation's length is not checked on its own; any length
						// difference fails here.
						getParent().addView(new InfoDialogView(pwdConfirmFailed));
					}
					else {
						// 加载动画
						getParent().addView(new LoadingView());

						// 连接登录服务器
						connectLoginServer();
					}
				}
			}
		}
	}

	/**
	 * Returns true as soon as any character of the pattern string occurs in inputStr. The string
	 * is scanned character by character rather than used as a regular expression, so brackets,
	 * slashes and the hyphen each count as forbidden, ASCII and full-width alike.
	 */
	private boolean filterSpecialSign(String inputStr) {
		String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";

		char[] chars = regEx.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (inputStr.indexOf(chars[i]) != -1) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 按组件标签返回显示文本
	 */
	public String getText(TextComponent com) {
		// Supplies text to the bound components by label; password fields get the asterisk copies,
		// so plain passwords are never returned here.
		if (com.getLabel().equals(LABEL_TEXT_USERNAME)) {
			return username;
		} else if (com.getLabel().equals(LABEL_TEXT_PASSWORD)) {
			return asteriskPwd;
		} else if (com.getLabel().equals(LABEL_TEXT_PASSWORD_CONFIRM)) {
			return asteriskConfirm;
		} else if (com.getLabel().equals(LABEL_TEXT_TELPHONE)) {
			return telphone;
		} else if (LABEL_TEXT_PROMOTE.equals(com.getLabel())) {
			return promoteCode;
		}

		// Unknown labels get an empty string.
		return "";
	}

	/**
	 * Builds one asterisk per character, e.g. 'abc123' gives '******'; null gives an empty string.
	 */
	private String getPassword(String text) {
		if (text != null) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < text.length(); i++) {
				buffer.append("*");
			}

			return buffer.toString();
		}

		return "";
	}

	protected void release() {
		// Mirrors the addHandler call in init before the parent releases its own resources.
		PlatHandlerManager.getInstance().removeHandler(platHandler);
		super.release();
	}

	private PlatEventHandler platHandler = new PlatEventHandler() {

		// Both response variants are routed to onPlatRegisterRes and handled the same way.
		public void onPlatTwRegisterRes(SignInResponse response) {
			onPlatRegisterRes(response);
		}
		public void onPlatRegisterWithMobileRes(SignInResponse response) {
			onPlatRegisterRes(response);
		}
		
		public void onPlatRegisterRes(SignInResponse response) {
			getParent().removeView(getParent().getCurrentView());

			// get_ok() of 1 means the exchange itself worked; getSuccess then tells whether
			// registration was accepted, otherwise the fail description or error message is shown.
			if (response.get_ok() == 1) {
				if (response.getSuccess()) {
					// 账户与密码保存到手机
					LoginView.username = username;
					LoginView.password = password;
					RmsUtil.saveSystem();

					boolean skipServerList = false;
					ServerBean lastServer = null;

					// When the first listed server exists and its status is neither 1 nor 2, the
					// server list is skipped and fast-login data is taken from the response and
					// that server.
					if (response.getServers() != null) {
						if (response.getServers().length >= 1) {
							lastServer = response.getServers()[0];
							if (lastServer != null) {
								if (lastServer.getStatus() != 2 && lastServer.getStatus() != 1) {
									skipServerList = true;
						
									setFastLoginData(response);
									setFastLoginData(lastServer);
								}
							}
						} else if (response.getServers().length >= 2) {
							lastServer = response.getServers()[1];
							if (lastServer != null) {
								if (lastServer.getStatus() != 2 && lastServer.getStatus() != 1) {
									skipServerList = true;
						
									setFastLoginData(response);
									setFastLoginData(lastServer);
								}
							}
						}
					}
					
					if (skipServerList) {
						// The address comes from that server unless the plugin specifies one; then
						// only the host before ':' replaces ip, e.g. 'host:9000' gives ip 'host'
						// while port stays the server's own.
						String ip = lastServer.getIp();
						int port = lastServer.getPort();
						
						Plugin plugin = PluginFactory.getPlugin();
						if (plugin.isSpecifyServer()) {
							String str = plugin.getServerIp();
							String[] strs = TextUtil.split(str, ":");
							ip = strs[0];
							System.out.println("到指定的服务器，" + ip + ":" + port);
						}
						
						// Shows loading again before connecting to the game server; the login
						// connection is not closed on this path.
						getParent().addView(new LoadingView());
						connectGameServer(ip, port);
					} else {
						// Removes the current view once more before showing the server list built
						// from the response.
						getParent().removeView(getParent().getCurrentView());
						getParent().addView(new ServerListView(response.getServers(), response.getLastServer(), response.getAccount(), response.getNickname(), response.getPassToken(), response.getTest()));
						
						// The IMEI prompt is added after the server list so it sits above it.
						if (response.getImeiExist()) {
							getParent().addView(new InfoDialogView(imeiExist));
						}

						// 关闭登录服务器连接
						GameMIDlet.getLoginNet().close();
					}
					
					// Reported on both success paths, after the connect or the server list.
					PluginFactory.getPlugin().registerSuccessReport();
				}

				// 注册失败
				else {
					getParent().addView(new InfoDialogView(response.getFailDesc()));
				}
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
	};

	/**
	 * Overrides the parent's hook to send the request: the promote-code variant with phone, code
	 * and IMEI when the plugin needs codes, else plain register when no phone was entered, else
	 * register with mobile.
	 */
	protected void connectAndVersionSuccess() {
		if (PluginFactory.getPlugin().isNeedPromoteCode()) {
			GameMIDlet.getLoginNet().getFactory().plat_twRegister(
					username, password, "", GameMIDlet.version, cpId, phoneType, telphone, promoteCode, PluginFactory.getPlugin().getIMEI());
		} else if (telphone == null || "".equals(telphone)) {
			GameMIDlet.getLoginNet().getFactory().plat_register(username, password, "", GameMIDlet.version, cpId, phoneType);
		} else {
			GameMIDlet.getLoginNet().getFactory().plat_registerWithMobile(
				username, password, "", GameMIDlet.version, cpId, phoneType, telphone);
		}
	}
	
	/**
	 * Supplies the description only for the 说明 field; other fields get null.
	 */
	public String getContent(TextFieldComponent field) {
		if (LABEL_FIELD_DESC.equals(field.getLabel())) {
			return desc;
		}
		
		return null;
	}
}
