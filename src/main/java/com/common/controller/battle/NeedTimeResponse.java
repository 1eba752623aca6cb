/*
 * Controller response that holds a seconds count, set through its setter; the class has no getter
 * for it.
 */
package com.common.controller.battle;

import framework.server.game.ControllerResponse;

public class NeedTimeResponse extends ControllerResponse {

	private int seconds;

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}
}
