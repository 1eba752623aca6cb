/*
 * Pairs a building's display type with its rule data, both fixed at construction.
 */
package com.lorlevo.build.object;

import com.common.valueObject.BuildingDataBean;

public class BuildType {
	private BuildingType type;
	private BuildingDataBean rule;
	
	public BuildType(BuildingType type, BuildingDataBean rule){
		this.type = type;
		this.rule = rule;
	}

	public BuildingType getType() {
		return type;
	}

	public BuildingDataBean getRule() {
		return rule;
	}
}
