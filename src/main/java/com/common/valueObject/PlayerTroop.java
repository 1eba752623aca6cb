/*
 * Value object holding a troopId with its count, both plain ints that are set separately.
 */
package com.common.valueObject;

public class PlayerTroop {

	private int count;
	private int troopId;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTroopId() {
		return troopId;
	}

	public void setTroopId(int troopId) {
		this.troopId = troopId;
	}
}
