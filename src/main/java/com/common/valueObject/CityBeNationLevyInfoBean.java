/*
 * Value object holding a city name, copper and food amounts, an office string, and a player's
 * level, name and boolean sex flag. The class offers setters only, and each field keeps its Java
 * default until set.
 */
package com.common.valueObject;

public class CityBeNationLevyInfoBean {

	private String cityName;
	private int copper;
	private int food;
	private String office;
	private int playerLv;
	private String playerName;
	private boolean playerSex;

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public void setPlayerLv(int playerLv) {
		this.playerLv = playerLv;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setPlayerSex(boolean playerSex) {
		this.playerSex = playerSex;
	}
}
