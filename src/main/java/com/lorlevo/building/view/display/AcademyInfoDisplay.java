/*
 * Shows the idle indicator only while the player's level is under 40, through isPlayerLevelOn.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;

public class AcademyInfoDisplay extends DefaultFunctionBuildingInfoDisplay {
    
    public AcademyInfoDisplay(FunctionBuilding hall) {
        super(hall);
    }
    protected boolean isIdleOn() {
        return isPlayerLevelOn();
    }
}
