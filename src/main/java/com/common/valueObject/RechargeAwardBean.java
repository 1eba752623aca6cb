/*
 * Pairs a recharge amount with a text description of its reward, each kept through a plain getter
 * and setter.
 */
package com.common.valueObject;

public class RechargeAwardBean {

	/** 金额 */
	private int amount;
	/** 奖励描述 */
	private String awardDesc;
	

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

}
