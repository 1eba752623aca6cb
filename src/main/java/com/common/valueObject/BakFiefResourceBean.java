/*
 * Holds a fief's per-hour copper and food figures as plain ints with unchecked setters.
 */
package com.common.valueObject;

public class BakFiefResourceBean {
	
	private int hourCopper;

	private int hourFood;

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

}
