/*
 * Decides the house's people tip: all four conditions must hold, namely the player-level gate, a
 * house level below 10, full population, and no type-2 building in the same field below this
 * house's level.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.ResourceBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;

public class HouseInfoDisplay extends DefaultFunctionBuildingInfoDisplay {

	public HouseInfoDisplay(FunctionBuilding building) {
		super(building);
	}

	protected boolean isPeopleOn() {
		boolean lowest;
		boolean playerLevel = isPlayerLevelOn();
		boolean lowLevel = building.getBean().getLevel() < 10;
		ResourceBean resource = Resources.getInstance().getBean();
		// The division is done in double, so 200/200 gives 1.0 and passes. Zero max with zero used
		// gives NaN, which fails the check.
		double rate = (double) resource.getUsedPeople() / resource.getMaxPeople();
		FiefDataBean bean = FieldManager.getInstance().getField(
				building.getFieldId());
		lowest = true;
		// The loop stops as soon as one type-2 building in the field is found at a lower level
		// than this house.
		for (int i = 0; lowest && i < bean.getBuildings().length; i++)
			if (bean.getBuildings()[i].getType() == 2
					&& building.getBean().getLevel() > bean
							.getBuildings()[i].getLevel())
				lowest = false;

		return playerLevel && lowLevel && rate >= 1 && lowest;
	}

}
