/*
 * Troop ids 1 to 4, 11 and 13 upward count as in front, and the produce cap equals the building
 * level.
 */
package com.common.logic;

public class TroopLogic {
	
	/**
	 * 某个部队对于另外一个部队来说是不是在前面
	 * @param troopId
	 */
	public static final boolean isBefore(int troopId){
		return troopId == 11 || (troopId >= 1 && troopId <= 4) || troopId >= 13;
	}
	
	public static final int getProduceMax(int produceBuildingLv){
		return produceBuildingLv;
	}
}
