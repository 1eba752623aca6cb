/*
 * Value object holding one equipment rule row: copper and gold amounts, an items count, a level, a
 * part number, and two float rates named rate and successRate.
 */
package com.common.valueObject;

public class EquipBaseRuleBean {

	private int copper;
	private int gold;
	private int items;
	private int level;
	private int part;
	/**
	 * Both rates are floats, so a value such as 0.1 is stored as the nearest binary float rather
	 * than exactly.
	 */
	private float rate;
	private float successRate;

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getItems() {
		return items;
	}

	public void setItems(int items) {
		this.items = items;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getPart() {
		return part;
	}

	public void setPart(int part) {
		this.part = part;
	}

	public float getRate() {
		return rate;
	}

	public void setRate(float rate) {
		this.rate = rate;
	}

	public float getSuccessRate() {
		return successRate;
	}

	public void setSuccessRate(float successRate) {
		this.successRate = successRate;
	}
}
