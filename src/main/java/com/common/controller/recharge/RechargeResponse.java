/*
 * Controller response for a recharge request. It holds a success flag, a failure description and
 * two string values, servicenum and token. Each is stored and returned exactly as the caller sets
 * it, with no validation.
 */
package com.common.controller.recharge;

import framework.server.game.ControllerResponse;

public class RechargeResponse extends ControllerResponse {

	private String failDesc;
	private boolean success;
	private String servicenum;
	private String token;

	public String getFailDesc() {
		return failDesc;
	}

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public boolean getSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getServicenum() {
		return servicenum;
	}

	public void setServicenum(String servicenum) {
		this.servicenum = servicenum;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
