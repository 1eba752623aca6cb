/*
 * Gives back a recharge URL and a data string, together with a success flag and a failure text.
 * The URL and the data are two separate strings that this class neither builds nor checks. Each
 * stays null until its setter is called.
 */
package com.common.controller.recharge;

import framework.server.game.ControllerResponse;

public class RechargeUrlResponse extends ControllerResponse {

	private boolean success;
	private String failDesc;
	private String rechargeUrl;
	private String rechargeData;
	
	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public String getFailDesc() {
		return failDesc;
	}

	public void setRechargeData(String rechargeData) {
		this.rechargeData = rechargeData;
	}

	public String getRechargeData() {
		return rechargeData;
	}

	public void setRechargeUrl(String rechargeUrl) {
		this.rechargeUrl = rechargeUrl;
	}

	public String getRechargeUrl() {
		return rechargeUrl;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean getSuccess() {
		return success;
	}
	
}
