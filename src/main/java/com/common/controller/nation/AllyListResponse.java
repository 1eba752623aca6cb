/*
 * Wraps an array of nation entries for an ally list; the array is stored and returned as the same
 * reference.
 */
package com.common.controller.nation;

import com.common.valueObject.NationBean;

import framework.server.game.ControllerResponse;

public class AllyListResponse extends ControllerResponse {
	private NationBean nationBeans[]; 

	public void setNationBeans(NationBean[] nationBeans) {
		this.nationBeans = nationBeans;
	}

	public NationBean[] getNationBeans() {
		return nationBeans;
	}
}
