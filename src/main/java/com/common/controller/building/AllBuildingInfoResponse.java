/*
 * Returns every building in one fief together with that fief's id; the id and the BuildingBean
 * array are set separately, so nothing here ties the beans to fiefId.
 */
package com.common.controller.building;

import com.common.valueObject.BuildingBean;

import framework.server.game.ControllerResponse;

/**
 * 获取领地所有建筑信息Response
 */
public class AllBuildingInfoResponse extends ControllerResponse {
	/**
	 * 领地Id
	 */
	private int fiefId;
	/**
	 * 建筑信息
	 */
	private BuildingBean[] buildings;

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public int getFiefId() {
		return fiefId;
	}

	public void setBuildings(BuildingBean[] buildings) {
		this.buildings = buildings;
	}

	public BuildingBean[] getBuildings() {
		return buildings;
	}
}
