/*
 * Keeps a shared list of resource event handlers and forwards each resource response to all of
 * them in registration order. getInstance lazily creates the manager, and addHandler and
 * removeHandler change the list that both callbacks walk.
 */
package com.ixlaRo.resource;

import com.common.controller.common.CommonResponse;
import com.common.controller.res.ContentResponse;

import framework.server.game.IResourceHandlerManager;

import java.util.Vector;

public class ResourceHandlerManager implements IResourceEventHandler,IResourceHandlerManager{
	private static ResourceHandlerManager instance;
	private Vector handlers = new Vector();

	public void addHandler(IResourceEventHandler handler){
		handlers.addElement(handler);
	}

	public void removeHandler(IResourceEventHandler handler){
		handlers.removeElement(handler);
	}

	/**
	 * Creates the manager on the first call and returns that same object on every later call.
	 */
	public static IResourceHandlerManager getInstance() {
		if (instance == null) {
			instance = new ResourceHandlerManager();
		}
		return instance;
	}

	// 资源
	public void onResGetContentRes(ContentResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IResourceEventHandler)handlers.elementAt(i)).onResGetContentRes(res);
		}
	}

	// 测试
	public void onResTestConnectRes(CommonResponse res){
		for(int i=0; i<handlers.size(); i++){
			((IResourceEventHandler)handlers.elementAt(i)).onResTestConnectRes(res);
		}
	}

}
