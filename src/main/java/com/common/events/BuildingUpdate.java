/*
 * Pairs a building bean with an integer fief id; neither setter checks its argument.
 */
package com.common.events;

import com.common.valueObject.BuildingBean;

public class BuildingUpdate {

	/**
	 * Defaults to zero when setFiefId is never called.
	 */
	private int fiefId;
	private BuildingBean building;

	public void setBuilding(BuildingBean building) {
		this.building = building;
	}

	public BuildingBean getBuilding() {
		return building;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public int getFiefId() {
		return fiefId;
	}
}
