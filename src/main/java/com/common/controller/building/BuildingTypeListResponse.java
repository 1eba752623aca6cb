/*
 * Lists the available building types, each described by a BuildingBean, in one array that is kept
 * by reference and null until set.
 */
package com.common.controller.building;

import com.common.valueObject.BuildingBean;

import framework.server.game.ControllerResponse;

/**
 * 获取建筑类型列表Response
 */
public class BuildingTypeListResponse extends ControllerResponse {

	private BuildingBean[] buildingTypes;

	public void setBuildingTypes(BuildingBean[] buildingTypes) {
		this.buildingTypes = buildingTypes;
	}

	public BuildingBean[] getBuildingTypes() {
		return buildingTypes;
	}

}
