/*
 * One shop tab: its display name, its label index and its entries ordered by position.
 */
package com.lorlevo.item.object;

public class ShopItemList {
	private String labelName;
	private int label;
	private ShopItem[] items;

	public ShopItemList(int label, com.common.valueObject.ShopItem[] items) {
		// label must be a valid index into the tab names; ItemShop.init only passes 0 up to the
		// tab count minus one.
		this.labelName = ItemShop.getInstance().getTabNames()[label];
		this.label = label;
		// Sorts the passed array in place, ascending by position. For example, positions 3, 1, 2
		// become 1, 3, 2 after i=0 and 1, 2, 3 after i=1.
		for (int i = 0; i < items.length; i++) {
			for (int j = i; j < items.length; j++) {
				if (items[i].getPosition() > items[j].getPosition()) {
					com.common.valueObject.ShopItem temp = items[i];
					items[i] = items[j];
					items[j] = temp;
				}
			}
		}
		this.items = new ShopItem[items.length];
		for (int i = 0; i < items.length; i++) {
			this.items[i] = new ShopItem(items[i]);
		}
	}

	public int getLabel() {
		return label;
	}

	public ShopItem[] getItems() {
		return items;
	}
	
	public String getLabelName() {
		return labelName;
	}
}
