/*
 * Starts automatic tower runs: submit records the heroes, hands their id list to the tower view,
 * then sends the start request, which carries no hero ids itself.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.practise.view.TowerView;

public class AutoTowerMission extends Mission {
	private TowerView  instance;
	
 
	
	public AutoTowerMission(SimpleHeroBean[] beans, TowerView instance) {
		super(Mission.MISSION_AUTO_TOWER, beans);
		
		this.instance = instance;
	}
	
	public void submit(HeroBean[] beans) {
		// Keeping the heroes here is what lets getBattleHeros return them for this mission.
		this.battleHeroBeans = beans;
		instance.setHeroIds(getHeroIds(beans));
		GameMIDlet.getGameNet().getFactory().tower_starAuto();
	}
	
	public String getTargetName() {
		// There is no named opponent, so the type's action name from BattleInfo is shown as the
		// target.
		return super.getActionName();
	}
	
	public String getMissioName() {
		return super.getMissioName();
	}
	public int getMarchSeconds(HeroBean[] heroes) {
		return 0;
	}
	

}
