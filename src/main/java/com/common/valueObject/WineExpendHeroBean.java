/*
 * Write-only holder for two ints, a count and a heroCount.
 */
package com.common.valueObject;

public class WineExpendHeroBean {

	private int count;
	private int heroCount;

	public void setCount(int count) {
		this.count = count;
	}

	public void setHeroCount(int heroCount) {
		this.heroCount = heroCount;
	}
}
