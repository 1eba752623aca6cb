/*
 * Data holder for a tower npc: id, name, mission name, description, an appear value and a
 * DropResult. getDrop returns the stored reference, not a copy.
 */
package com.common.valueObject;

public class TowerNpc {

	private int appear;
	private String desc;
	/**
	 * Null on a new instance until setDrop is called.
	 */
	private DropResult drop;
	private int id;
	private String missionName;
	private String name;

	public void setAppear(int appear) {
		this.appear = appear;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public DropResult getDrop() {
		return drop;
	}

	public void setDrop(DropResult drop) {
		this.drop = drop;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMissionName() {
		return missionName;
	}

	public void setMissionName(String missionName) {
		this.missionName = missionName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
