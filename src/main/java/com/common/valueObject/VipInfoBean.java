/*
 * Describes one VIP level: its needPayGold amount and a main and a detailed description text.
 */
package com.common.valueObject;

public class VipInfoBean {

	private int level;
	private int needPayGold;
	private String mainDesc;
	private String detailDesc;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Stored as given, and nothing here compares it with a player's total or orders the levels.
	 */
	public int getNeedPayGold() {
		return needPayGold;
	}

	public void setNeedPayGold(int needPayGold) {
		this.needPayGold = needPayGold;
	}

	public String getMainDesc() {
		return mainDesc;
	}

	public void setMainDesc(String mainDesc) {
		this.mainDesc = mainDesc;
	}

	public String getDetailDesc() {
		return detailDesc;
	}

	public void setDetailDesc(String detailDesc) {
		this.detailDesc = detailDesc;
	}

}
