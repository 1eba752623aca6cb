/*
 * Time display for the hall, passing the hall_time.bin layout to BuildingTimeDisplay.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;

public class HallTimeDisplay extends BuildingTimeDisplay {

	public HallTimeDisplay(FunctionBuilding building) {
		super("hall_time.bin",building);
	}

}
