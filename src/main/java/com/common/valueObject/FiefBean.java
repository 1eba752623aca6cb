/*
 * Value object holding a fief's id and name, its city id, level and status, an owner's level and
 * name, and x/y coordinates. The class offers setters only, and each field keeps its Java default
 * (zero or null) until set.
 */
package com.common.valueObject;

public class FiefBean {

	private int cityId;
	private int fiefId;
	private String fiefName;
	private int level;
	private int ownerLevel;
	private String ownerName;
	private int status;
	private int x;
	private int y;

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public void setFiefName(String fiefName) {
		this.fiefName = fiefName;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setOwnerLevel(int ownerLevel) {
		this.ownerLevel = ownerLevel;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
