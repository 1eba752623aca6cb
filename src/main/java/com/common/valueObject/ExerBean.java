/*
 * Value object holding an appear value, a description, a DropResult reference, an exerId, a
 * mission name and a name. Each is held exactly as passed to its setter.
 */
package com.common.valueObject;

public class ExerBean {

	private int appear;
	private String desc;
	/**
	 * The DropResult is kept by reference, so it is shared with the caller rather than copied.
	 */
	private DropResult drop;
	private int exerId;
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

	public int getExerId() {
		return exerId;
	}

	public void setExerId(int exerId) {
		this.exerId = exerId;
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
