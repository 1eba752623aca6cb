/*
 * Records one chest opening: the player's name, level and sex flag, the chest name, and the goods
 * received.
 */
package com.common.valueObject;

public class OpenChestInfoBean {

	private String playerName;
	private int playerLv;
	private boolean sex;
	private String chestName;
	/**
	 * The setter stores the caller's array reference and the getter hands back that same array.
	 * Changes made to its elements after setting are therefore visible through this bean.
	 */
	private String[] goodAndCount;
	
	public String getPlayerName() {
		return playerName;
	}
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	public int getPlayerLv() {
		return playerLv;
	}
	public void setPlayerLv(int playerLv) {
		this.playerLv = playerLv;
	}
	public boolean isSex() {
		return sex;
	}
	public void setSex(boolean sex) {
		this.sex = sex;
	}
	public String getChestName() {
		return chestName;
	}
	public void setChestName(String chestName) {
		this.chestName = chestName;
	}
	public String[] getGoodAndCount() {
		return goodAndCount;
	}
	public void setGoodAndCount(String[] goodAndCount) {
		this.goodAndCount = goodAndCount;
	}
	
}
