/*
 * Wraps a SimpleCityBean array in a ControllerResponse; the setter keeps the array reference as
 * given, and the getter returns it.
 */
package com.common.controller.fief;

import com.common.valueObject.SimpleCityBean;

import framework.server.game.ControllerResponse;

public class MoveCitysResponse extends ControllerResponse 
{

	private SimpleCityBean[] citys;

	public void setCitys(SimpleCityBean[] citys) 
	{
		this.citys = citys;
	}

	public SimpleCityBean[] getCitys() 
	{
		return citys;
	}

}
