/*
 * Describes a buff change for one fief with the buff bean, the fief id and an update type, each
 * set independently.
 */
package com.common.events;

import com.common.valueObject.BufferBean;

public class FiefBuffUpdate {

	private int fiefId;
	private BufferBean buff;
	/**
	 * Any int is accepted; zero if never set.
	 */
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

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}
}
