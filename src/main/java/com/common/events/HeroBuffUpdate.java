/*
 * Carries a buff bean with a fief id, a hero id and an update type, all stored as given.
 */
package com.common.events;

import com.common.valueObject.BufferBean;

public class HeroBuffUpdate {

	/**
	 * Both ids default to zero and are not checked against each other or against the buff.
	 */
	private int fiefId;
	private int heroId;
	private BufferBean buff;
	private int updateType;

	public void setBuff(BufferBean buff) {
		this.buff = buff;
	}

	public BufferBean getBuff() {
		return buff;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public int getFiefId() {
		return fiefId;
	}

	public void setHeroId(int heroId) {
		this.heroId = heroId;
	}

	public int getHeroId() {
		return heroId;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}

}
