/*
 * Write-only record of a title change: leader and player name strings, a long time value and an
 * int title, stored as given.
 */
package com.common.valueObject;

public class TitleChangeEventBean {

	private String leader;
	private String playerName;
	private long time;
	private int title;

	public void setLeader(String leader) {
		this.leader = leader;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTitle(int title) {
		this.title = title;
	}
}
