/*
 * Wraps a single PlayerInfoBean in a ControllerResponse; the getter returns whatever was last set,
 * or null.
 */
package com.common.controller.user;

import com.common.valueObject.PlayerInfoBean;

import framework.server.game.ControllerResponse;

public class PlayerInfoResponse extends ControllerResponse {

	private PlayerInfoBean bean;

	public void setBean(PlayerInfoBean bean) {
		this.bean = bean;
	}

	public PlayerInfoBean getBean() {
		return bean;
	}

}
