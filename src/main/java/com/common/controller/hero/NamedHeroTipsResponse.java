/*
 * Wraps a NamedHeroTipBean array in a ControllerResponse; the setter keeps the array reference as
 * given, and the getter returns it.
 */
package com.common.controller.hero;

import com.common.valueObject.NamedHeroTipBean;

import framework.server.game.ControllerResponse;

public class NamedHeroTipsResponse extends ControllerResponse 
{

	private NamedHeroTipBean[] tips;

	public void setTips(NamedHeroTipBean[] tips) 
	{
		this.tips = tips;
	}

	public NamedHeroTipBean[] getTips() 
	{
		return tips;
	}
	
}
