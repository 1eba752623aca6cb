/*
 * Returns order info as a single string alongside a success flag and a failure text. success
 * starts false and both strings start null, and setting one field never changes another.
 */
package com.common.controller.recharge;

import framework.server.game.ControllerResponse;

public class OrderInfoResponse extends ControllerResponse {

	private boolean success;
	private String failDesc;
	private String orderInfo;

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public String getFailDesc() {
		return failDesc;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean getSuccess() {
		return success;
	}
}
