/*
 * Holds roulette item beans on a ControllerResponse, along with counters, gold and item costs, and
 * a description text. Each field is set and read on its own through plain accessors with no
 * checks. An int that is never set reads as 0, and an unset String or array reads as null.
 */
package com.common.controller.roulette;

import com.common.valueObject.RouletteItemBean;

import framework.server.game.ControllerResponse;

public class RouletteResponse extends ControllerResponse {
	
	/**
	 * Stored by reference: setRris keeps the caller's array and getRris returns that same object,
	 * so later edits by either side show through.
	 */
	private RouletteItemBean[] rris;
	
	private int usedCount;
	private int dayMaxCount;
	private int refreshGold;
	private int turnNeedGold;
	private String needItem;
	private int needItemCount;
	private String desc;
	
	public void setDayMaxCount(int dayMaxCount) {
		this.dayMaxCount = dayMaxCount;
	}
	public int getDayMaxCount() {
		return dayMaxCount;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
	public void setNeedItem(String needItem) {
		this.needItem = needItem;
	}
	public String getNeedItem() {
		return needItem;
	}
	public void setNeedItemCount(int needItemCount) {
		this.needItemCount = needItemCount;
	}
	public int getNeedItemCount() {
		return needItemCount;
	}
	public void setRefreshGold(int refreshGold) {
		this.refreshGold = refreshGold;
	}
	public int getRefreshGold() {
		return refreshGold;
	}
	public void setTurnNeedGold(int turnNeedGold) {
		this.turnNeedGold = turnNeedGold;
	}
	public int getTurnNeedGold() {
		return turnNeedGold;
	}
	public void setUsedCount(int usedCount) {
		this.usedCount = usedCount;
	}
	public int getUsedCount() {
		return usedCount;
	}

	public void setRris(RouletteItemBean[] rris) {
		this.rris = rris;
	}

	public RouletteItemBean[] getRris() {
		return rris;
	}
	
}
