/*
 * Carries the single city entry from a city search; it stays null until setCity is called.
 */
package com.common.controller.map;

import com.common.valueObject.SimpleCityBean;

import framework.server.game.ControllerResponse;

public class SearchCityResponse extends ControllerResponse {

	private SimpleCityBean city;

	public void setCity(SimpleCityBean city) {
		this.city = city;
	}

	public SimpleCityBean getCity() {
		return city;
	}
}
