/*
 * Returns one building of a fief as a single BuildingBean, which is stored by reference and null
 * until set.
 */
package com.common.controller.building;

import com.common.valueObject.BuildingBean;

import framework.server.game.ControllerResponse;

/**
 * 获取领地单个建筑信息Response
 */
public class BuildingInfoResponse extends ControllerResponse {
	/**
	 * 建筑信息
	 */
	private BuildingBean building;

	public void setBuilding(BuildingBean building) {
		this.building = building;
	}

	public BuildingBean getBuilding() {
		return building;
	}

}
