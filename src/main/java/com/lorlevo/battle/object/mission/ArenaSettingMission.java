/*
 * Arena line-up setup rather than a fight: the mission is built with no defender heroes, so
 * getDefences returns null, and submit only sends the chosen hero ids.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;

public class ArenaSettingMission extends Mission {
	private String targetName;
	
	public ArenaSettingMission(String targetName) {
		super(Mission.MISSION_ARENA_SETTING, null);
		this.targetName = targetName;
	}
	
	
	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().athletics_chooseBattleHeros(getHeroIds(beans));
	}
	
	public String getTargetName() {
		return targetName;
	}
	
	public int getMarchSeconds(HeroBean[] heroes) {
		return 0;
	}	
	
	public boolean isNeedStrength() {
		return false;
	}

}
