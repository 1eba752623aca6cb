/*
 * Carries a player item, a string item id and an integer update type.
 */
package com.common.events;

import com.common.valueObject.PlayerItem;

public class PlayerItemUpdate {

	private PlayerItem item;
	/**
	 * Set separately from item, so nothing keeps this id matching the item object.
	 */
	private String itemId;
	private int updateType;

	public void setItem(PlayerItem item) {
		this.item = item;
	}

	public PlayerItem getItem() {
		return item;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}
}
