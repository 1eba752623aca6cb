/*
 * Controller response carrying a player name together with an exist flag. Both are stored as
 * given, and exist stays false until it is set.
 */
package com.common.controller.user;

import framework.server.game.ControllerResponse;

public class PlayerNameResponse extends ControllerResponse {

	private String playerName;
	private boolean exist;

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public boolean getExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}
}
