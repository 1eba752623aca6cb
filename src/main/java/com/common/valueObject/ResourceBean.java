/*
 * Gathers a resource snapshot: hourly copper and food, used and maximum population, gold, silver,
 * current copper and food, daily copper and food, and the current purchase amounts for copper and
 * food. Each field is read and written only through its own accessor, and this class does no
 * arithmetic between them.
 */
package com.common.valueObject;

public class ResourceBean {

	/**
	 * Hourly rates are int while stocks and daily totals are long, so copying a daily total into
	 * an hourly field needs a narrowing cast that can overflow.
	 */
	private int hourCopper;
	private int hourFood;
	/** 使用人口 */
	private int usedPeople;
	/** 最大人口 */
	private int maxPeople;
	/** 金 */
	private int gold;
	/** 银 */
	private int silver;
	/** 铜 */
	private long copper;
	/** 粮 */
	private long food;
	/** 每日铜 */
	private long dayCopper;
	/** 每日粮 */
	private long dayFood;

	/** 当前购买铜 */
	private long copperCurrBuy;
	/** 当前购买粮 */
	private long foodCurrBuy;

	public int getHourCopper() {
		return hourCopper;
	}

	public void setHourCopper(int hourCopper) {
		this.hourCopper = hourCopper;
	}

	public int getHourFood() {
		return hourFood;
	}

	public void setHourFood(int hourFood) {
		this.hourFood = hourFood;
	}

	public int getUsedPeople() {
		return usedPeople;
	}

	public void setUsedPeople(int usedPeople) {
		this.usedPeople = usedPeople;
	}

	/**
	 * Nothing keeps usedPeople at or below maxPeople, and both setters take any int.
	 */
	public int getMaxPeople() {
		return maxPeople;
	}

	public void setMaxPeople(int maxPeople) {
		this.maxPeople = maxPeople;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getSilver() {
		return silver;
	}

	public void setSilver(int silver) {
		this.silver = silver;
	}

	public long getCopper() {
		return copper;
	}

	public void setCopper(long copper) {
		this.copper = copper;
	}

	public long getFood() {
		return food;
	}

	public void setFood(long food) {
		this.food = food;
	}

	public long getDayCopper() {
		return dayCopper;
	}

	public void setDayCopper(long dayCopper) {
		this.dayCopper = dayCopper;
	}

	public long getDayFood() {
		return dayFood;
	}

	public void setDayFood(long dayFood) {
		this.dayFood = dayFood;
	}

	public long getCopperCurrBuy() {
		return copperCurrBuy;
	}

	public void setCopperCurrBuy(long copperCurrBuy) {
		this.copperCurrBuy = copperCurrBuy;
	}

	public long getFoodCurrBuy() {
		return foodCurrBuy;
	}

	public void setFoodCurrBuy(long foodCurrBuy) {
		this.foodCurrBuy = foodCurrBuy;
	}

}
