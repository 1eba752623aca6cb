/*
 * Receives the item whose use or buy button was released in a SpeedupRow.
 */
package com.lorlevo.item.view;

import com.lorlevo.item.object.StorageItem;

public interface SpeedupRowModel {

	public void use(StorageItem item);
}
