/*
 * Supplies do-nothing callbacks for resource responses, so subclasses override only the responses
 * they need.
 */
package com.lorlevo.net;

import com.ixlaRo.resource.IResourceEventHandler;
import com.common.controller.common.CommonResponse;
import com.common.controller.res.ContentResponse;

public class ResourceEventHandler implements IResourceEventHandler {
	/**
	 * 获取内容
	 * 
	 * @param response
	 */
	public void onResGetContentRes(ContentResponse response) {

	}


	public void onResTestConnectRes(CommonResponse response) {

	}

}
