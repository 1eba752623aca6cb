/*
 * Sends a device registration id to the platform server. register stores the id and subscribes
 * this object to the login connection and the platform handler. If already connected it requests
 * the version at once; otherwise it connects using the ip, port and cp read from ip.txt under the
 * script path. A version reply with no forced update and a non-empty id triggers saving the id,
 * and a successful save reply calls destroy, which removes both subscriptions.
 */
package com.lorlevo;

import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.user.VersionResponse;
import com.lorlevo.net.NetListener;
import com.lorlevo.net.PlatEventHandler;
import com.plugin.ReceiveCallBack;
import com.util.properties.Properties;

import java.io.IOException;

public class DataReceive implements ReceiveCallBack, NetListener {

	private static final String TAG = "DataReceive";
	
	/**
	 * Id from the last register call, read by the version-reply handler.
	 */
	private String registerId;
	private String ip;
	private int port;
	/**
	 * The cp value from ip.txt, sent with the version request; stays 0 if it was never read.
	 */
	private int cpId;
	public DataReceive() {
	}

	@Override
	public void init() {
		
	}

	/**
	 * Removes the handler and listener that register added; called once the id has been saved.
	 */
	@Override
	public void destroy() {
		PlatHandlerManager.getInstance().removeHandler(platHandler);
		GameMIDlet.getLoginNet().removeListener(this);
	}

	@Override
	public void register(String registerId) {
		System.out.println(new StringBuffer(TAG).append("----------------------" ).append( "registerId:").append(registerId).toString());
		this.registerId = registerId;
		GameMIDlet.getLoginNet().addListener(this);
		PlatHandlerManager.getInstance().addHandler(platHandler);
		// When already connected, connectionSuccess is called directly instead of waiting for a
		// connect callback.
		if(GameMIDlet.getLoginNet().isConnect()){
			System.out.println(TAG + "----------------------connect success");
			try {
				Properties properties = Properties.create(GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
				// parseInt throws NumberFormatException, not IOException, if cp is missing or not
				// a number, so that case is not caught here.
				cpId = Integer.parseInt(properties.getProperties("cp"));
			} catch (IOException e) {
				e.printStackTrace();
			}
			connectionSuccess();
		}else{
			try {
				// ip and port are loaded only on this branch; cpId is loaded on both. If loading fails, connect is
				// still called with whatever values are already held.
				Properties properties = Properties.create(GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
				ip = properties.getProperties("ip");
				port = Integer.parseInt(properties.getProperties("port"));
				cpId = Integer.parseInt(properties.getProperties("cp"));
				System.out.println(TAG + "----------------------connect to server");
			} catch (IOException e) {
				e.printStackTrace();
			}
			GameMIDlet.getLoginNet().connect(ip, port);
		}	
	}

	@Override
	public void unregister(String registerId) {
				
	}

	
	/**
	 * Handles platform replies: a version reply leads to saving the id, and a successful save
	 * reply ends the registration.
	 */
	private PlatEventHandler platHandler = new PlatEventHandler() {
		@Override
		public void onPlatVersionRes(VersionResponse res) {
			// A forced update or an empty id skips the save.
			if(!res.getStrongUpdate() && registerId != null && registerId.length() > 0){
				// 调用保存google registerId方法
				System.out.println(TAG + "----------------------onPlatVersionRes() success" );
				GameMIDlet.getLoginNet().getFactory().plat_saveUserDeviceRegsiterId("", registerId);
			}
		}
		@Override
		public void onPlatSaveUserDeviceRegsiterIdRes(CommonResponse res) {
			// A get_ok value of 1 counts as success; any other value only logs the error message.
			if(res.get_ok() == 1){
				DataReceive.this.destroy();
				System.out.println(TAG + "----------------------Google RegisterId Success" );
			}else{
				System.out.println(new StringBuffer(TAG).append("----------------------").append("Google RegisterId Fail,").append(res.get_errorMsg()).toString() );
			}
		}
	};

	@Override
	public void connectionFail() {
		System.out.println(TAG + "----------------------connectionFail()" );
	
	}

	@Override
	public void connectionSuccess() {
		// Requests the platform version with GameMIDlet.version and cpId.
		GameMIDlet.getLoginNet().getFactory().plat_version(GameMIDlet.version, cpId);
		System.out.println(TAG + "----------------------connectionSuccess()" );
	}
	
	@Override
	public void connectionBroken() {
		System.out.println(TAG + "----------------------connectionBroken()" );
	
	}


}
