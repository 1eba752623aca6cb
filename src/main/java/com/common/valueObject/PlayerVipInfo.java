/*
 * Holds a player's VIP level, current and needed payment gold, a vipCureFundParam value, a hero
 * cap, and an array of VipInfoBean entries. All of these have plain getters and setters.
 */
package com.common.valueObject;

public class PlayerVipInfo {

	private int vipLevel;//当前VIP等级
	private int currPayGold;//当前充值元宝
	private int needPayGold;//下一级VIP需要元宝
	private int vipCureFundParam;
	private int maxHeroCount;//武将上限
	
	/**
	 * Starts null. setVipInfos keeps the caller's array itself, so later edits to that array show
	 * through getVipInfos.
	 */
	private VipInfoBean[] vipInfos;

	public int getVipLevel() {
		return vipLevel;
	}
	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}
	public int getCurrPayGold() {
		return currPayGold;
	}
	public void setCurrPayGold(int currPayGold) {
		this.currPayGold = currPayGold;
	}
	public int getNeedPayGold() {
		return needPayGold;
	}
	public void setNeedPayGold(int needPayGold) {
		this.needPayGold = needPayGold;
	}
	public VipInfoBean[] getVipInfos() {
		return vipInfos;
	}
	public void setVipInfos(VipInfoBean[] vipInfos) {
		this.vipInfos = vipInfos;
	}
	public int getVipCureFundParam() {
		return vipCureFundParam;
	}
	public void setVipCureFundParam(int vipCureFundParam) {
		this.vipCureFundParam = vipCureFundParam;
	}
	public int getMaxHeroCount() {
		return maxHeroCount;
	}
	public void setMaxHeroCount(int maxHeroCount) {
		this.maxHeroCount = maxHeroCount;
	}
}
