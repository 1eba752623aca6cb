/*
 * Broadcasts platform responses to every registered IPlatEventHandler while being one itself, so a
 * single source can feed many listeners. A lazily created shared instance holds a Vector of
 * handlers. Each callback walks that Vector in insertion order and calls the same method, with the
 * same response object, on every entry.
 */
package com.ixlaRo.plat;

import com.common.controller.common.CommonResponse;
import com.common.controller.plat.SignInResponse;
import com.common.controller.user.VersionResponse;

import framework.server.game.IPlatHandlerManager;

import java.util.Vector;

public class PlatHandlerManager implements IPlatEventHandler,IPlatHandlerManager{
	private static PlatHandlerManager instance;
	/**
	 * Raw Vector whose entries are cast back to IPlatEventHandler on each dispatch. A handler
	 * added twice is held twice and called twice per response.
	 */
	private Vector handlers = new Vector();

	public void addHandler(IPlatEventHandler handler){
		handlers.addElement(handler);
	}

	public void removeHandler(IPlatEventHandler handler){
		// removeElement drops only the first matching entry, so a handler added twice needs two
		// removals.
		handlers.removeElement(handler);
	}

	/**
	 * Creates the manager on the first call and returns that same object afterwards, typed as
	 * IPlatHandlerManager.
	 */
	public static IPlatHandlerManager getInstance() {
		if (instance == null) {
			instance = new PlatHandlerManager();
		}
		return instance;
	}

	// 改密码返回
	public void onPlatChangePasswordRes(CommonResponse res){
		// The size is re-read on every pass, so a handler added during dispatch is reached in the
		// same pass. With no handlers the response goes nowhere.
		for(int i=0; i<handlers.size(); i++){
			((IPlatEventHandler)handlers.elementAt(i)).onPlatChangePasswordRes(res);
		}
	}

	// 登录返回
	public void onPlatLoginRes(SignInResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IPlatEventHandler)handlers.elementAt(i)).onPlatLoginRes(res);
		}
	}

	// 身份登录返回
	public void onPlatLoginWithIdentityRes(SignInResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IPlatEventHandler)handlers.elementAt(i)).onPlatLoginWithIdentityRes(res);
		}
	}

	// 快速注册
	public void onPlatQuickRegisterRes(SignInResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IPlatEventHandler)handlers.elementAt(i)).onPlatQuickRegisterRes(res);
		}
	}

	// 注册
	public void onPlatRegisterRes(SignInResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IPlatEventHandler)handlers.elementAt(i)).onPlatRegisterRes(res);
		}
	}

	// 手机注册
	public void onPlatRegisterWithMobileRes(SignInResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IPlatEventHandler)handlers.elementAt(i)).onPlatRegisterWithMobileRes(res);
		}
	}

	// 设备注册
	public void onPlatSaveUserDeviceRegsiterIdRes(CommonResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IPlatEventHandler)handlers.elementAt(i)).onPlatSaveUserDeviceRegsiterIdRes(res);
		}
	}

	// 测试
	public void onPlatTestConnectRes(CommonResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IPlatEventHandler)handlers.elementAt(i)).onPlatTestConnectRes(res);
		}
	}

	// Tw注册
	public void onPlatTwRegisterRes(SignInResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IPlatEventHandler)handlers.elementAt(i)).onPlatTwRegisterRes(res);
		}
	}

	// 版本
	public void onPlatVersionRes(VersionResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IPlatEventHandler)handlers.elementAt(i)).onPlatVersionRes(res);
		}
	}

}
