/*
 * Holds an array of RouletteItemBean on a ControllerResponse; the array stays null until setRris
 * is called.
 */
package com.common.controller.roulette;

import com.common.valueObject.RouletteItemBean;

import framework.server.game.ControllerResponse;

public class RouletteItemResponse extends ControllerResponse {
	
	private RouletteItemBean[] rris;

	public void setRris(RouletteItemBean[] rris) {
		this.rris = rris;
	}

	public RouletteItemBean[] getRris() {
		return rris;
	}
	
}
