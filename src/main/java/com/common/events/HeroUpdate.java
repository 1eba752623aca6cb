/*
 * Pairs a hero bean with a fief id and an update type; each setter stores its argument unchanged.
 */
package com.common.events;

import com.common.valueObject.HeroBean;

public class HeroUpdate {

	private int fiefId;
	/**
	 * Null until setHerBean is called; the accessors use the same name as the field.
	 */
	private HeroBean herBean;
	private int updateType;

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public int getFiefId() {
		return fiefId;
	}

	public void setHerBean(HeroBean herBean) {
		this.herBean = herBean;
	}

	public HeroBean getHerBean() {
		return herBean;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}
}
