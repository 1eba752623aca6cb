/*
 * Gold prices for speed-ups, rounding the time up to whole blocks of the block length. Build, tech
 * and troop speed-ups cost 2 gold per 900-unit block and always charge at least one block.
 * Athletic speed-ups cost 1 gold per 300-unit block.
 */
package com.common.logic;

public class ProduceLogic {
	
	/**
	 * 15分钟
	 */
	public final static int speedBuildingTime = 15*60;
	public static int getSpeedBuildingGoldCost(long time) {
		int res = 0;
		float temp = time / (float)speedBuildingTime;
		res = (int)temp;
		if(temp>res)res=res+1;
		if(res<=0)res=1;
		return res*2;
	}
	/**
	 * 15分钟
	 */
	public final static int speedTechTime = 15*60;
	public static int getSpeedTechGoldCost(long time) {
		int res = 0;
		float temp = time / (float)speedTechTime;
		res = (int)temp;
		if(temp>res)res=res+1;
		if(res<=0)res=1;
		return res*2;
	}
	/**
	 * 15分钟
	 */
	public final static int speedTroopTime = 15*60;
	public static int getSpeedTroopGoldCost(long time) {
		int res = 0;
		float temp = time / (float)speedTroopTime;
		res = (int)temp;
		if(temp>res)res=res+1;
		if(res<=0)res=1;
		return res*2;
	}
	/**
	 * 5分钟
	 */
	public final static int speedAthleticTime = 5*60;
	public static int getSpeedAthleticGoldCost(long time) {
		int res = 0;
		// Unlike the other three, zero or negative time is free here; time 1000 rounds up to 4
		// blocks.
		if(time<=0)return 0;
		float temp = time / (float)speedAthleticTime;
		res = (int)temp;
		if(temp>res)res=res+1;
		if(res<=0)res=1;
		return res;
	}
}
