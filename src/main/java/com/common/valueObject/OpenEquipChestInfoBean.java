/*
 * Records a chest opening that yields a single named good with an int quality, along with the
 * opening player's name, level and sex flag and the chest name. Unlike OpenChestInfoBean, it holds
 * one good name rather than an array of entries.
 */
package com.common.valueObject;

public class OpenEquipChestInfoBean {

	private String playerName;
	private int playerLv;
	private String chestName;
	private String goodName;
	private int quality;
	private boolean sex;
	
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
	public String getChestName() {
		return chestName;
	}
	public void setChestName(String chestName) {
		this.chestName = chestName;
	}
	public String getGoodName() {
		return goodName;
	}
	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}
	public int getQuality() {
		return quality;
	}
	public void setQuality(int quality) {
		this.quality = quality;
	}
	public boolean isSex() {
		return sex;
	}
	public void setSex(boolean sex) {
		this.sex = sex;
	}
	
	
}
