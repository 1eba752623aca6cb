/*
 * Holds the rule for one upgrade count: the attribute boost, the base success rate, the rate each
 * success item adds, and the cap on how many such items can be used.
 */
package com.common.valueObject;

public class UpgradeRuleBean {

	/** 强化次数 */
	private int count;
	/** 强化增加属性 */
	private int boostAtt;
	/** 强化成功率 */
	private int successRate;
	/** 增加的成功率 */
	private int addSuccessRate;
	/** 可使用的成功率道具数量上限 */
	private int applySuccessItemLimit;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getBoostAtt() {
		return boostAtt;
	}

	public void setBoostAtt(int boostAtt) {
		this.boostAtt = boostAtt;
	}

	public int getSuccessRate() {
		return successRate;
	}

	public void setSuccessRate(int successRate) {
		this.successRate = successRate;
	}

	/**
	 * The rates are stored as separate ints. No method here adds addSuccessRate to successRate or
	 * applies the item cap.
	 */
	public int getAddSuccessRate() {
		return addSuccessRate;
	}

	public void setAddSuccessRate(int addSuccessRate) {
		this.addSuccessRate = addSuccessRate;
	}

	public int getApplySuccessItemLimit() {
		return applySuccessItemLimit;
	}

	public void setApplySuccessItemLimit(int applySuccessItemLimit) {
		this.applySuccessItemLimit = applySuccessItemLimit;
	}

}
