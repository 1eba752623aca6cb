/*
 * Pairs a fief data bean with an integer update type; the setters store their arguments without
 * any check.
 */
package com.common.events;

import com.common.valueObject.FiefDataBean;

public class FiefDataUpdate {

	private FiefDataBean fiefData;
	/**
	 * Zero unless set.
	 */
	private int updateType;

	public void setFiefData(FiefDataBean fiefData) {
		this.fiefData = fiefData;
	}

	public FiefDataBean getFiefData() {
		return fiefData;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}
}
