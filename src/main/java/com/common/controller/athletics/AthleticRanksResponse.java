/*
 * Carries the athletics rank list back to the caller as an array of AthleticPlayer entries, which
 * is set once and read back unchanged.
 */
package com.common.controller.athletics;

import com.common.valueObject.AthleticPlayer;

import framework.server.game.ControllerResponse;

/**
 * 获取演武排行榜信息Response
 */
public class AthleticRanksResponse extends ControllerResponse {
	/**
	 * 当前排名玩家信息
	 */
	private AthleticPlayer[] rankPlayers;

	public void setRankPlayers(AthleticPlayer[] rankPlayers) {
		this.rankPlayers = rankPlayers;
	}

	public AthleticPlayer[] getRankPlayers() {
		return rankPlayers;
	}

}
