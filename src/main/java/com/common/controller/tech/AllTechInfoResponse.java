/*
 * Holds an array of TechBean on a ControllerResponse, stored and returned as the same reference.
 */
package com.common.controller.tech;

import com.common.valueObject.TechBean;

import framework.server.game.ControllerResponse;

public class AllTechInfoResponse extends ControllerResponse {
	
	private TechBean[] techs;

	public void setTechs(TechBean[] techs) {
		this.techs = techs;
	}

	public TechBean[] getTechs() {
		return techs;
	}
	
}
