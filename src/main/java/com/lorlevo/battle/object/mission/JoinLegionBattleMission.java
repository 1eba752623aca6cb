/*
 * Joins a legion battle: submit sends the battle id from the station bean, the manager's last fief
 * id and the hero ids. There is no march time, and the action name is shown as the target.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class JoinLegionBattleMission extends Mission {
	private String target;
	private LegionBattleStationBean legionBattleStation;
	
	public JoinLegionBattleMission(SimpleHeroBean[] beans, LegionBattleStationBean legionBattleStation) {
		super(Mission.MISSION_LEGION_BATTLE, beans);
		this.legionBattleStation = legionBattleStation;
	}
	
	
	public String getTargetName() {
		return super.getActionName();
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().legion_joinLegionBattle(legionBattleStation
				.getBattleId(), FieldManager.getInstance().getLastId(), getHeroIds(beans));
	}

	public int getMarchSeconds(HeroBean[] heroes) {
		return 0;
	}

	/**
	 * Left empty, so no preview request is sent for legion battles.
	 */
	public void previewBattle(int fiefId, String heroIds) {
	}
}
