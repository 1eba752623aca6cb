/*
 * Holds the remaining sweep count together with the array of sweep entries, both stored and
 * returned as given.
 */
package com.common.valueObject;

public class SweepInfoBean {
	
	/** 剩余可扫荡次数*/
	private int remains;
	/** 扫荡信息*/
	private SweepBean[] sweeps;
	
	public int getRemains() {
		return remains;
	}

	public void setRemains(int remains) {
		this.remains = remains;
	}

	public SweepBean[] getSweeps() {
		return sweeps;
	}

	public void setSweeps(SweepBean[] sweeps) {
		this.sweeps = sweeps;
	}
}
