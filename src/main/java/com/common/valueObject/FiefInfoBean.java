/*
 * Value object giving a full view of a fief: its id and name, a city id and city name, level,
 * status, an owner's level and name, x/y coordinates and a secMap flag. Every field is copied in
 * by a setter and read back unchanged, with no checks between fields.
 */
package com.common.valueObject;

public class FiefInfoBean {

	private int cityId;
	private String cityName;
	private int fiefId;
	private String fiefName;
	private int level;
	private int ownerLevel;
	private String ownerName;
	/**
	 * status is a plain int code; this class attaches no meaning or range to it.
	 */
	private int status;
	private int x;
	private int y;
	/**
	 * secMap is false until setSecMap is called, and it has only a setter in this class.
	 */
	private boolean secMap;

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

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

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getOwnerLevel() {
		return ownerLevel;
	}

	public void setOwnerLevel(int ownerLevel) {
		this.ownerLevel = ownerLevel;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setSecMap(boolean secMap) {
		this.secMap = secMap;
	}
}
