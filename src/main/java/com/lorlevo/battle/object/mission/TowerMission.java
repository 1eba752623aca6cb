/*
 * Single tower fight: submit sends only the given fief id and the hero ids, not the tower NPC. The
 * NPC supplies both the target name and the mission name, and no march time applies.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.TowerNpc;
import com.lorlevo.GameMIDlet;

public class TowerMission extends Mission {
	private int fiefId;
	private TowerNpc towerNpc;
	
	public TowerMission(int fiefId, TowerNpc towerNpc,
			SimpleHeroBean[] beans) {
		super(Mission.MISSION_TOWER, beans);
		this.fiefId = fiefId;
		this.towerNpc = towerNpc;
	}
	
	
	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().tower_attack(fiefId,  getHeroIds(beans));
	}
	
	public String getTargetName() {
		return towerNpc.getMissionName();
	}
	
	public String getMissioName() {
		return towerNpc.getName();
	}
	public int getMarchSeconds(HeroBean[] heroes) {
		return 0;
	}

}
