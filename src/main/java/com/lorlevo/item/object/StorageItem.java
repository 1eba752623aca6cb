/*
 * Wraps one item the player holds together with its ItemType.
 */
package com.lorlevo.item.object;

import com.common.valueObject.PlayerItem;

public class StorageItem {
	private PlayerItem item;
	private ItemType type;

	/**
	 * The type is looked up once here and is null if type data is missing or not yet loaded.
	 */
	public StorageItem(PlayerItem item) {
		this.item = item;
		type = ItemTypeManager.getInstance().getType(item.getItemId());
	}
	
	public ItemType getType() {
		return type;
	}
	
	public PlayerItem getItem() {
		return item;
	}
	/**
	 * Replaces only the item data; the type resolved in the constructor is kept.
	 */
	public void setItem(PlayerItem item) {
		this.item = item;
	}
}
