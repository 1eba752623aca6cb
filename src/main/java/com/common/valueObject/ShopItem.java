/*
 * Data holder for one shop entry: two ids, a gold value, a label, a position and a useSilver flag,
 * every field readable and writable with no checks.
 */
package com.common.valueObject;

public class ShopItem {

	/**
	 * equipId and itemId are kept independently; setting one leaves the other unchanged, so
	 * either, both or neither may be null.
	 */
	private String equipId;
	private int gold;
	private int id;
	private String itemId;
	private int label;
	private int position;
	/**
	 * False on a new instance until setUseSilver is called.
	 */
	private boolean useSilver;

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public int getLabel() {
		return label;
	}

	public void setLabel(int label) {
		this.label = label;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isUseSilver() {
		return useSilver;
	}

	public void setUseSilver(boolean useSilver) {
		this.useSilver = useSilver;
	}
}
