package com.common.logic;

public class TechLogic {
	
	/**
	 * 升级所需金币
	 * 
	 * @param copper 所需升级铜币数
	 * @param lv 角色等级
	 * 
	 * @return gold 升级所需金币
	 */
	public static int upLvNeedGold(int copper,int lv){
		// Ceiling division at the player-level rate, so part of a gold counts as a whole one.
		int buyCopper=ResourceLogic.oneGoldBuyCopper(lv);
		int gold=copper / buyCopper;
		int flag=copper % buyCopper;
		if(flag>0){
			gold++;
		}
		return gold;
	}
}
