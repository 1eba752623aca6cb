/*
 * Pairs a fief id with a produce info bean.
 */
package com.common.events;

import com.common.valueObject.ProduceInfoBean;

public class ProduceInfoUpdate {

	/**
	 * Zero by default; no check links it to the bean.
	 */
	private int fiefId;
	private ProduceInfoBean produceInfo;

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public int getFiefId() {
		return fiefId;
	}

	public void setProduceInfo(ProduceInfoBean produceInfo) {
		this.produceInfo = produceInfo;
	}

	public ProduceInfoBean getProduceInfo() {
		return produceInfo;
	}
}
