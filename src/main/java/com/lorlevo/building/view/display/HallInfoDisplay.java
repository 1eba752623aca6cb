/*
 * Info display for the hall, using the hall_name.bin layout with the shared function-building
 * logic.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;

public class HallInfoDisplay extends FunctionBuildingInfoDisplay {

	public HallInfoDisplay(FunctionBuilding building) {
		super("hall_name.bin",building);
	}
}
