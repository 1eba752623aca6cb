/*
 * Joins a PVP battle by id on the attack or defence side. submit stores the heroes for
 * getBattleHeros, then sends the battle id, the side, the manager's last fief id and the hero ids.
 * The action name is shown as the target, and there is no march time.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

/**
 * pvp战斗类型
 * 
 *  
 */
public class PVPBattleMission extends Mission {
	private int pvpBattleId;
	private boolean isAttack;
 
	public PVPBattleMission(SimpleHeroBean[] beans, int pvpBattleId,
			boolean isAttack) {
		super(Mission.MISSION_PVP_BATTLE, beans);
		this.pvpBattleId = pvpBattleId;
		this.isAttack = isAttack;
	}

	public void submit(HeroBean[] beans) {
		this.battleHeroBeans = beans;
		GameMIDlet.getGameNet().getFactory().pvpBattle_joinPvpBattle(pvpBattleId, isAttack,
				FieldManager.getInstance().getLastId(), getHeroIds(beans));
	}

	public String getTargetName() {
		return super.getActionName();
	}

	public String getMissioName() {
		return super.getMissioName();
	}

	public int getMarchSeconds(HeroBean[] heroes) {
		return 0;
	}
}
