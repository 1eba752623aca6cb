/*
 * Reports sweep status to the caller: the addNeedGold amount, copper and gold, the remains and
 * todayCount values, and the sweep entries. Each value is a plain field with its own setter and
 * getter, so the response holds only what the controller puts in and derives nothing itself.
 */
package com.common.controller.map;

import com.common.valueObject.SweepBean;

import framework.server.game.ControllerResponse;

public class SweepInfoResponse extends ControllerResponse {
	
	private int addNeedGold;
	private int copper;
	private int gold;
	private int remains;
	private int todayCount;
	private SweepBean sweeps[];
	
	public void setAddNeedGold(int addNeedGold) {
		this.addNeedGold = addNeedGold;
	}
	public int getAddNeedGold() {
		return addNeedGold;
	}
	public void setCopper(int copper) {
		this.copper = copper;
	}
	public int getCopper() {
		return copper;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	public int getGold() {
		return gold;
	}
	public void setRemains(int remains) {
		this.remains = remains;
	}
	public int getRemains() {
		return remains;
	}
	public void setTodayCount(int todayCount) {
		this.todayCount = todayCount;
	}
	public int getTodayCount() {
		return todayCount;
	}
	public void setSweeps(SweepBean[] sweeps) {
		this.sweeps = sweeps;
	}
	public SweepBean[] getSweeps() {
		return sweeps;
	}
}
