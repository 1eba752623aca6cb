/*
 * Gathers everything the athletics page shows into one response: the player's rank, attempts used
 * and allowed, award and cooldown times, award record text, the top-ranked player, hero ids,
 * report lines and opponents. Each field is filled only through its own setter and is read back as
 * stored, with no checks that link one field to another.
 */
package com.common.controller.athletics;

import com.common.valueObject.AthleticPlayer;

import framework.server.game.ControllerResponse;

/**
 * 获取演武页面Response
 */
public class AthleticsPageResponse extends ControllerResponse {
	/**
	 * 当前排名
	 */
	private int currRank;
	/**
	 * 当前已攻打的次数
	 */
	private int currTimes;
	/**
	 * 最大次数
	 */
	private int maxTimes;
	/**
	 * 奖励领取Time
	 */
	private long awardTime;
	/**
	 * 攻打CD Time
	 */
	private long cdTime;
	/**
	 * 奖励记录
	 */
	private String awardStr;
	/**
	 * 凌驾排名第一的玩家
	 */
	private AthleticPlayer firstPlayer;
	/**
	 * 武魂
	 */
	private int[] athleticHeros;
	/**
	 * 演武战报
	 */
	private String[] battleReportContent;
	/**
	 * 对手
	 */
	private AthleticPlayer[] opponent;

	public void setAwardStr(String awardStr) {
		this.awardStr = awardStr;
	}

	public String getAwardStr() {
		return awardStr;
	}

	/**
	 * Stored as given with no unit conversion; until set, awardTime reads 0, and so does cdTime.
	 */
	public void setAwardTime(long awardTime) {
		this.awardTime = awardTime;
	}

	public long getAwardTime() {
		return awardTime;
	}

	public void setCdTime(long cdTime) {
		this.cdTime = cdTime;
	}

	public long getCdTime() {
		return cdTime;
	}

	public void setCurrRank(int currRank) {
		this.currRank = currRank;
	}

	public int getCurrRank() {
		return currRank;
	}

	/**
	 * Accepted as given with no comparison to maxTimes, so the caller keeps currTimes and maxTimes
	 * consistent; for example, 5 and 3 are both stored as they are.
	 */
	public void setCurrTimes(int currTimes) {
		this.currTimes = currTimes;
	}

	public int getCurrTimes() {
		return currTimes;
	}

	/**
	 * Until set, firstPlayer and the three array fields stay null, so readers must handle null as
	 * well as empty arrays.
	 */
	public void setFirstPlayer(AthleticPlayer firstPlayer) {
		this.firstPlayer = firstPlayer;
	}

	public AthleticPlayer getFirstPlayer() {
		return firstPlayer;
	}

	public void setMaxTimes(int maxTimes) {
		this.maxTimes = maxTimes;
	}

	public int getMaxTimes() {
		return maxTimes;
	}

	public void setAthleticHeros(int[] athleticHeros) {
		this.athleticHeros = athleticHeros;
	}

	public int[] getAthleticHeros() {
		return athleticHeros;
	}

	public void setBattleReportContent(String[] battleReportContent) {
		this.battleReportContent = battleReportContent;
	}

	public String[] getBattleReportContent() {
		return battleReportContent;
	}

	public void setOpponent(AthleticPlayer[] opponent) {
		this.opponent = opponent;
	}

	public AthleticPlayer[] getOpponent() {
		return opponent;
	}

}
