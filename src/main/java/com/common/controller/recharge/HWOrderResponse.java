/*
 * Answers an order request with a success flag, a failure text, an order id and a sign string.
 * Each value is stored and returned unchanged. success starts false, so a reply that never
 * receives setSuccess(true) reads as unsuccessful.
 */
package com.common.controller.recharge;

import framework.server.game.ControllerResponse;

public class HWOrderResponse extends ControllerResponse {

	private boolean success;
	private String failDesc;
	private String orderId;
	private String sign;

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

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSign() {
		return sign;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean getSuccess() {
		return success;
	}

}
