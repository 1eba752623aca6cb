/*
 * Holds a battle id, a long battle time and a flag for the end of troop configuration.
 */
package com.common.events;

public class PvpBattleUpdate {

	private int battleId;
	/**
	 * Kept as a long with no unit conversion; zero when unset.
	 */
	private long battleTime;
	/**
	 * False by default.
	 */
	private boolean troopConfigEnd;

	public void setBattleId(int battleId) {
		this.battleId = battleId;
	}

	public int getBattleId() {
		return battleId;
	}

	public void setBattleTime(long battleTime) {
		this.battleTime = battleTime;
	}

	public long getBattleTime() {
		return battleTime;
	}

	public void setTroopConfigEnd(boolean troopConfigEnd) {
		this.troopConfigEnd = troopConfigEnd;
	}

	public boolean getTroopConfigEnd() {
		return troopConfigEnd;
	}

}
