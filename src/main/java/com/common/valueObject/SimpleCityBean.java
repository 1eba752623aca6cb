/*
 * Data holder describing a city: id, type, owning nation id and flag, x and y position, fief
 * counts, defends, distance, an effect type and number, and a secondary map flag. Setters store
 * values as given; defends, distance, maxFiefs and secMapCity have setters only, so they cannot be
 * read back through this class.
 */
package com.common.valueObject;

public class SimpleCityBean {

	/**
	 * currFiefs and maxFiefs are independent ints; nothing here keeps currFiefs at or below
	 * maxFiefs.
	 */
	private int currFiefs;
	private int defends;
	private int distance;
	/**
	 * effectNumber and effectType are set separately and are not checked against each other.
	 */
	private int effectNumber;
	private int effectType;
	private int id;
	private int maxFiefs;
	private String nationFlag;
	private int nationId;
	private int type;
	private int x;
	private int y;
	private boolean secMapCity;

	public int getCurrFiefs() {
		return currFiefs;
	}

	public void setCurrFiefs(int currFiefs) {
		this.currFiefs = currFiefs;
	}

	public void setDefends(int defends) {
		this.defends = defends;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getEffectNumber() {
		return effectNumber;
	}

	public void setEffectNumber(int effectNumber) {
		this.effectNumber = effectNumber;
	}

	public int getEffectType() {
		return effectType;
	}

	public void setEffectType(int effectType) {
		this.effectType = effectType;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMaxFiefs(int maxFiefs) {
		this.maxFiefs = maxFiefs;
	}

	public String getNationFlag() {
		return nationFlag;
	}

	public void setNationFlag(String nationFlag) {
		this.nationFlag = nationFlag;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public void setSecMapCity(boolean secMapCity) {
		this.secMapCity = secMapCity;
	}
}
