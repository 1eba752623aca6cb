/*
 * Value object describing an achievement: a player level, a player name, a success name and a
 * boolean sex flag. Each field is filled only through its setter.
 */
package com.common.valueObject;

public class AchieveSuccessInfoBean {

	private int playerLv;
	private String playerName;
	private String successName;
	private boolean sex;

	public void setPlayerLv(int playerLv) {
		this.playerLv = playerLv;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setSuccessName(String successName) {
		this.successName = successName;
	}

	public void setSex(boolean sex) {
		this.sex = sex;
	}
}
