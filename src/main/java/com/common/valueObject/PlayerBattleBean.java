/*
 * Pairs a SimplePlayerBean with two int totals, a hero count and a troop total. Neither total is
 * computed here, so callers must set them alongside the player reference.
 */
package com.common.valueObject;

public class PlayerBattleBean {
	private SimplePlayerBean playerBean;
	private int heroCount;//武将数量
	private int totalTroop;//总兵力

	public SimplePlayerBean getPlayerBean() {
		return playerBean;
	}
	public void setPlayerBean(SimplePlayerBean playerBean) {
		this.playerBean = playerBean;
	}
	public int getHeroCount() {
		return heroCount;
	}
	public void setHeroCount(int heroCount) {
		this.heroCount = heroCount;
	}
	public int getTotalTroop() {
		return totalTroop;
	}
	public void setTotalTroop(int totalTroop) {
		this.totalTroop = totalTroop;
	}
}
