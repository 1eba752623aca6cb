/*
 * Remembers the server id from the latest successful login or role creation that needs no further
 * role setup. On each promote update it passes that id to the plugin's promote report. Its handler
 * is registered when the single instance is first requested.
 */
package com.lorlevo.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PromoteUpdate;
import com.lorlevo.net.ClientEventHandler;
import com.plugin.PluginFactory;

public class PromoteListener {

	private static PromoteListener instance;

	/**
	 * Stays null until such a login arrives, and null is what gets reported before then.
	 */
	private String serverId;

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		};

		public void onUserNewLoginRes(LoginInfoResponse res) {
			if(res.get_ok() == 1 && !res.getNeedCreatePlayer()) {
				serverId = res.getServerId();
			}
		};
		
		public void onPromoteUpdate(PromoteUpdate event) {
			PluginFactory.getPlugin().doPromoteReport(serverId);
		};
		
	};

	private PromoteListener() {// 单例模式
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static PromoteListener getInstance() {
		if (instance == null) {
			instance = new PromoteListener();
		}
		return instance;
	}
	
}
