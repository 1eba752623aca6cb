/*
 * Chooses the info display for a building from its class, type and state. Function buildings are
 * tested in order: a hall with a timer, a plain hall, any timer, research or production status,
 * and then a switch on the type. Port buildings switch on their type. Anything unmatched,
 * including a function building of type 0 in none of those states, yields null.
 */
package com.lorlevo.building.view.display;

import com.common.constants.BuildingConstants;
import com.lorlevo.building.object.Building;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.object.PortBuilding;

public class BuildingInfoDisplayFactory {
    
    public static BuildingInfoDisplay create(Building hall) {
        if (hall instanceof FunctionBuilding) {
            FunctionBuilding fh = (FunctionBuilding) hall;
            
            // type 1 is the hall
            if (fh.getType().getType() == BuildingConstants.HALL_BUILDING_TYPE && fh.getTime() != null)
                return new HallTimeDisplay(fh);
            
            else if (fh.getType().getType() == BuildingConstants.HALL_BUILDING_TYPE)
                return new HallInfoDisplay(fh);
            
            else if (fh.getTime() != null) {
                // A running timer takes priority over research or production status.
                return new BuildingTimeDisplay(fh);
            }
            else if (fh.getBean().getStatus() == BuildingConstants.RESEARCH_BUILDING_STATUS)
                return new BuildingProgressDisplay(fh);
            else if (fh.getBean().getStatus() == BuildingConstants.PRODUCTION_BUILDING_STATUS)
                return new BuildingProgressDisplay(fh);
            
            else if (fh.getType().getType() != 0) {
                // Types with no case here get the default display, whose indicators all stay off.
                switch (fh.getType().getType()) {
                	case 3:
                	    return new FarmInfoDisplay(fh);
                	case 4:
                	    return new AcademyInfoDisplay(fh);
                	case 5:
                	case 6:
                	    return new TroopBuildingInfoDisplay(fh);
                	case 2:	    
                	    return new HouseInfoDisplay(fh);
                	default:
                	   	return new DefaultFunctionBuildingInfoDisplay(fh);
                }
            }
        }
        else if (hall instanceof PortBuilding) {
            PortBuilding pb = (PortBuilding) hall;
            
            // Port types outside 0 to 3 fall through to null.
            switch (pb.getType()) {
            	case 3:
            	        return new EquipInfoDisplay(pb);
        	    case 2:
        	            return new PractiseInfoDisplay(pb);
        	    case 1:
        	            return new MarketInfoDisplay(pb);
        	    case 0:
        	            return new StorageInfoDisplay(pb);
        	}
        }
        
        return null;
    }
}
