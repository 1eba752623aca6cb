/*
 * Holds a single HeroBean on a ControllerResponse; the getter returns the reference last passed to
 * the setter.
 */
package com.common.controller.hero;

import com.common.valueObject.HeroBean;

import framework.server.game.ControllerResponse;

public class HeroResponse extends ControllerResponse
{
	private HeroBean hero;

	public void setHero(HeroBean hero) 
	{
		this.hero = hero;
	}

	public HeroBean getHero() 
	{
		return hero;
	}

}
