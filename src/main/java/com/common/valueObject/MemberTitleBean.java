/*
 * Value object holding a titleId with a current count and a maximum count. The setters accept any
 * currCount, including one above maxCount.
 */
package com.common.valueObject;

public class MemberTitleBean {

	private int currCount;
	private int maxCount;
	private int titleId;

	public int getCurrCount() {
		return currCount;
	}

	public void setCurrCount(int currCount) {
		this.currCount = currCount;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public int getTitleId() {
		return titleId;
	}

	public void setTitleId(int titleId) {
		this.titleId = titleId;
	}
}
