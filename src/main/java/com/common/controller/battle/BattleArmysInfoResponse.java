/*
 * Pairs the attacking and defending sides of a battle as two PlayerBattleBean arrays.
 */
package com.common.controller.battle;

import com.common.valueObject.PlayerBattleBean;

import framework.server.game.ControllerResponse;

/**
 * 相互攻击方信息Response
 */
public class BattleArmysInfoResponse extends ControllerResponse {
	/**
	 * 攻击方信息
	 */
	private PlayerBattleBean[] attackPlayers;
	/**
	 * 防御方信息
	 */
	private PlayerBattleBean[] defendPlayers;

	/**
	 * The two arrays are set separately and never compared, so one side may be null while the
	 * other is filled; each given array is kept by reference.
	 */
	public void setAttackPlayers(PlayerBattleBean[] attackPlayers) {
		this.attackPlayers = attackPlayers;
	}

	public PlayerBattleBean[] getAttackPlayers() {
		return attackPlayers;
	}

	public void setDefendPlayers(PlayerBattleBean[] defendPlayers) {
		this.defendPlayers = defendPlayers;
	}

	public PlayerBattleBean[] getDefendPlayers() {
		return defendPlayers;
	}
}
