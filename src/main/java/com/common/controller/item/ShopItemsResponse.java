/*
 * Wraps a ShopItem array in a ControllerResponse; the setter keeps the array reference as given,
 * and the getter returns it.
 */
package com.common.controller.item;

import com.common.valueObject.ShopItem;

import framework.server.game.ControllerResponse;

public class ShopItemsResponse extends ControllerResponse 
{
	private ShopItem[] shopItems;

	public void setShopItems(ShopItem[] shopItems) 
	{
		this.shopItems = shopItems;
	}

	public ShopItem[] getShopItems() 
	{
		return shopItems;
	}

}
