/*
 * Wraps one player exer bean; setPlayerExer stores it and getPlayerExer returns that same
 * reference.
 */
package com.common.events;

import com.common.valueObject.PlayerExerBean;

public class PlayerExerUpdate {

	private PlayerExerBean playerExer;

	public void setPlayerExer(PlayerExerBean playerExer) {
		this.playerExer = playerExer;
	}

	public PlayerExerBean getPlayerExer() {
		return playerExer;
	}
}
