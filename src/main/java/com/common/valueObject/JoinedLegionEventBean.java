/*
 * Value object recording a legion name, a player name and a long time, all filled through setters.
 */
package com.common.valueObject;

public class JoinedLegionEventBean {

	private String legionName;
	private String playerName;
	private long time;

	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
