/*
 * Holds an array of ProduceBean on a ControllerResponse; it is null until setProduces is called
 * and is never copied.
 */
package com.common.controller.troop;

import com.common.valueObject.ProduceBean;

import framework.server.game.ControllerResponse;

public class ProduceListResponse extends ControllerResponse {
	
	private ProduceBean[] produces;

	public void setProduces(ProduceBean[] produces) {
		this.produces = produces;
	}

	public ProduceBean[] getProduces() {
		return produces;
	}

}
