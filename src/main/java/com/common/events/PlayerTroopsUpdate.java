/*
 * Pairs a fief id with an array of player troops, the same shape as InjureTroopsUpdate.
 */
package com.common.events;

import com.common.valueObject.PlayerTroop;

public class PlayerTroopsUpdate {

	private int fiefId;
	private PlayerTroop[] playerTroops;

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public int getFiefId() {
		return fiefId;
	}

	/**
	 * Stores the caller's array reference without copying it.
	 */
	public void setPlayerTroops(PlayerTroop[] playerTroops) {
		this.playerTroops = playerTroops;
	}

	public PlayerTroop[] getPlayerTroops() {
		return playerTroops;
	}
}
