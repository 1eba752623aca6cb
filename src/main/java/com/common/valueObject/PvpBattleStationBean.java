/*
 * Holds one PVP battle station's data: the attacking and defending march arrays, a start time, an
 * end time and the battle id. Each value sits in a private field with a plain getter and setter,
 * and nothing checks one field against another.
 */
package com.common.valueObject;

public class PvpBattleStationBean {

	/** 攻方部将 */
	private MarchHeroesBean[] attackMarches;
	/** 防守部将 */
	private MarchHeroesBean[] defendMarches;
	/** 开战时间开始 */
	private long startTime;
	/** 开战时间结束 */
	private long endTime;

	/** 挑战战场id */
	private int battleId;

	public int getBattleId() {
		return battleId;
	}

	public void setBattleId(int battleId) {
		this.battleId = battleId;
	}

	/**
	 * Returns the stored array reference itself, so changes made through it show up in this bean.
	 */
	public MarchHeroesBean[] getAttackMarches() {
		return attackMarches;
	}

	public void setAttackMarches(MarchHeroesBean[] attackMarches) {
		this.attackMarches = attackMarches;
	}

	public MarchHeroesBean[] getDefendMarches() {
		return defendMarches;
	}

	public void setDefendMarches(MarchHeroesBean[] defendMarches) {
		this.defendMarches = defendMarches;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

}
