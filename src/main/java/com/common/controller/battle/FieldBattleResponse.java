/*
 * Returns battlefield entries as a BattleFieldBean array, the same element type BattleInfoResponse
 * uses for its lists; when unset it reads null.
 */
package com.common.controller.battle;

import com.common.valueObject.BattleFieldBean;

import framework.server.game.ControllerResponse;

/**
 * 获取战场信息Response
 */
public class FieldBattleResponse extends ControllerResponse {

	private BattleFieldBean[] battles;

	public void setBattles(BattleFieldBean[] battles) {
		this.battles = battles;
	}

	public BattleFieldBean[] getBattles() {
		return battles;
	}

}
