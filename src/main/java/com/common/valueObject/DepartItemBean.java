/*
 * Value object holding an item string with itemMin and itemMax values. The two bounds are set
 * independently of each other.
 */
package com.common.valueObject;

public class DepartItemBean {

	private String item;
	private int itemMax;
	private int itemMin;

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public int getItemMax() {
		return itemMax;
	}

	public void setItemMax(int itemMax) {
		this.itemMax = itemMax;
	}

	public int getItemMin() {
		return itemMin;
	}

	public void setItemMin(int itemMin) {
		this.itemMin = itemMin;
	}
}
