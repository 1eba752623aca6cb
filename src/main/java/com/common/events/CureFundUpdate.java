/*
 * Holds a cure fund and a max fund as two ints.
 */
package com.common.events;

public class CureFundUpdate {

	private int cureFund;
	/**
	 * Not checked against cureFund, so a cureFund above maxFund is accepted.
	 */
	private int maxFund;

	public void setCureFund(int cureFund) {
		this.cureFund = cureFund;
	}

	public int getCureFund() {
		return cureFund;
	}

	public void setMaxFund(int maxFund) {
		this.maxFund = maxFund;
	}

	public int getMaxFund() {
		return maxFund;
	}
}
