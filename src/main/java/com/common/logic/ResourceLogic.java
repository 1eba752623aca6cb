/*
 * Exchange formulas between gold, copper and food, plus level-based daily caps. Each exchange
 * method rounds its input up to whole units of a divisor, charges at least one unit, then
 * multiplies by a rate. oneGoldBuyCopper is the rate that gold price methods elsewhere divide by.
 * The food rate and the food caps are fixed multiples of the copper ones.
 */
package com.common.logic;

public class ResourceLogic {
	
	/**
	 * 兑换铜币比例
	 */
	public static long foodExchCopper(long gold){
		// Gold 7 rounds up to 3 units, giving 30; an input of 0 or less still charges one unit,
		// giving 10.
		float temp=gold/(float)3;
		long res=(long)temp;
		if(temp>res){
			res++;
		}
		if(res<=0){
			res=1;
		}
        return res*10;                                                                                                 
    }
	
	/**
	 * 食物兑换资源比例
	 * 
	 * @param food
	 */
	public static long foodConvertCopper(long food){
		float temp=food/(float)10;
		long res=(long)temp;
		if(temp>res){
			res++;
		}
		if(res<=0){
			res=1;
		}
        return res*3;                                                                                                 
    }
	/**
	 * 铜币兑换食物比例
	 */
	public static long copperExchFood(long copper) {
		float temp = copper / (float) 25;
		long res = (long) temp;
		if (temp > res) {
			res++;
		}
		if (res <= 0) {
			res = 1;
		}
		return res * 10;
	}
	
	/**
	 * Prints both copper-to-food formulas for the same input so their results can be compared.
	 */
	public static void main(String[] args) {
		System.out.println(copperExchFood(5078650));
		System.out.println(copperConvertFood(5078650));
	}
	
	/**
	 * 资源兑换比例
	 */
	public static long copperConvertFood(long copper){
		float temp=copper/(float)10;
		long res=(long)temp;
		if(temp>res){
			res++;
		}
		if(res<=0){
			res=1;
		}
        return res*25;                                                                                                 
    }
	
	
	
	/**
	 * 一块魔晶石兑换铜币的公式
	 */
	public static int oneGoldBuyCopper(int playerLv) {
		// playerLv 50 gives 5000 copper per gold, while playerLv 0 gives 0, which callers that
		// divide by this rate cannot accept.
		return (int)(playerLv / 100d * 0.5 * 20000);
	}
	
	/**
	 * 一块魔晶石兑换食物的公式
	 */
	public static int oneGoldBuyFood(int playerLv) {
		return 3*oneGoldBuyCopper(playerLv);
	}
	
	/**
	 * 每日能够使用魔宝兑换的铜币的最大值公式(人物等级X10000)
	 */
	public static int everydayCopperBuyMax(int playerLv) {
		return 10000 * playerLv;
	}
	
	/**
	 * 每日使用魔宝兑换食物的最大值
	 */
	public static int everydayFoodBuyMax(int playerLv) {
		return 3*everydayCopperBuyMax(playerLv);
	}
	
	/**
	 * 查看每日贡献每次能够捐献铜币最大值
	 */
	public static int getDayDonateCopper(int playerLv){
		return playerLv*1000;
	}
	
	/**
	 * 查看每日贡献每次能够捐献食物最大值
	 */
	public static int getDayDonateFood(int playerLv){
		return playerLv*2500;
	}
}
