/*
 * Holds a battle result as an integer city type and two flags, attack win and second battle.
 */
package com.common.events;

public class BattleStationResultUpdate {

	private int cityType;
	/**
	 * Both flags default to false, so an unset result reads attackWin false and secBattle false.
	 */
	private boolean attackWin;
	private boolean secBattle;

	public void setCityType(int cityType) {
		this.cityType = cityType;
	}

	public int getCityType() {
		return cityType;
	}

	public void setAttackWin(boolean attackWin) {
		this.attackWin = attackWin;
	}

	public boolean getAttackWin() {
		return attackWin;
	}

	public void setSecBattle(boolean secBattle) {
		this.secBattle = secBattle;
	}

	public boolean getSecBattle() {
		return secBattle;
	}
}
