package com.lorlevo.building.view.display;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;

public class FarmInfoDisplay extends DefaultFunctionBuildingInfoDisplay {
    
    public FarmInfoDisplay(FunctionBuilding hall) {
        super(hall);
    }
    /**
     * Food hint requires player level under 40, food under 10000 and farm level under 10.
     */
    protected boolean isFoodOn() {
        boolean result = true;
        
        boolean temp = isPlayerLevelOn();
        boolean b2 = Resources.getInstance().getBean().getFood() < 10000;
        boolean b3 = building.getBean().getLevel() < 10;
        FiefDataBean field = FieldManager.getInstance().getField(building.getFieldId());
        // only the lowest-level farm of the field shows the hint
        boolean b4 = true;
        // Ties still count as lowest, so several farms at the same low level can all show the
        // hint.
        for (int i = 0; b4 && i < field.getBuildings().length; i++) {
            if (field.getBuildings()[i].getType() == 3) {
                if (building.getBean().getLevel() > field.getBuildings()[i].getLevel())
                    b4 = false;
            }
        }
        
        if (result && temp && b2 && b3 && b4 ) {
            return result;
        }
        return false;
    }
}
