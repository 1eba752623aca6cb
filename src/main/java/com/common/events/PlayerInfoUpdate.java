/*
 * Wraps one player info bean, which stays null until setPlayerInfo is called.
 */
package com.common.events;

import com.common.valueObject.PlayerInfoBean;

public class PlayerInfoUpdate {

	private PlayerInfoBean playerInfo;

	public void setPlayerInfo(PlayerInfoBean playerInfo) {
		this.playerInfo = playerInfo;
	}

	public PlayerInfoBean getPlayerInfo() {
		return playerInfo;
	}
}
