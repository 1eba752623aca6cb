/*
 * Data holder for a tech entry tied to a fief: fief id and name, tech type and level, and a finish
 * time, each readable and writable.
 */
package com.common.valueObject;

public class TechBean {

	private int fiefId;
	private String fiefName;
	/**
	 * Stored as a long exactly as set; no unit or clock is applied here.
	 */
	private long finishTime;
	private int level;
	private int type;

	public int getFiefId() {
		return fiefId;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public String getFiefName() {
		return fiefName;
	}

	public void setFiefName(String fiefName) {
		this.fiefName = fiefName;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
