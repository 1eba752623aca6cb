/*
 * Reports resource buying figures: two per-gold rates, a buy maximum and a current buy count for
 * each of copper and food, and two ten-unit exchange values. The maximums and current counts are
 * longs while the rates are ints, so the counts can hold values above 2,147,483,647.
 */
package com.common.controller.resource;

import framework.server.game.ControllerResponse;

public class ResourceInfoResponse extends ControllerResponse {

	private int perGoldCopper;
	private int perGoldFood;
	/**
	 * Paired with copperCurrBuy; the class stores both but never compares them, so any limit
	 * between them is applied by whoever sets or reads them.
	 */
	private long copperBuyMax;
	private long copperCurrBuy;
	private int copperTenFood;
	/**
	 * Paired with foodCurrBuy in the same way, with no check between the two here.
	 */
	private long foodBuyMax;
	private long foodCurrBuy;
	private int foodTenCopper;
	
	public void setCopperBuyMax(long copperBuyMax) {
		this.copperBuyMax = copperBuyMax;
	}
	public long getCopperBuyMax() {
		return copperBuyMax;
	}
	public void setCopperCurrBuy(long copperCurrBuy) {
		this.copperCurrBuy = copperCurrBuy;
	}
	public long getCopperCurrBuy() {
		return copperCurrBuy;
	}
	public void setCopperTenFood(int copperTenFood) {
		this.copperTenFood = copperTenFood;
	}
	public int getCopperTenFood() {
		return copperTenFood;
	}
	public void setFoodBuyMax(long foodBuyMax) {
		this.foodBuyMax = foodBuyMax;
	}
	public long getFoodBuyMax() {
		return foodBuyMax;
	}
	public void setFoodCurrBuy(long foodCurrBuy) {
		this.foodCurrBuy = foodCurrBuy;
	}
	public long getFoodCurrBuy() {
		return foodCurrBuy;
	}
	public void setFoodTenCopper(int foodTenCopper) {
		this.foodTenCopper = foodTenCopper;
	}
	public int getFoodTenCopper() {
		return foodTenCopper;
	}
	public void setPerGoldCopper(int perGoldCopper) {
		this.perGoldCopper = perGoldCopper;
	}
	public int getPerGoldCopper() {
		return perGoldCopper;
	}
	public void setPerGoldFood(int perGoldFood) {
		this.perGoldFood = perGoldFood;
	}
	public int getPerGoldFood() {
		return perGoldFood;
	}
	
}
