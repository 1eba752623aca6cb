/*
 * Holds an array of PlayerTroop on a ControllerResponse; the setter keeps the caller's array and
 * the getter returns that same object.
 */
package com.common.controller.troop;

import com.common.valueObject.PlayerTroop;

import framework.server.game.ControllerResponse;

public class PlayerTroopsResponse extends ControllerResponse {
	
	private PlayerTroop[] playerTroops;

	public void setPlayerTroops(PlayerTroop[] playerTroops) {
		this.playerTroops = playerTroops;
	}

	public PlayerTroop[] getPlayerTroops() {
		return playerTroops;
	}
}
