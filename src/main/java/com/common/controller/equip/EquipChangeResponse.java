/*
 * Controller response that holds one success flag, with a getter and a setter.
 */
package com.common.controller.equip;

import framework.server.game.ControllerResponse;

public class EquipChangeResponse extends ControllerResponse {

	private boolean success;

	public boolean getSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
