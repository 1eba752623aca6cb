/*
 * Shows an account management panel built from the account_manager.bin layout, whose button taps
 * close it, switch to a change-password view, or swap it for a dialog holding a tip text. init
 * loads the four tips once from the language's UI properties and fills their placeholders with a
 * server flag. The flag is chosen by comparing the ip entry of the script path's ip.txt against
 * two known hosts. init also hides four of the six buttons, leaving close and change-password
 * shown.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class AccountManagerView extends DefaultView {
	private String accountBindTip;
	private String accountUnbindTip;
	private String retrieveAccountTip;
	private String resetPasswordTip;

	/**
	 * These labels are matched against getLabel in touchAction and also passed as component names
	 * in init, so they must match the names used in the layout.
	 */
	private final String LABEL_BUTTON_REST_PWD = "重置密码";
	private final String LABEL_BUTTON_CHANGE_PWD = "修改密码";
	private final String LABEL_BUTTON_RETRIEVE_ACCOUNT = "寻回账号";
	private final String LABEL_BUTTON_BIND= "绑定手机";
	private final String LABEL_BUTTON_UNBIND= "解除绑定";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * Compared exactly against the ip entry; the paired flag is what gets substituted into the
	 * tips.
	 */
	private String NORMAL_SERVER = "plat.gameserver.example";
	private String NORMAL_SERVER_FLAG = "#001";
	private String MOBILE_SERVER = "s5.gameserver.example";
	private String MOBILE_SERVER_FLAG = "#002";
	
	public AccountManagerView() {
		super("account_manager.bin");
	}
	
	protected void init(UI ui, Hashtable images, int xExtent, int yExtent) {
		try {
			// Stays empty when ip is null, empty or matches neither host, so each placeholder is
			// then replaced by an empty string.
			String serverNumber = "";
			String ip = Properties.create(GameMIDlet.getScriptPath()+"ip.txt", "utf-8").getProperties("ip");
			if(ip != null && !"".equals(ip)){
				if(NORMAL_SERVER.equals(ip)){
					serverNumber = NORMAL_SERVER_FLAG;
				}else if(MOBILE_SERVER.equals(ip)){
					serverNumber = MOBILE_SERVER_FLAG;
				}
			}
			
			Properties uiProperties = Properties.create(GameMIDlet.getLanguagePath()+"ui_login.properties", "utf-8");
			accountBindTip = uiProperties.getProperties("account_manager.账号绑定");
			accountBindTip = TextUtil.replace(accountBindTip, "${server}", serverNumber);
			accountUnbindTip = uiProperties.getProperties("account_manager.解除绑定");
			accountUnbindTip = TextUtil.replace(accountUnbindTip, "${server}", serverNumber);
			// The ${number} placeholder receives the same server flag as ${server}.
			accountUnbindTip = TextUtil.replace(accountUnbindTip, "${number}", serverNumber);
			retrieveAccountTip = uiProperties.getProperties("account_manager.寻回账号");
			retrieveAccountTip = TextUtil.replace(retrieveAccountTip, "${server}", serverNumber);
			resetPasswordTip = uiProperties.getProperties("account_manager.重置密码");
			resetPasswordTip = TextUtil.replace(resetPasswordTip, "${server}", serverNumber);
			resetPasswordTip = TextUtil.replace(resetPasswordTip, "${number}", serverNumber);
			
			// An IOException from either properties file skips these calls, leaving all buttons
			// visible and some tips null.
			ui.getComponent(LABEL_BUTTON_REST_PWD).setVisiable(false);
			ui.getComponent(LABEL_BUTTON_RETRIEVE_ACCOUNT).setVisiable(false);
			ui.getComponent(LABEL_BUTTON_BIND).setVisiable(false);
			ui.getComponent(LABEL_BUTTON_UNBIND).setVisiable(false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	   
	protected void touchAction(Object sprite){
		if(sprite instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) sprite ;
			if(button.getLabel() != null ){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(button.getLabel().equals(LABEL_BUTTON_CHANGE_PWD)){
					getParent().removeView(this);
					getParent().addView(new ChangePasswordView());
				}else if(button.getLabel().equals(LABEL_BUTTON_RETRIEVE_ACCOUNT)){//寻回账号
					showDialogView(retrieveAccountTip);
				}else if(button.getLabel().equals(LABEL_BUTTON_BIND)){//绑定手机
					showDialogView(accountBindTip);
				}else if(button.getLabel().equals(LABEL_BUTTON_UNBIND)){//解除绑定
					showDialogView(accountUnbindTip);
				}else if(button.getLabel().equals(LABEL_BUTTON_REST_PWD)){
					showDialogView(resetPasswordTip);
				}
			}
		}
	}	
	
	/**
	 * Swaps this panel for a LongInfoDialogView showing tip; a null tip is passed through
	 * unchanged.
	 */
	private void showDialogView(String tip) {
		getParent().removeView(this.getInstance());
		getParent().addView(new LongInfoDialogView(tip));
	}
}
