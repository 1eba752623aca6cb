/*
 * Wraps one sweep info bean, null until setSweepInfo stores it.
 */
package com.common.events;

import com.common.valueObject.SweepInfoBean;

public class SweepInfoUpdate {

	private SweepInfoBean sweepInfo;

	public void setSweepInfo(SweepInfoBean sweepInfo) {
		this.sweepInfo = sweepInfo;
	}

	public SweepInfoBean getSweepInfo() {
		return sweepInfo;
	}
}
