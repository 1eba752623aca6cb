/*
 * Wraps a PlayerItem array in a ControllerResponse; the setter keeps the array reference as given,
 * and the getter returns it, or null if it was never set.
 */
package com.common.controller.item;

import com.common.valueObject.PlayerItem;

import framework.server.game.ControllerResponse;

public class PlayerItemsResponse extends ControllerResponse 
{
	private PlayerItem[] playerItems;

	public void setPlayerItems(PlayerItem[] playerItems) 
	{
		this.playerItems = playerItems;
	}

	public PlayerItem[] getPlayerItems() 
	{
		return playerItems;
	}

}
