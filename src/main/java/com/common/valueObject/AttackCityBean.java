/*
 * Value object for a city attack record: a city id, a nation id, a player name, a report url, a
 * long time value and an int type. Each is written through its setter and read back unchanged.
 */
package com.common.valueObject;

public class AttackCityBean {

	private int cityId;
	private int nationId;
	private String playerName;
	private String reportUrl;
	/**
	 * Long time value, zero until setTime is called.
	 */
	private long time;
	private int type;

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
