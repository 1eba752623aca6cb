/*
 * Wraps a single city nation bean, which stays null until setCityNation stores it.
 */
package com.common.events;

import com.common.valueObject.CityNationBean;

public class CityNationUpdate {

	private CityNationBean cityNation;

	public void setCityNation(CityNationBean cityNation) {
		this.cityNation = cityNation;
	}

	public CityNationBean getCityNation() {
		return cityNation;
	}
}
