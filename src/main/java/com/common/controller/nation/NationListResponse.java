/*
 * Wraps an array of nation entries for a nation list, set and returned as the same array
 * reference.
 */
package com.common.controller.nation;

import com.common.valueObject.NationBean;

import framework.server.game.ControllerResponse;

public class NationListResponse extends ControllerResponse {
	
	private NationBean nations[];
	
	public void setNations(NationBean[] nations) {
		this.nations = nations;
	}
	
	public NationBean[] getNations() {
		return nations;
	}

}
