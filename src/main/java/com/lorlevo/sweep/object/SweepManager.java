/*
 * Holds the latest sweep info bean from server events. Successful login or create-player responses
 * carrying sweep info set it, and each non-empty sweep info update replaces it. The constructor
 * registers the handler, so getBean returns null until an instance exists and one of these has
 * arrived.
 */
package com.lorlevo.sweep.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.SweepInfoUpdate;
import com.common.valueObject.SweepInfoBean;
import com.lorlevo.net.ClientEventHandler;

public class SweepManager {
	private static SweepManager instance;
	
	private SweepInfoBean bean;
	
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onSweepInfoUpdate(SweepInfoUpdate event) {
			if(event == null || event.getSweepInfo() == null){
				return;
			}
			bean = event.getSweepInfo();
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}

		public void onUserNewLoginRes(LoginInfoResponse res) {
			// Failed responses and ones still needing player creation leave the bean unchanged, as
			// does a response without sweep info.
			if(res == null || res.get_ok() != 1 || res.getNeedCreatePlayer()){
				return;
			}
			if(res.getSweepInfo() != null){
				bean = res.getSweepInfo();
			}
		}
	};
	
	public static void init(){
		instance = new SweepManager();
	}

	public static SweepManager getInstance() {
		if (instance == null) {
			instance = new SweepManager();
		}
		return instance;
	}

	private SweepManager() {
		super();
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public SweepInfoBean getBean() {
		return bean;
	}
}
