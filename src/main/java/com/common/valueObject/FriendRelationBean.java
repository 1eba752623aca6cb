/*
 * Carries one entry of a friend list: the other player's id, name, icon, level, nation id and sex,
 * as plain accessors with no logic.
 */
package com.common.valueObject;

public class FriendRelationBean {
	private int playerId;
	private String playerName;
	private int iconId;
	private int playerLv;
	private int nationId;//国家id
	/**
	 * Sex is a String here, while GainTitleInfoBean and JoinedNationPlayerInfoBean hold it as a
	 * boolean, so the value cannot be copied between them without conversion.
	 */
	private String sex;
	
	public int getPlayerId() {
		return playerId;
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
	public int getIconId() {
		return iconId;
	}
	public void setIconId(int iconId) {
		this.iconId = iconId;
	}
	public int getPlayerLv() {
		return playerLv;
	}
	public void setPlayerLv(int playerLv) {
		this.playerLv = playerLv;
	}
	public int getNationId() {
		return nationId;
	}
	public void setNationId(int nationId) {
		this.nationId = nationId;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
}
