/*
 * Holds one strengthening band as a start level, an end level and a safe-success rate, all plain
 * ints starting at 0.
 */
package com.common.valueObject;

public class EquipStrenthBean {
	/**
	 * 开始等级
	 */
	private int startLv;
	
	/**
	 * 结束等级
	 */
	private int endLv;
	
	/**
	 * 安全强化成功率
	 */
	private int safeSuccessRate;

	public int getStartLv() {
		return startLv;
	}

	public void setStartLv(int startLv) {
		this.startLv = startLv;
	}

	public int getEndLv() {
		return endLv;
	}

	public void setEndLv(int endLv) {
		this.endLv = endLv;
	}

	public int getSafeSuccessRate() {
		return safeSuccessRate;
	}

	public void setSafeSuccessRate(int safeSuccessRate) {
		this.safeSuccessRate = safeSuccessRate;
	}
}
