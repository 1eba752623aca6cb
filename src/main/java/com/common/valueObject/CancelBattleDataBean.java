/*
 * Carries a daily limit count and a gold price as two plain ints, set and read without checks.
 */
package com.common.valueObject;

public class CancelBattleDataBean {

	private int dayLimitCount;

	private int needGold;

	public int getDayLimitCount() {
		return dayLimitCount;
	}

	public void setDayLimitCount(int dayLimitCount) {
		this.dayLimitCount = dayLimitCount;
	}

	public int getNeedGold() {
		return needGold;
	}

	public void setNeedGold(int needGold) {
		this.needGold = needGold;
	}

}
