/*
 * Write-only data holder for a player summary: level, player name, and nation name and flag
 * strings, each stored exactly as passed to its setter.
 */
package com.common.valueObject;

public class SimplePlayerBean {

	private int level;
	private String nationFlag;
	private String nationName;
	private String playerName;

	public void setLevel(int level) {
		this.level = level;
	}

	public void setNationFlag(String nationFlag) {
		this.nationFlag = nationFlag;
	}

	public void setNationName(String nationName) {
		this.nationName = nationName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
}
