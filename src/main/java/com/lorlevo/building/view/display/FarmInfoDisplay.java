/*
 * Turns on the low-food hint for a farm when player level, food stock and farm level are all low
 * and this farm is the lowest of its field.
 */
package com.lorlevo.building.view.display;

import com.common.constants.BuildingConstants;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;

public class FarmInfoDisplay extends DefaultFunctionBuildingInfoDisplay {
    
    public FarmInfoDisplay(FunctionBuilding hall) {
        super(hall);
    }
    protected boolean isFoodOn() {
        boolean result = true;
        
        boolean playerLevelOn = isPlayerLevelOn();
        // Thresholds are strict: food below 10000, farm level below 10, and player level below 40
        // via isPlayerLevelOn.
        boolean foodLow = Resources.getInstance().getBean().getFood() < 10000;
        boolean farmLevelLow = building.getBean().getLevel() < 10;
        FiefDataBean field = FieldManager.getInstance().getField(building.getFieldId());
        // only the lowest-level farm of the field shows the hint
        boolean lowestFarm = true;
        // Any farm with a lower level stops the loop, but equal levels do not, so tied farms all
        // show the hint; e.g. levels 3, 3 and 5 light both level-3 farms.
        for (int i = 0; lowestFarm && i < field.getBuildings().length; i++) {
            if (field.getBuildings()[i].getType() == BuildingConstants.FARM_BUILDING_TYPE) {
                if (building.getBean().getLevel() > field.getBuildings()[i].getLevel())
                    lowestFarm = false;
            }
        }
        
        if (result && playerLevelOn && foodLow && farmLevelLow && lowestFarm ) {
            return result;
        }
        return false;
    }
}
