/*
 * Value object holding a city name and city type, a fief name, a nation name, and a player's level
 * and name. Each is set through its own setter, with no checks between them.
 */
package com.common.valueObject;

public class CityBePillageInfoBean {

	private String cityName;
	private int cityType;
	private String fiefName;
	private String nationName;
	private int playerLv;
	private String playerName;

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCityType(int cityType) {
		this.cityType = cityType;
	}

	public void setFiefName(String fiefName) {
		this.fiefName = fiefName;
	}

	public void setNationName(String nationName) {
		this.nationName = nationName;
	}

	public void setPlayerLv(int playerLv) {
		this.playerLv = playerLv;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
}
