/*
 * Records a troop gain for one hero: its id, the troop count before the gain, and the amount
 * added.
 */
package com.common.valueObject;

public class TroopAddBean {
	/** 部将id */
	private int heroId;
	/** 当前兵力 */
	private int preTroop;
	/** 增加兵力 */
	private int addTroop;

	public int getHeroId() {
		return heroId;
	}

	public void setHeroId(int heroId) {
		this.heroId = heroId;
	}

	public int getPreTroop() {
		return preTroop;
	}

	public void setPreTroop(int preTroop) {
		this.preTroop = preTroop;
	}

	/**
	 * The new total is not stored, so a caller computes it: 200 plus 50 gives 250.
	 */
	public int getAddTroop() {
		return addTroop;
	}

	public void setAddTroop(int addTroop) {
		this.addTroop = addTroop;
	}

}
