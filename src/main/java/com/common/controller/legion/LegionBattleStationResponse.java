/*
 * Holds a single LegionBattleStationBean on a ControllerResponse; the getter returns the reference
 * last given to the setter, or null if none was given.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionBattleStationBean;

import framework.server.game.ControllerResponse;

public class LegionBattleStationResponse extends ControllerResponse 
{
	private LegionBattleStationBean battleStation;

	public void setBattleStation(LegionBattleStationBean battleStation) 
	{
		this.battleStation = battleStation;
	}

	public LegionBattleStationBean getBattleStation() 
	{
		return battleStation;
	}

}
