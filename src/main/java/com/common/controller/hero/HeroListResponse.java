/*
 * Wraps a HeroBean array in a ControllerResponse; the getter returns whatever array the setter
 * last stored, or null.
 */
package com.common.controller.hero;

import com.common.valueObject.HeroBean;

import framework.server.game.ControllerResponse;

public class HeroListResponse extends ControllerResponse
{
	private HeroBean[] heros;

	public void setHeros(HeroBean[] heros) 
	{
		this.heros = heros;
	}

	public HeroBean[] getHeros() 
	{
		return heros;
	}

}
