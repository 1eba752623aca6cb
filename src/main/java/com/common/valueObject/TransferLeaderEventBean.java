/*
 * Write-only record of a leader transfer: leader and player name strings plus a long time value,
 * stored as given.
 */
package com.common.valueObject;

public class TransferLeaderEventBean {

	private String leader;
	private String playerName;
	private long time;

	public void setLeader(String leader) {
		this.leader = leader;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
