/*
 * Value object holding a string itemId with a count and a sort value, each stored as given.
 */
package com.common.valueObject;

public class PlayerItem {

	private int count;
	private String itemId;
	private int sort;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
