/*
 * Arena challenge against another player: submit sends the opponent's player id and the chosen
 * hero ids in one request. No march time applies and no strength is needed.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.AthleticPlayer;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;

public class ArenaChanllenageMission extends Mission {
	private AthleticPlayer player;

	public ArenaChanllenageMission(AthleticPlayer player,
			SimpleHeroBean[] beans) {
		super(Mission.MISSION_ARENA_CHANLLENAGE, beans);
		this.player = player;
	}

	public void submit(HeroBean[] beans) {
		// The opponent comes from the stored player; only the heroes' ids are sent, joined by
		// getHeroIds into one comma list.
		GameMIDlet.getGameNet().getFactory().athletics_attack(player.getPlayerId(),
				getHeroIds(beans));
	}

	public String getTargetName() {
		return player.getPlayerName();
	}

	public int getMarchSeconds(HeroBean[] heroes) {
		return 0;
	}

	public boolean isNeedStrength() {
		return false;
	}
}
