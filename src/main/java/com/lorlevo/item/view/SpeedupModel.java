/*
 * Contract for a timed task sped up with items or gold; getType returns BUILDING, TECH or TROOP.
 */
package com.lorlevo.item.view;

import com.lorlevo.item.object.StorageItem;

public interface SpeedupModel {
	//建筑
	public static final int BUILDING = 0;
	//科技
	public static final int TECH = 1;
	//士兵
	public static final int TROOP = 2;

	public int getType();
	public int getAllFinishTime();
	public long getRestTime();
	
	public void use(StorageItem item);
	public void finished();
	public void finishWithGold();
}
