/*
 * Holds a building's icon animation, animation name, name, description, effect text and numeric
 * type code, all fixed at construction and exposed through getters.
 */
package com.lorlevo.build.object;

import com.bralavio.animation.Animation;

public class BuildingType {
	
	private String name;
	private String buildingDes;
	private String buildingEffect;
	/**
	 * BuildingTypeManager stores each instance under the string form of this code, so type 2 is
	 * kept under "2".
	 */
	private int type;
	private String aniName;
	private Animation icon;
	public BuildingType(Animation icon, String aniName,String name, String buildingDes, String buildingEffect,int type){
		this.icon = icon;
		this.aniName = aniName;
		this.name = name;
		this.buildingDes = buildingDes;
		this.buildingEffect = buildingEffect;
		this.type = type;
	}
	
	public String getName(){
		return this.name;
	}
	
	public String getBuildingDes(){
		return buildingDes;
	}
	
	public String getBuildingEffect(){
		return buildingEffect;
	}
	
	public int getType(){
		return this.type;
	}

	public String getAniName() {
		return aniName;
	}

	public Animation getIcon() {
		return icon;
	}
	
	
}
