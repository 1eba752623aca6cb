/*
 * Collects the outputs of one drop: items, equips as key-value pairs, food, copper, exp, prestige
 * and a battleType code, each with a plain getter and setter. Numeric fields start at 0 and arrays
 * at null, so a reader must handle an unset array.
 */
package com.common.valueObject;

public class DropResult {
	/**
	 * Both arrays are kept by reference, so editing a passed-in array after setItems or setEquips
	 * changes what the getters return.
	 */
	private PlayerItem[] items;

	public KeyValueBean[] getEquips() {
		return equips;
	}

	public void setEquips(KeyValueBean[] equips) {
		this.equips = equips;
	}

	private KeyValueBean[] equips;

	private int food;

	private int copper;
	
	private int battleType;

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public PlayerItem[] getItems() {
		return items;
	}

	public int getBattleType() {
		return battleType;
	}

	public void setBattleType(int battleType) {
		this.battleType = battleType;
	}

	public void setItems(PlayerItem[] items) {
		this.items = items;
	}

	private int exp;

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	private int prestige;

	public int getPrestige() {
		return prestige;
	}

	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}
}
