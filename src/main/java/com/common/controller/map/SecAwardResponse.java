/*
 * Holds the award entries as one array, set and returned by reference through setSecAwardBean and
 * getSecAwardBean.
 */
package com.common.controller.map;

import com.common.valueObject.SecAwardBean;

import framework.server.game.ControllerResponse;

public class SecAwardResponse extends ControllerResponse {

	private SecAwardBean[] secAwardBean;

	public void setSecAwardBean(SecAwardBean[] secAwardBean) {
		this.secAwardBean = secAwardBean;
	}

	public SecAwardBean[] getSecAwardBean() {
		return secAwardBean;
	}

}
