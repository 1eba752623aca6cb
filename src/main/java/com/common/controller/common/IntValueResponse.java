/*
 * Controller response that holds one int value, set through its setter; the class has no getter
 * for it.
 */
package com.common.controller.common;

import framework.server.game.ControllerResponse;

public class IntValueResponse extends ControllerResponse {

	private int intValue;

	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}
}
