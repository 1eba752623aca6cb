/*
 * Value object holding per-level building data: a cd value, copper and food amounts, an effect
 * type with its effect number, an id, a level and a type.
 */
package com.common.valueObject;

public class BuildingDataBean {

	/**
	 * All values are plain ints with no range checks, so zero or negative copper, food or cd pass
	 * through unchanged.
	 */
	private int cd;
	private int copper;
	private int effectNumber;
	private int effectType;
	private int food;
	private int id;
	private int level;
	private int type;

	public int getCd() {
		return cd;
	}

	public void setCd(int cd) {
		this.cd = cd;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getEffectNumber() {
		return effectNumber;
	}

	public void setEffectNumber(int effectNumber) {
		this.effectNumber = effectNumber;
	}

	public void setEffectType(int effectType) {
		this.effectType = effectType;
	}

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public void setId(int id) {
		this.id = id;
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
