/*
 * Pairs a fief id with an array of player troops.
 */
package com.common.events;

import com.common.valueObject.PlayerTroop;

public class InjureTroopsUpdate {

	private int fiefId;
	private PlayerTroop[] playerTroops;

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public int getFiefId() {
		return fiefId;
	}

	/**
	 * Keeps the caller's array reference, so later changes to that array show through
	 * getPlayerTroops.
	 */
	public void setPlayerTroops(PlayerTroop[] playerTroops) {
		this.playerTroops = playerTroops;
	}

	public PlayerTroop[] getPlayerTroops() {
		return playerTroops;
	}
}
