/*
 * Holds the remaining training-ground count and its gold cost, both stored and returned unchanged.
 */
package com.common.valueObject;

public class TrainPlaceDataBean {
	/**练兵所剩次数*/
	private int trainPlace;
	/**所需元宝*/
	private int gold;
	public int getTrainPlace() {
		return trainPlace;
	}
	public void setTrainPlace(int trainPlace) {
		this.trainPlace = trainPlace;
	}
	public int getGold() {
		return gold;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	
}
