/*
 * Callback through which an item row reports an action on an item type.
 */
package com.lorlevo.item.view;

import com.lorlevo.item.object.ItemType;

public interface ItemRowModel {
	
	public abstract void action(ItemType item);

}
