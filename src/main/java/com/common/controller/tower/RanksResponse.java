/*
 * Holds an array of PlayerRank on a ControllerResponse, kept and returned by the same reference.
 */
package com.common.controller.tower;

import com.common.valueObject.PlayerRank;

import framework.server.game.ControllerResponse;

public class RanksResponse extends ControllerResponse {
	
	private PlayerRank[] ranks;

	public void setRanks(PlayerRank[] ranks) {
		this.ranks = ranks;
	}
	public PlayerRank[] getRanks() {
		return ranks;
	}
}
