/*
 * Wraps a FiefInfoBean array in a ControllerResponse; the setter keeps the given reference, which
 * the getter returns.
 */
package com.common.controller.fief;

import com.common.valueObject.FiefInfoBean;

import framework.server.game.ControllerResponse;

public class FiefInfoResponse extends ControllerResponse 
{
	private FiefInfoBean[] beans;

	public void setBeans(FiefInfoBean[] beans) 
	{
		this.beans = beans;
	}

	public FiefInfoBean[] getBeans() 
	{
		return beans;
	}

}
