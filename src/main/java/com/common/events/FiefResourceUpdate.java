/*
 * Pairs an integer fief id with a BakFiefResourceBean, each set on its own.
 */
package com.common.events;

import com.common.valueObject.BakFiefResourceBean;

public class FiefResourceUpdate {

	/**
	 * Zero by default; it is not checked against the bean.
	 */
	private int fiefId;
	private BakFiefResourceBean fiefResource;

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public int getFiefId() {
		return fiefId;
	}

	public void setFiefResource(BakFiefResourceBean fiefResource) {
		this.fiefResource = fiefResource;
	}

	public BakFiefResourceBean getFiefResource() {
		return fiefResource;
	}
}
