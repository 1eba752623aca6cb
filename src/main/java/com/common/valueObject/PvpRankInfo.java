/*
 * Value object holding a player's id and name, a rankId, win and fail counts, and a winRate int.
 */
package com.common.valueObject;

public class PvpRankInfo {

	private int failTimes;
	private int playerId;
	private String playerName;
	private int rankId;
	/**
	 * winRate is stored as given; it is not computed from winTimes and failTimes here.
	 */
	private int winRate;
	private int winTimes;

	public void setFailTimes(int failTimes) {
		this.failTimes = failTimes;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getRankId() {
		return rankId;
	}

	public void setRankId(int rankId) {
		this.rankId = rankId;
	}

	public int getWinRate() {
		return winRate;
	}

	public void setWinRate(int winRate) {
		this.winRate = winRate;
	}

	public int getWinTimes() {
		return winTimes;
	}

	public void setWinTimes(int winTimes) {
		this.winTimes = winTimes;
	}
}
