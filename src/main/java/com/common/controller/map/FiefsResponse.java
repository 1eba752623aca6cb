/*
 * Wraps an array of fief info entries as a controller response, stored and returned by reference.
 */
package com.common.controller.map;

import com.common.valueObject.FiefInfoBean;

import framework.server.game.ControllerResponse;

public class FiefsResponse extends ControllerResponse {

	private FiefInfoBean fiefs[];

	public void setFiefs(FiefInfoBean[] fiefs) {
		this.fiefs = fiefs;
	}

	public FiefInfoBean[] getFiefs() {
		return fiefs;
	}
}
