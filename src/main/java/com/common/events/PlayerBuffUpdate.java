/*
 * Pairs a buff bean with an integer update type; unlike FiefBuffUpdate and HeroBuffUpdate, it
 * carries no id.
 */
package com.common.events;

import com.common.valueObject.BufferBean;

public class PlayerBuffUpdate {

	private BufferBean buff;
	private int updateType;

	public void setBuff(BufferBean buff) {
		this.buff = buff;
	}

	public BufferBean getBuff() {
		return buff;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}

}
