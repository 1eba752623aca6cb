/*
 * Pairs a server shop entry with its resolved client-side type, either an item type or an
 * equipment type.
 */
package com.lorlevo.item.object;

import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;

public class ShopItem {
	private com.common.valueObject.ShopItem item;
	private ItemType itemType;
	private EquipType equipType;
	
	/**
	 * An item id takes precedence, so at most one type is set; both stay null when neither id is
	 * present or the lookup misses.
	 */
	public ShopItem(com.common.valueObject.ShopItem item) {
		this.item = item;
		if (item.getItemId() != null) {
			itemType = ItemTypeManager.getInstance().getType(item.getItemId());
		} else if (item.getEquipId() != null) {
			equipType = EquipManager.getInstance().getType(item.getEquipId());
		}
	}
	
	public com.common.valueObject.ShopItem getItem() {
		return item;
	}
	
	public ItemType getItemType() {
		return itemType;
	}
	
	public EquipType getEquipType() {
		return equipType;
	}
}
