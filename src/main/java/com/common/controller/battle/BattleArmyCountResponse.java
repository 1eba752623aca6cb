/*
 * Reports two plain counts for a battle, attackers and defenders; both are independent ints that
 * read 0 until their setters run.
 */
package com.common.controller.battle;

import framework.server.game.ControllerResponse;

/**
 * 相互攻击方数量Response
 */
public class BattleArmyCountResponse extends ControllerResponse {
	/**
	 * 攻击方数量
	 */
	private int attacks;
	/**
	 * 防御方数量
	 */
	private int defends;

	public void setAttacks(int attacks) {
		this.attacks = attacks;
	}

	public int getAttacks() {
		return attacks;
	}

	public void setDefends(int defends) {
		this.defends = defends;
	}

	public int getDefends() {
		return defends;
	}

}
