/*
 * Pairs a march bean with an integer update type.
 */
package com.common.events;

import com.common.valueObject.MarchBean;

public class MarchUpdate {

	private MarchBean march;
	/**
	 * Zero by default; any int value is stored.
	 */
	private int updateType;

	public void setMarch(MarchBean march) {
		this.march = march;
	}

	public MarchBean getMarch() {
		return march;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}

}
