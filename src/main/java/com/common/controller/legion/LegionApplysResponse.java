/*
 * Wraps a PlayerInfoBean array in a ControllerResponse; the getter returns the reference the
 * setter last stored, or null if it was never called.
 */
package com.common.controller.legion;

import com.common.valueObject.PlayerInfoBean;

import framework.server.game.ControllerResponse;

public class LegionApplysResponse extends ControllerResponse 
{
	private PlayerInfoBean[] applyers;

	public void setApplyers(PlayerInfoBean[] applyers) 
	{
		this.applyers = applyers;
	}

	public PlayerInfoBean[] getApplyers() 
	{
		return applyers;
	}
	
}
