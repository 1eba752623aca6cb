/*
 * Wraps an ItemBean array in a ControllerResponse; the getter returns the reference the setter
 * last stored.
 */
package com.common.controller.item;

import com.common.valueObject.ItemBean;

import framework.server.game.ControllerResponse;

public class ItemsResponse extends ControllerResponse 
{
	private ItemBean[] items;

	public void setItems(ItemBean[] items) 
	{
		this.items = items;
	}

	public ItemBean[] getItems() 
	{
		return items;
	}

}
