/*
 * Tells the client how many game points the player needs to spend, as a single int that reads 0
 * until set.
 */
package com.common.controller.common;

import framework.server.game.ControllerResponse;

/**
 * 玩家需要花费的游戏点
 */
public class GoldNeedResponse extends ControllerResponse {
	
	/**
	 * 需要的游戏点
	 */
	private int needGolds;

	public void setNeedGolds(int needGolds) {
		this.needGolds = needGolds;
	}

	public int getNeedGolds() {
		return needGolds;
	}

}
