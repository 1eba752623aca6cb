/*
 * Holds an array of roulette item beans by reference, without copying it.
 */
package com.common.events;

import com.common.valueObject.RouletteItemBean;

public class RouletteUpdate {
	private RouletteItemBean[] rris;

	public void setRris(RouletteItemBean[] rris) {
		this.rris = rris;
	}

	public RouletteItemBean[] getRris() {
		return rris;
	}
}
