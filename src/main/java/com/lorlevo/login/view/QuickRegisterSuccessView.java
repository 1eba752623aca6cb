/*
 * Shows the account and password from a quick registration and lets the user close the dialog or
 * log in with them at once. The view is its own TextModel for both text fields. init also reads
 * the cp and phoneType numbers from ip.txt under the script path. The login request later sends
 * these along with the credentials and GameMIDlet.version.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class QuickRegisterSuccessView extends DefaultView implements TextModel{
	
	private final String LABEL_BUTTON_LOGIN		= "登陆";
	private final String LABEL_BUTTON_CLOSE		= "关闭";
	
	private final String LABEL_TEXT_ACCOUNT		= "账号";
	private final String LABEL_TEXT_PASSWORD	= "密码";
	
	private String account;
	private String password;
	
	/**
	 * Both stay 0 if ip.txt cannot be read, because the IOException is only printed.
	 */
	protected int cpId;
	protected int phoneType;
	

	public QuickRegisterSuccessView(String account,String password) {
		super("quick_register_success.bin");
		this.account = account;
		this.password = password;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		TextComponent com = (TextComponent) ui.getComponent(LABEL_TEXT_ACCOUNT);
		com.setModel(this);
		
		com = (TextComponent) ui.getComponent(LABEL_TEXT_PASSWORD);
		com.setModel(this);
		
		try {
			Properties ipProperties = Properties.create(GameMIDlet
					.getScriptPath()+ "ip.txt", "utf-8");
			
			cpId = Integer.parseInt(ipProperties.getProperties("cp"));
			phoneType = Integer.parseInt(ipProperties.getProperties("phoneType"));
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent clickCom = (ButtonComponent) obj;
			// A button without a label is ignored, so the equals calls below never run on null.
			if (clickCom.getLabel() != null) {
				if (clickCom.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(QuickRegisterSuccessView.this);
				} else if (clickCom.getLabel().equals(LABEL_BUTTON_LOGIN)) {
					System.out.println("请求登录");
					// Marks the coming login in LoginView as a quick-register login before
					// plat_login is sent.
					LoginView.isFastRegisterLogin = true;
					GameMIDlet.getLoginNet().getFactory().plat_login(account,password,GameMIDlet.version,cpId,phoneType);
				}
			}
		}
	}
	

	public String getText(TextComponent com) {
		if (LABEL_TEXT_ACCOUNT.equals(com.getLabel())) {
			return account;
		} else if (LABEL_TEXT_PASSWORD.equals(com.getLabel())) {
			return password;
		}
		// Any label other than account or password gets an empty string.
		return "";
	}

}
