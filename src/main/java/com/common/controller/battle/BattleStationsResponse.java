/*
 * Lists the bunker occupation state across a battlefield as a BattleStationBean array, kept by
 * reference and null until set.
 */
package com.common.controller.battle;

import com.common.valueObject.BattleStationBean;

import framework.server.game.ControllerResponse;

/**
 * 获取战斗占领信息
 */
public class BattleStationsResponse extends ControllerResponse {

	/**
	 * 战场碉堡占领信息
	 */
	private BattleStationBean[] battleStations;

	public void setBattleStations(BattleStationBean[] battleStations) {
		this.battleStations = battleStations;
	}

	public BattleStationBean[] getBattleStations() {
		return battleStations;
	}

}
