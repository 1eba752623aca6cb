/*
 * Controller response that holds one boolean result, with a getter and a setter.
 */
package com.common.controller.hero;

import framework.server.game.ControllerResponse;

public class RescueResponse extends ControllerResponse {

	private boolean result;

	public boolean getResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
}
