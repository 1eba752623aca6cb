/*
 * Two-field holder for a join applicant: the name is a String that stays null until set, and sex
 * is a boolean that defaults to false.
 */
package com.common.valueObject;

public class JoinedNationPlayerInfoBean {

	/**
	 * 申请加入国家的玩家名字
	 */
	private String playerName;

	/**
	 * 申请加入国家的玩家性别
	 */
	private boolean sex;

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public boolean isSex() {
		return sex;
	}

	public void setSex(boolean sex) {
		this.sex = sex;
	}
	
}
