/*
 * Declares callbacks for the two resource-server responses: fetched content and connection test.
 */
package com.ixlaRo.resource;

import com.common.controller.common.CommonResponse;
import com.common.controller.res.ContentResponse;

public interface IResourceEventHandler {
	public void onResGetContentRes(ContentResponse res);
	public void onResTestConnectRes(CommonResponse res);
}
