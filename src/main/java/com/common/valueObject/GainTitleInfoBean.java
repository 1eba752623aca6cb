/*
 * Describes one title award: the player who gained it, that player's level and sex, the
 * achievement name and the title name, all stored as plain fields.
 */
package com.common.valueObject;

public class GainTitleInfoBean {

	/**
	 * 得到头衔玩家名字
	 */
	private String playerName;

	/**
	 * 得到头衔玩家等级
	 */
	private int playerLv;

	/**
	 * 得到头衔玩家性别
	 */
	private boolean sex;

	/**
	 * 战役成就
	 */
	private String successName;

	/**
	 * 得到的头衔
	 */
	private String titleName;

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

	public String getSuccessName() {
		return successName;
	}

	public void setSuccessName(String successName) {
		this.successName = successName;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

}
