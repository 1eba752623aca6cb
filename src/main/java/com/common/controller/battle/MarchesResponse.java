/*
 * Returns march entries as a MarchHeroesBean array, which is stored by reference and read back
 * unchanged.
 */
package com.common.controller.battle;

import com.common.valueObject.MarchHeroesBean;

import framework.server.game.ControllerResponse;

/**
 * 获取行军信息Response
 */
public class MarchesResponse extends ControllerResponse {
	/**
	 * 行军信息
	 */
	private MarchHeroesBean[] marches;

	public void setMarches(MarchHeroesBean[] marches) {
		this.marches = marches;
	}

	public MarchHeroesBean[] getMarches() {
		return marches;
	}

}
