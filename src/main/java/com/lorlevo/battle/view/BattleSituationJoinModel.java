/*
 * Contract with join and remove operations, each taking a battle station bean.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.BattleStationBean;

public interface BattleSituationJoinModel {

	public void join(BattleStationBean battleStation);
	
	public void remove(BattleStationBean battleStation);
}
