/*
 * Data holder for one roulette entry: a PlayerItem plus its position, index, a paySumAbleGot value
 * and a goodItem flag, all stored as given.
 */
package com.common.valueObject;

public class RouletteItemBean {

	private PlayerItem item;
	private int position;
	private int index;
	private int paySumAbleGot;
	private boolean goodItem;

	public PlayerItem getItem() {
		return item;
	}

	/**
	 * Keeps the PlayerItem reference itself, so later changes to that item show through getItem.
	 */
	public void setItem(PlayerItem item) {
		this.item = item;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setPaySumAbleGot(int paySumAbleGot) {
		this.paySumAbleGot = paySumAbleGot;
	}

	public void setGoodItem(boolean goodItem) {
		this.goodItem = goodItem;
	}
}
