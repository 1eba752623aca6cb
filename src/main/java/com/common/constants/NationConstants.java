/*
 * Numeric limits, rates, nation ids, statistic types, alliance and paging values and status codes
 * for nations, kept as implicitly public static final interface fields.
 */
package com.common.constants;

public interface NationConstants {
	
		/**
		 * Caps of 1,000,000,000 stay below the int maximum of 2,147,483,647, so sums near the cap
		 * still need care to avoid overflow.
		 */
		int MAX_COPPER_NATION = 1000000000;
		
		int DAY_MAX_COPPER_NATION=100000;
		
		int MAX_FOOD_NATION = 1000000000;
		
		int DAY_MAX_FOOD_NATION=250000;
		
		int MAX_POPULATION_RATE=40;
		
		/**
		 * Per-player daily rates match the donation contribution rates (1000 copper, 2500 food).
		 */
		int DAY_COPPER_RATE_PLAYER=1000;
		
		int DAY_FOOD_RATE_PLAYER=2500;
		
		int DONATE_COPPER_CONTR_RATE=1000;
		
		int DONATE_FOOD_CONTR_RATE=2500;
		
		/**
		 * NATION_0 to NATION_12 give thirteen consecutive ids, 0 through 12.
		 */
		int NATION_0=0;
		
		int NATION_1=1;
		
		int NATION_2=2;
		
		int NATION_3=3;
		
		int NATION_4=4;
		
		int NATION_5=5;
		
		int NATION_6=6;
		
		int NATION_7=7;
		
		int NATION_8=8;
		
		int NATION_9=9;
		
		int NATION_10=10;
		
		int NATION_11=11;
		
		int NATION_12=12;
		
		int NATION_STAT_TYPE_1=1;
		
		int NATION_STAT_TYPE_2=2;
		
		/**
		 * 同盟参数
		 */
		int MAX_ALLY_COUNT = 4;
		
		/**
		 * 分页参数
		 */
		int NATION_STAT_PAGE_COUNT=9;
		
		/**
		 * 创建同盟状态
		 */
		int CREATE_NATION_STATUS = 1;
		
		/**
		 * 王的类型
		 */
		int DUCHY_NATION_TYPE = 1;		
		
		/**
		 * Status codes run 0 normal, 1 creating (CREATE_NATION_STATUS), 2 vanished.
		 */
		int NORMAL_NATION_STATUS = 0;
		
		int VANISH_NATION_STATUS = 2;
		
		int NATION_STATUS_KEEP_COUNT = 100;
}
