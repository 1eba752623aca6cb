/*
 * Pairs a rank description text with an array of PvpRankInfo entries; the array is stored and
 * returned by reference and stays null until setRankInfos is called.
 */
package com.common.controller.pvp;

import com.common.valueObject.PvpRankInfo;

import framework.server.game.ControllerResponse;

public class PvpRankResponse extends ControllerResponse {

	private String rankDesc;
	private PvpRankInfo[] rankInfos;
	
	public void setRankDesc(String rankDesc) {
		this.rankDesc = rankDesc;
	}
	public String getRankDesc() {
		return rankDesc;
	}
	public void setRankInfos(PvpRankInfo[] rankInfos) {
		this.rankInfos = rankInfos;
	}
	public PvpRankInfo[] getRankInfos() {
		return rankInfos;
	}
	
}
