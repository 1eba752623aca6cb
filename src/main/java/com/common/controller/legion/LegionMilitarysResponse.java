/*
 * Holds one LegionMilitaryBean, not an array, on a ControllerResponse; the getter returns what the
 * setter last stored.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionMilitaryBean;

import framework.server.game.ControllerResponse;

public class LegionMilitarysResponse extends ControllerResponse 
{
	private LegionMilitaryBean militaries;

	public void setMilitaries(LegionMilitaryBean militaries) 
	{
		this.militaries = militaries;
	}

	public LegionMilitaryBean getMilitaries() 
	{
		return militaries;
	}
	
}
