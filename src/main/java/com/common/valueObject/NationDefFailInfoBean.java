/*
 * Holds a city's defence-side report: the city name, a coordinate string, the player's legion
 * name, and a count of own-nation reinforcements. Each is stored and returned unchanged by its
 * getter and setter.
 */
package com.common.valueObject;

public class NationDefFailInfoBean {

	private String cityName;//城池名称
	private String coord;//坐标
	private String legionName;//玩家所属军团
	private int myNationDepTroop;//我方援军数。
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getCoord() {
		return coord;
	}
	public void setCoord(String coord) {
		this.coord = coord;
	}
	public String getLegionName() {
		return legionName;
	}
	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}
	public int getMyNationDepTroop() {
		return myNationDepTroop;
	}
	public void setMyNationDepTroop(int myNationDepTroop) {
		this.myNationDepTroop = myNationDepTroop;
	}
	
}
