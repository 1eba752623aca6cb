/*
 * Holds a single TechBean on a ControllerResponse; it reads as null until setTech is called.
 */
package com.common.controller.tech;

import com.common.valueObject.TechBean;

import framework.server.game.ControllerResponse;

public class TechInfoResponse extends ControllerResponse {
	
	private TechBean tech;

	public void setTech(TechBean tech) {
		this.tech = tech;
	}

	public TechBean getTech() {
		return tech;
	}
	
}
