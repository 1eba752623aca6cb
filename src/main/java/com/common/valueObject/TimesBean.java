/*
 * Holds a single count of remaining sweeps, with a plain getter and setter.
 */
package com.common.valueObject;

public class TimesBean {
	
	/** 可扫荡次数*/
	private int sweepRemains;

	public int getSweepRemains() {
		return sweepRemains;
	}

	public void setSweepRemains(int sweepRemains) {
		this.sweepRemains = sweepRemains;
	}

}
