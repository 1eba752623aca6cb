/*
 * Data holder summarising a hero: name, level, icon id, job troop, and the troop id and count it
 * leads. Values are stored unchecked; iconId has only a setter.
 */
package com.common.valueObject;

public class SimpleHeroBean {

	private int iconId;
	private int jobTroop;
	private int level;
	private String name;
	/**
	 * troopCount and troopId are set separately; nothing here ties the count to the troop id.
	 */
	private int troopCount;
	private int troopId;

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public int getJobTroop() {
		return jobTroop;
	}

	public void setJobTroop(int jobTroop) {
		this.jobTroop = jobTroop;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTroopCount() {
		return troopCount;
	}

	public void setTroopCount(int troopCount) {
		this.troopCount = troopCount;
	}

	public int getTroopId() {
		return troopId;
	}

	public void setTroopId(int troopId) {
		this.troopId = troopId;
	}
}
