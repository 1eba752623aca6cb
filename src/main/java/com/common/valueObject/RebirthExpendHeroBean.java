/*
 * Value object holding two ints, count and heroCount, each set and read through its own accessors.
 */
package com.common.valueObject;

public class RebirthExpendHeroBean {

	private int count;
	private int heroCount;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getHeroCount() {
		return heroCount;
	}

	public void setHeroCount(int heroCount) {
		this.heroCount = heroCount;
	}
}
