/*
 * Value object holding a bag type, a description, a gold amount, an itemId, a name and a sort
 * value. Here itemId is a String, while the sibling beans in this document keep their ids as ints.
 */
package com.common.valueObject;

public class ItemBean {

	private int bagType;
	private String desc;
	private int gold;
	private String itemId;
	private String name;
	private int sort;

	public int getBagType() {
		return bagType;
	}

	public void setBagType(int bagType) {
		this.bagType = bagType;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
