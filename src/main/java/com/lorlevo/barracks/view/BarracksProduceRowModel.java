/*
 * Callback through which a queue row asks its owner to cancel an entry.
 */
package com.lorlevo.barracks.view;

public interface BarracksProduceRowModel {
	public void cancel(int index);
}
