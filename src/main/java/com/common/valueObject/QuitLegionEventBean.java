package com.common.valueObject;

/**
 * Setter-only event record. time stays 0 if setTime is never called.
 */
public class QuitLegionEventBean {

	private String playerName;
	private long time;

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
