/*
 * Carries a single nation entry, null until setNation is called, returned as the same object.
 */
package com.common.controller.nation;

import com.common.valueObject.NationBean;

import framework.server.game.ControllerResponse;

public class NationInfoResponse extends ControllerResponse {
	
	private NationBean nation;
	
	public void setNation(NationBean nation) {
		this.nation = nation;
	}
	
	public NationBean getNation() {
		return nation;
	}
}
