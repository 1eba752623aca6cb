/*
 * Shows the troop building's idle tip when the player-level gate passes, population use is at most
 * 80%, and copper and food are each above 50000.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.ResourceBean;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;

public class TroopBuildingInfoDisplay extends DefaultFunctionBuildingInfoDisplay {

	public TroopBuildingInfoDisplay(FunctionBuilding building) {
		super(building);
	}

	protected boolean isIdleOn() {
		ResourceBean bean = Resources.getInstance().getBean();
		// The ratio is computed in double, so 80/100 = 0.8 passes while 81/100 fails.
		double rate = (double) bean.getUsedPeople() / bean.getMaxPeople();
		
		return isPlayerLevelOn()&&rate<=0.8&&bean.getCopper()>50000&&bean.getFood()>50000;
	}

}
