/*
 * Returns legion ranking entries as one RankLegionBean array, kept by reference and null until
 * setBeans is called.
 */
package com.common.controller.rank;

import com.common.valueObject.RankLegionBean;

import framework.server.game.ControllerResponse;

public class RankLegionInfoResponse extends ControllerResponse {

	private RankLegionBean[] beans;
	public void setBeans(RankLegionBean[] beans) {
		this.beans = beans;
	}
	public RankLegionBean[] getBeans() {
		return beans;
	}
	
}
