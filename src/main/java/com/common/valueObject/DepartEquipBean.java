/*
 * Groups copper, food and qiangHuaShi counts with an array of DepartItemBean entries in one
 * mutable holder. The numbers default to 0 and the array to null until set.
 */
package com.common.valueObject;

public class DepartEquipBean {
	
	private int copper;
	private int food;
	private int qiangHuaShi;
	
	/**
	 * The array reference is stored and returned as-is, not copied.
	 */
	private DepartItemBean[] items;
	
	public DepartItemBean[] getItems() {
		return items;
	}
	public void setItems(DepartItemBean[] items) {
		this.items = items;
	}
	public int getCopper() {
		return copper;
	}
	public void setCopper(int copper) {
		this.copper = copper;
	}
	public int getFood() {
		return food;
	}
	public void setFood(int food) {
		this.food = food;
	}
	public int getQiangHuaShi() {
		return qiangHuaShi;
	}
	public void setQiangHuaShi(int qiangHuaShi) {
		this.qiangHuaShi = qiangHuaShi;
	}
	
}
