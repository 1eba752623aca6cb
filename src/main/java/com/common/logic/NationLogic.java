/*
 * Turns donated copper into contribution at 2.5/60 and food at 1/60, rounding half up by the first
 * decimal: copper 60 gives 2.5, returned as 3.
 */
package com.common.logic;

public class NationLogic {
	
	/**
	 * 资源捐献所加国家贡献度，铜加
	 */
	public static int addContributionByCopper(long copper){
		float contribution=(float)((float)copper*2.5/60);
		if((int)(contribution*10%10)>=5){
			contribution++;
		}
		return (int)contribution;
	}
	
	
	/**
	 * 资源捐献所加国家贡献度，食物加
	 */
	public static int addContributionByFood(long food){
		float contribution=food/(float)60;
		if((int)(contribution*10%10)>=5){
			contribution++;
		}
		return (int)contribution;
	}
	
}
