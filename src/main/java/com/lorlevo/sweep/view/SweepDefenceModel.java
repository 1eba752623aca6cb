/*
 * Callback through which a sweep row asks for its sweep's defence list.
 */
package com.lorlevo.sweep.view;

import com.common.valueObject.SweepBean;

public interface SweepDefenceModel {

	public void requestDefenceList(SweepBean sweepBean);
	
}
