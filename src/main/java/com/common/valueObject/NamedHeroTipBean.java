/*
 * Value object holding a name, a quality, a status, an appearHour value and a SimpleCityBean city
 * reference, each stored as passed.
 */
package com.common.valueObject;

public class NamedHeroTipBean {

	private int appearHour;
	/**
	 * The city is held by reference, so later changes to that SimpleCityBean show through this
	 * bean.
	 */
	private SimpleCityBean city;
	private String name;
	private int quality;
	private int status;

	public int getAppearHour() {
		return appearHour;
	}

	public void setAppearHour(int appearHour) {
		this.appearHour = appearHour;
	}

	public SimpleCityBean getCity() {
		return city;
	}

	public void setCity(SimpleCityBean city) {
		this.city = city;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
