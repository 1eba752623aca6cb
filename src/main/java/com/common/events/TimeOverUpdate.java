/*
 * Pairs an integer update type with an over flag.
 */
package com.common.events;

public class TimeOverUpdate {

	private int updateType;
	/**
	 * False until setOver is called.
	 */
	private boolean over;

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setOver(boolean over) {
		this.over = over;
	}

	public boolean getOver() {
		return over;
	}
}
