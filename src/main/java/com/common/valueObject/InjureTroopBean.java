/*
 * Value object holding two counts, deathCount and goodCount, which are set independently.
 */
package com.common.valueObject;

public class InjureTroopBean {

	private int deathCount;
	private int goodCount;

	public void setDeathCount(int deathCount) {
		this.deathCount = deathCount;
	}

	public void setGoodCount(int goodCount) {
		this.goodCount = goodCount;
	}
}
