/*
 * Controller response holding a single int position, set and read through plain accessors.
 */
package com.common.controller.roulette;

import framework.server.game.ControllerResponse;

public class TurnOneInfoResponse extends ControllerResponse {

	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
