/*
 * Bundles three BattleFieldBean arrays into one object: battles, alarms and legion battles. Each
 * array is held by reference and is null until its setter runs, so readers must handle a missing
 * list as well as an empty one.
 */
package com.common.valueObject;

public class MilitaryDataBean {
	private BattleFieldBean[] battles;
	
	private BattleFieldBean[] alarms;
	
	private BattleFieldBean[] legionBattles;//军团战

	public BattleFieldBean[] getBattles() {
		return battles;
	}

	public void setBattles(BattleFieldBean[] battles) {
		this.battles = battles;
	}

	public BattleFieldBean[] getAlarms() {
		return alarms;
	}

	public void setAlarms(BattleFieldBean[] alarms) {
		this.alarms = alarms;
	}

	public BattleFieldBean[] getLegionBattles() {
		return legionBattles;
	}

	public void setLegionBattles(BattleFieldBean[] legionBattles) {
		this.legionBattles = legionBattles;
	}
	
	
}
