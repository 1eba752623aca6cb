/*
 * Wraps a FriendRelationBean array in a ControllerResponse; the getter returns the reference the
 * setter last stored, or null if it was never called.
 */
package com.common.controller.friend;

import com.common.valueObject.FriendRelationBean;

import framework.server.game.ControllerResponse;

public class FriendRelationResponse extends ControllerResponse 
{
	private FriendRelationBean[] beans;

	public void setBeans(FriendRelationBean[] beans)
	{
		this.beans = beans;
	}

	public FriendRelationBean[] getBeans() 
	{
		return beans;
	}

}
