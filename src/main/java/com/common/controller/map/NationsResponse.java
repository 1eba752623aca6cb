/*
 * Wraps an array of nation entries for a map request, kept by reference and returned unchanged.
 */
package com.common.controller.map;

import com.common.valueObject.NationBean;

import framework.server.game.ControllerResponse;

public class NationsResponse extends ControllerResponse {

	private NationBean nations[];

	public void setNations(NationBean[] nations) {
		this.nations = nations;
	}

	public NationBean[] getNations() {
		return nations;
	}
}
