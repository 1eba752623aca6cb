/*
 * Controller response that holds a seconds count and an array of hero beans; the array is stored
 * as given, not copied.
 */
package com.common.controller.hero;

import com.common.valueObject.HeroBean;
import framework.server.game.ControllerResponse;

public class HireHerosResponse extends ControllerResponse {

	private int seconds;
	private HeroBean[] heros;

	public int getSeconds() {
		return seconds;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public HeroBean[] getHeros() {
		return heros;
	}

	public void setHeros(HeroBean[] heros) {
		this.heros = heros;
	}
}
