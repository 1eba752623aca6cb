/*
 * Holds a battle id, a description text and an end time for a PvP battle reply; each getter
 * returns what its setter stored, or 0 or null if none was stored.
 */
package com.common.controller.pvp;

import framework.server.game.ControllerResponse;

public class PvpBattleResponse extends ControllerResponse {

	private int battleId;
	private String desc;
	private long endTime;
	
	public void setBattleId(int battleId) {
		this.battleId = battleId;
	}
	public int getBattleId() {
		return battleId;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public long getEndTime() {
		return endTime;
	}
	
}
