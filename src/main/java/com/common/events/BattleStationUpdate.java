/*
 * Pairs a battle station bean with an integer update type; setters store values unchecked and both
 * start null and zero.
 */
package com.common.events;

import com.common.valueObject.BattleStationBean;

public class BattleStationUpdate {

	private BattleStationBean battleStation;
	/**
	 * Any int is accepted; zero if setUpdateType is never called.
	 */
	private int updateType;

	public void setBattleStation(BattleStationBean battleStation) {
		this.battleStation = battleStation;
	}

	public BattleStationBean getBattleStation() {
		return battleStation;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}
}
