/*
 * Holds the occupation state of a single bunker as one BattleStationBean, the single-item
 * counterpart of the array in BattleStationsResponse; it is null until set.
 */
package com.common.controller.battle;

import com.common.valueObject.BattleStationBean;

import framework.server.game.ControllerResponse;

/**
 * 查看单个碉堡占领信息
 */
public class OneBattleStationResponse extends ControllerResponse {

	/**
	 * 单个碉堡占领信息
	 */
	private BattleStationBean battleStation;

	public void setBattleStation(BattleStationBean battleStation) {
		this.battleStation = battleStation;
	}

	public BattleStationBean getBattleStation() {
		return battleStation;
	}

}
