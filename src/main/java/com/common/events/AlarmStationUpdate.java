/*
 * Pairs a battle station bean with an integer update type; both start unset, null and zero.
 */
package com.common.events;

import com.common.valueObject.BattleStationBean;

public class AlarmStationUpdate {

	private BattleStationBean alarmStation;
	/**
	 * No range check is made; any int is kept as given.
	 */
	private int updateType;

	public void setAlarmStation(BattleStationBean alarmStation) {
		this.alarmStation = alarmStation;
	}

	public BattleStationBean getAlarmStation() {
		return alarmStation;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}
}
