/*
 * Storage info display whose exchange tip follows MallItemManager's isCanExchange; the other tips
 * stay off.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.mall.object.MallItemManager;

public class StorageInfoDisplay extends PortBuildingInfoDisplay {
	public StorageInfoDisplay(PortBuilding building) {
		super(building);
	}

	protected boolean isExchangeOn() {
		return MallItemManager.getInstance().isCanExchange();
		
	}
}
