/*
 * Wraps an array of simple hero entries as a controller response, held and returned by reference.
 */
package com.common.controller.map;

import com.common.valueObject.SimpleHeroBean;

import framework.server.game.ControllerResponse;

public class SimpleHerosResponse extends ControllerResponse {

	private SimpleHeroBean[] heros;

	public void setHeros(SimpleHeroBean[] heros) {
		this.heros = heros;
	}

	public SimpleHeroBean[] getHeros() {
		return heros;
	}

}
