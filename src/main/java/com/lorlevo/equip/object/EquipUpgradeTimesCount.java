/*
 * Estimates the totals for ten consecutive upgrades of one equip from the rule tables and appoint
 * quality held by EquipManager. The equip type's part picks the cost row and the equip's level
 * picks the rate row. Quality, level and flag level choose which of the four results are filled,
 * and each is truncated to int.
 */
package com.lorlevo.equip.object;

import com.common.valueObject.EquipBaseRuleBean;
import com.common.valueObject.PlayerEquipBean;

public class EquipUpgradeTimesCount {
	private static EquipUpgradeTimesCount instance;
	public static EquipBaseRuleBean[] equipBaseRuleBeans;
	private int appointQuality;
	public static void init(){
		instance = new EquipUpgradeTimesCount();
	}
	public static EquipUpgradeTimesCount getInstance(){
		if(instance==null){
			instance = new EquipUpgradeTimesCount();
		}
		return instance;
	}
	
	public int[] getTenTimesCount(PlayerEquipBean  playerEquipBean){
		
		appointQuality = EquipManager.getInstance().getAppointQuality();
		EquipType type = EquipManager.getInstance().getType(playerEquipBean.getEquipId());
		int part= type.getBean().getPart();//部位
		int level = playerEquipBean.getLevel();
		int partIndex = 0;
		int levelIndex = 0;
		equipBaseRuleBeans = EquipManager.getInstance().getEquipBaseRuleBean();
		boolean flag1 = true;
		boolean	flag2 = true;
		// Each index comes from the first matching rule only and stays 0 when nothing matches; the
		// loop stops once both are found.
		for(int i=0;i<equipBaseRuleBeans.length;i++){
			
			if(part == equipBaseRuleBeans[i].getPart()&& flag1== true){
				partIndex = i;
				flag1 = false;
			}
			if(level == equipBaseRuleBeans[i].getLevel()&&flag2== true){
				levelIndex = i;
				flag2 =false;
			}
			if(flag1 == false && flag2 == false){
				break;
			}
		}
		float[] Count = new float[4];
		float rate = equipBaseRuleBeans[levelIndex].getRate();
		int 	Items = equipBaseRuleBeans[partIndex].getItems();
		int   Copper = equipBaseRuleBeans[partIndex].getCopper();
		int   Gold = equipBaseRuleBeans[partIndex].getGold();
		if(playerEquipBean.getQuality() <= 0){
		 	 // X*rate*10 + X*45 is the sum of X*(rate+k) for k = 0..9. Example: Items 2 and rate
		 	 // 1.5 give 30 + 90 = 120.
		 	 Count[0] =  Items * rate*10 + Items*10*(10-1)/2;
		 	 Count[1] =  Copper * rate *10 + Copper*10*(10-1)/2;
		 	 Count[2] = 0;
		 	 Count[3]	= 0;
		}else if(playerEquipBean.getQuality() > appointQuality && level > 20){
			if(level >= playerEquipBean.getFlagLv()	){
			 Count[3] = 0;
			 Count[1] =  0;
			 Count[2]	= Gold * rate*10 + Gold*10*(10-1)/2;
			 Count[0]	= 0;
			}else{
				
				// Below the flag level, the n steps up to it are costed in items and copper, and
				// the other 10-n steps in gold with 31 in place of the rate. Example: level 25 and
				// flag level 28 give n 3, n30 7 and gold Gold*217 + Gold*21.
				int n = playerEquipBean.getFlagLv() - level;
				
				Count[3] =  Items * rate*n + (n-1)*n/2*Items	;
				Count[1] =  Copper * rate*n + (n-1)*n/2*Copper	;
				int n30 = 10 - n;
				Count[2]	= Gold *31* n30  + (n30-1)*n30/2*Gold ;
				Count[0]	= 0;
			}

		}else {
			Count[3] =  Items * rate *10 + Items*10*(10-1)/2;
			Count[1] =  Copper * rate *10 + Copper*10*(10-1)/2;
			Count[0] 	= 0;
			Count[2] = 	0	;
		}
		
		int[] result = new int[4];
		for(int i = 0;i < Count.length;i++){
			result[i] = (int) Count[i];
		}
		return result;
		
		
	}

}
