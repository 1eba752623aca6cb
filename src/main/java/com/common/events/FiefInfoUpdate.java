/*
 * Wraps one fief info bean, null until setFief stores it.
 */
package com.common.events;

import com.common.valueObject.FiefInfoBean;

public class FiefInfoUpdate {

	private FiefInfoBean fief;

	public void setFief(FiefInfoBean fief) {
		this.fief = fief;
	}

	public FiefInfoBean getFief() {
		return fief;
	}
}
