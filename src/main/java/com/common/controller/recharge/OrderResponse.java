/*
 * Answers an order request with a success flag, a failure text and an order id. success defaults
 * to false, and the two strings stay null until their setters run.
 */
package com.common.controller.recharge;

import framework.server.game.ControllerResponse;

public class OrderResponse extends ControllerResponse {

	private boolean success;
	private String failDesc;
	private String orderId;

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public String getFailDesc() {
		return failDesc;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean getSuccess() {
		return success;
	}

}
