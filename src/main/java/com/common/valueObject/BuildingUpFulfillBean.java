/*
 * Reports a finished building upgrade: the building's id and level, the fief name, and two sets of
 * build queue counts.
 */
package com.common.valueObject;

public class BuildingUpFulfillBean {
	private int buildingId;

	private int buildingLv;

	private String fiefName;

	/**
	 * The pre fields and the plain fields form two parallel pairs of current and max queue counts;
	 * nothing checks that a current count stays within its max.
	 */
	private int preCurQueue;

	private int preMaxQueue;

	private int curQueue;

	private int maxQueue;

	public int getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(int buildingId) {
		this.buildingId = buildingId;
	}

	public int getBuildingLv() {
		return buildingLv;
	}

	public void setBuildingLv(int buildingLv) {
		this.buildingLv = buildingLv;
	}

	public String getFiefName() {
		return fiefName;
	}

	public void setFiefName(String fiefName) {
		this.fiefName = fiefName;
	}

	public int getPreCurQueue() {
		return preCurQueue;
	}

	public void setPreCurQueue(int preCurQueue) {
		this.preCurQueue = preCurQueue;
	}

	public int getPreMaxQueue() {
		return preMaxQueue;
	}

	public void setPreMaxQueue(int preMaxQueue) {
		this.preMaxQueue = preMaxQueue;
	}

	public int getCurQueue() {
		return curQueue;
	}

	public void setCurQueue(int curQueue) {
		this.curQueue = curQueue;
	}

	public int getMaxQueue() {
		return maxQueue;
	}

	public void setMaxQueue(int maxQueue) {
		this.maxQueue = maxQueue;
	}

}
