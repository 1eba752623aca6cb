/*
 * Technology type ids 1 to 15, their id bounds, a level cap of 20, a cancel refund rate and tech
 * status codes.
 */
package com.common.constants;

public interface TechConstants {	
	/**科技--屯田1,融资2,建造3,征兵4,急行5,统御6,铸铁7,马具8,战地整备9,防护10,步兵技巧11,骑兵技巧12,机械13,装备14,弹道15 **/
	int CROP_TECH_TYPE=1;
	
	int FINANCING_TECH_TYPE=2;
	
	int BUILDTECH_TECH_TYPE=3;
	
	int IMPRESSMENT_TECH_TYPE=4;
	
	int FASTMARCH_TECH_TYPE=5;
	
	int LEADERSHIP_TECH_TYPE=6;
	
	int CASTIRON_TECH_TYPE=7;
	
	int HARNESSMAKE_TECH_TYPE=8;
	
	int WARLANDREMDY_TECH_TYPE=9;
	
	int PROTECTSKILL_TECH_TYPE=10;
	
	int INFANTRYSKILL_TECH_TYPE=11;
		
	int CAVALRYSKILL_TECH_TYPE=12;
	
	int MECHANICAL_TECH_TYPE=13;

	int GEAR_TECH_TYPE = 14;
	
	int BALLISTICS_TECH_TYPE= 15;
	
	int MIN_TECH_ID = 1;
	/**
	 * MIN_TECH_ID and MAX_TECH_ID span exactly the fifteen type ids above.
	 */
	int MAX_TECH_ID = 15;
	
	/**
	 * Level cap of 20; cancelling an upgrade returns 80 percent, so 1000 spent gives 800 back.
	 */
	int MAX_TEHC_LEVEL = 20;

	// 取消升级科技--返回资源比例
	float CANCLE_UP_RETURN_RES_RATE = 0.8f;

	/** 正常科技状态 **/
	int NORMAL_TECH_STATUS = 0;

	/** 科技升级状态 **/
	int UPGRADE_TECH_STATUS = 1;
}
