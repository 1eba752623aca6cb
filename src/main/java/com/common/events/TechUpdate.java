/*
 * Wraps one tech bean, null until setTech stores it.
 */
package com.common.events;

import com.common.valueObject.TechBean;

public class TechUpdate {

	private TechBean tech;

	public void setTech(TechBean tech) {
		this.tech = tech;
	}

	public TechBean getTech() {
		return tech;
	}

}
