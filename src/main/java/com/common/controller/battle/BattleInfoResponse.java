/*
 * Splits a player's battle view into three separate BattleFieldBean lists: alarms, region
 * occupation battles and legion campaign battles. Each list is set on its own and returned as the
 * same array the caller passed in; any list left unset reads null.
 */
package com.common.controller.battle;

import com.common.valueObject.BattleFieldBean;

import framework.server.game.ControllerResponse;

/**
 * 获取玩家自身的攻击信息和报警信息Response
 */
public class BattleInfoResponse extends ControllerResponse {
	/**
	 * 警报
	 */
	private BattleFieldBean[] alarms;
	/**
	 * 地区占领
	 */
	private BattleFieldBean[] battles;
	/**
	 * 军团征伐
	 */
	private BattleFieldBean[] legionBattles;

	public void setAlarms(BattleFieldBean[] alarms) {
		this.alarms = alarms;
	}

	public BattleFieldBean[] getAlarms() {
		return alarms;
	}

	public void setBattles(BattleFieldBean[] battles) {
		this.battles = battles;
	}

	public BattleFieldBean[] getBattles() {
		return battles;
	}

	public void setLegionBattles(BattleFieldBean[] legionBattles) {
		this.legionBattles = legionBattles;
	}

	public BattleFieldBean[] getLegionBattles() {
		return legionBattles;
	}

}
