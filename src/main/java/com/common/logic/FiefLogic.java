/*
 * Static formulas for how many fiefs a player level allows and what founding the next fief costs.
 */
package com.common.logic;

public class FiefLogic {
    
    /**
	 * 获取角色可拥有的最大城池数
	 * 
	 * @param playerLv
	 *            角色等级
	 */
	public static int getMaxFiefCount(int playerLv){
		int count = (playerLv / 10) + 1;
		return count > 10 ? 10 : count;
	}
	
	/**
	 * 创建下一座城池 花费的资源
	 */
	public static int getCreateFiefNeedRes(int nextFiefNum){
		int number = 1;
		// The loop doubles nextFiefNum-2 times, so 3 gives 4000 and 2 or less gives 2000.
		for (int i = 0; i < nextFiefNum - 2; i++) {
			number *= 2;
		}
		return number * 2000;
	}
	
	public static void main(String[] args) {
		System.out.println(getCreateFiefNeedRes(3));
	}
}
