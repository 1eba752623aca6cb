/*
 * Bundles an array of ExerBean entries with a main description text and a dayTimes count in one
 * mutable holder.
 */
package com.common.valueObject;

public class ExerDataBean {
	/**
	 * Returned by reference, not copied, and null until setExers is called.
	 */
	private ExerBean[] exers;
	
	private String mainDesc;
	
	private int dayTimes;

	public ExerBean[] getExers() {
		return exers;
	}

	public void setExers(ExerBean[] exers) {
		this.exers = exers;
	}

	public String getMainDesc() {
		return mainDesc;
	}

	public void setMainDesc(String mainDesc) {
		this.mainDesc = mainDesc;
	}

	public int getDayTimes() {
		return dayTimes;
	}

	public void setDayTimes(int dayTimes) {
		this.dayTimes = dayTimes;
	}
	
}
