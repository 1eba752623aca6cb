/*
 * Holds the exercise definitions and the player's exercise progress, both set from successful
 * login or create-player responses through a handler registered in the constructor. Progress
 * events replace only the progress bean. Lookups scan the loaded exercise list by id.
 */
package com.lorlevo.practise.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerExerUpdate;
import com.common.valueObject.ExerBean;
import com.common.valueObject.ExerDataBean;
import com.common.valueObject.PlayerExerBean;
import com.lorlevo.net.ClientEventHandler;

public class PractiseManager {
	private static PractiseManager instance;
	private ExerDataBean bean;
	private PlayerExerBean playerBean;
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onPlayerExerUpdate(PlayerExerUpdate event) {
			if(event!=null
					&&event.getPlayerExer()!=null) {
				playerBean = event.getPlayerExer();
			}
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}

		public void onUserNewLoginRes(LoginInfoResponse res) {
			if(res!=null
					&&res.get_ok()==1
					&&res.getNeedCreatePlayer()==false){
				// Both beans are assigned as received, even when the response carries null for
				// either.
				bean = res.getExerData();
				playerBean = res.getPlayerExer();
			}
		}
		
	};
	
	private PractiseManager(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static void init(){
		instance = new PractiseManager();
	}
	
	public static PractiseManager getInstance(){
		if(instance==null){
			instance = new PractiseManager();
		}
		return instance;
	}

	public int getExerSize(){
		// Returns 0 until a login response has loaded the data.
		return bean!=null?bean.getExers().length:0;
	}
	
	public ExerBean getExerBean(int id){
		if(bean!=null){
			// Linear scan returning the first exercise with the id, or null if none matches or
			// nothing is loaded.
			for(int i=0; i< bean.getExers().length; i++){
				if(bean.getExers()[i].getExerId()==id)
					return bean.getExers()[i];
			}
		}
		return null;
	}
	
	public ExerDataBean getDataBean(){
		return bean;
	}

	public PlayerExerBean getPlayerBean() {
		return playerBean;
	}
	
	
}
