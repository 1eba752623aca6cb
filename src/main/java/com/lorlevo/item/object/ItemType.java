/*
 * Immutable description of one item kind, built by ItemTypeManager from server item data.
 */
package com.lorlevo.item.object;

import com.bralavio.animation.Animation;

public class ItemType {
	/**
	 * Either the item's own icon animation or the default item icon when none is found for this
	 * id.
	 */
	private Animation icon;
	private String name;
	private String des;
	private String itemId;
	private int gold;
	/**
	 * Ascending key used by ItemStorage.getItemList to order bag items.
	 */
	private int sort;
	/**
	 * Compared with the requested tab type in ItemStorage.getItemList, where type 0 matches every
	 * bag.
	 */
	private int bagType;
	
	public ItemType(Animation icon, String name, String des, String itemId, int gold, int sort, int bagType) {
		this.icon = icon;
		this.name = name;
		this.des = des;
		this.itemId = itemId;
		this.gold = gold;
		this.sort = sort;
		this.bagType = bagType;
	}

	public Animation getIcon() {
		return icon;
	}
	public String getName() {
		return name;
	}
	
	public String getDes() {
		return des;
	}

	public String getItemId() {
		return itemId;
	}

	public int getGold() {
		return gold;
	}
	
	public int getSort() {
		return sort;
	}

	public int getBagType() {
		return bagType;
	}
}
