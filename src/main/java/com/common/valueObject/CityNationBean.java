/*
 * Value object linking a city id to a nation id, with the city's x and y coordinates and a capital
 * flag. The capital flag stays false until setCapital(true) is called.
 */
package com.common.valueObject;

public class CityNationBean {

	private int cityId;
	private int nationId;
	private int x;
	private int y;
	private boolean capital;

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

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public boolean isCapital() {
		return capital;
	}

	public void setCapital(boolean capital) {
		this.capital = capital;
	}
}
