/*
 * Wraps a single PvpBattleStationBean for a reply; the setter keeps the given reference and the
 * getter returns it, null until set.
 */
package com.common.controller.pvp;

import com.common.valueObject.PvpBattleStationBean;

import framework.server.game.ControllerResponse;

public class PvpBattleStationResponse extends ControllerResponse {
	private PvpBattleStationBean battleStationBean;

	public void setBattleStationBean(PvpBattleStationBean battleStationBean) {
		this.battleStationBean = battleStationBean;
	}

	public PvpBattleStationBean getBattleStationBean() {
		return battleStationBean;
	}
	
	
}
