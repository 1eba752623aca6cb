/*
 * Static cost and stat formulas for heroes, read from HeroBean getters. Each gold price first
 * computes the matching copper price. It then divides by ResourceLogic.oneGoldBuyCopper for the
 * player level and rounds up, so gold prices follow any change to the copper formulas or that
 * rate. The only state is three static float factors.
 */
package com.common.logic;

import com.common.valueObject.HeroBean;

public class HeroLogic {

	/**
	 * Multiplies the persuasion gold result after rounding; 1.0 leaves it unchanged.
	 */
	private static float persuadeGoldRate=1.0f;//游说元宝消耗比例
	/**
	 * Plays the same role for cureInjureTroopNeedGold.
	 */
	private static float cureInjureTroopRate=1.0f;//有伤兵转无伤兵消耗百分比
	/**
	 * Public and not final, so any caller can change what getDefenseAddition returns.
	 */
	public static float defens=30.0f;//武将攻击状态防御系数
	
	/**
	 * 计算招募所需
	 */
	public static int hireNeedCopper(HeroBean heroBean) {
		int copper = 0;
		// Rounds the attribute sum up to whole 300s at 10000 copper each: a sum of 450 or 600
		// gives 20000, and 601 gives 30000.
		if((heroBean.getPower()+heroBean.getIntelli()+heroBean.getManage())%300 !=0){
			copper = (int)((heroBean.getPower()+heroBean.getIntelli()+heroBean.getManage())/300.0f + 1) * 10000;
		}else{
			copper = (int)((heroBean.getPower()+heroBean.getIntelli()+heroBean.getManage())/300.0f) * 10000;	
		}
		return copper;
	}
	
	/**
	 * 计算游说所需的铜币
	 */
	public static int persuadeNeedCopper(HeroBean heroBean) {
		return 2 * hireNeedCopper(heroBean);
	}
	
	/**
	 * 计算游说所需的元宝
	 */
	public static int persuadeNeedGold(HeroBean heroBean, int playerLv) {
		int copper = persuadeNeedCopper(heroBean);	
		// Gold is copper divided by the level's rate, rounded up. At playerLv 50 the rate is 5000
		// copper per gold, so 40000 copper costs 8 gold. At playerLv 0 the rate is 0, and the
		// integer division throws ArithmeticException.
		int goldExch=ResourceLogic.oneGoldBuyCopper(playerLv);
		int gold=copper/goldExch;
		int flag=copper%goldExch;
		if(flag>0){
			gold++;
		}
		return (int)(gold * persuadeGoldRate);
	}
	
	/**
	 * 获取武将的剩余点数
	 * 
	 * @param heroBean
	 *            武将
	 */
	public static int getRremainPoint(HeroBean heroBean) {
		return getRremainPoint(heroBean.getLevel(),heroBean.getGrowth());
	}
	
	/**
	 * 根据武将的等级和培养力得到武将的剩余点数
	 * 
	 * @param heroLv
	 *            武将等级
	 * @param growth
	 *            培养力
	 */
	public static int getRremainPoint(int heroLv, int growth) {
		// Only levels above the first earn points: 3 per level, scaled by growth as a percent and
		// then truncated. Level 85 with growth 102 gives 84*102/100*3 = 257.04, returned as 257.
		int level = heroLv - 1;
		return (int) ((float) level * growth / 100f * 3);
	}
	
	public static void main(String[] args) {
		HeroBean b=new HeroBean();
		b.setLevel(85);
		b.setGrowth(102);
		System.out.println(getRremainPoint(b));
	}

	/**
	 * 根据武将的等级获得武将的招募个数
	 * 
	 * @param lv
	 *            武将等级
	 */
	public static int getHeroAmount(int lv) {
		int amount = 0;
		// Ceiling of lv/5, capped at 20: level 12 gives 3, level 10 gives 2, and level 100 or more
		// gives 20.
		if (lv % 5 != 0) {
			amount = lv / 5 + 1;
		} else {
			amount = lv / 5;
		}
		if (amount > 20)
			amount = 20;
		return amount;
	}

	/**
	 * 根据武将的等级获得武将的招募个数
	 * 
	 * @param lv
	 *            武将等级
	 */
	public static int getHeroAmount(int lv, int heroNum) {
		int amount = 0;
		if (lv % 5 != 0) {
			amount = lv / 5 + 1;
		} else {
			amount = lv / 5;
		}
		// heroNum is added before the cap, so the total never exceeds 20.
		amount += heroNum;
		if (amount > 20)
			amount = 20;
		return amount;
	}

	/**
	 * 武将体力上限
	 * 
	 * @param hero
	 *            武将
	 * @return 体力上限
	 */
	public static int getMaxStrength(HeroBean hero) {
		return getMaxStrengthByLv(hero.getLevel());
	}
	
	public static int getMaxStrengthByLv(int heroLv){
		// Level 1 gives 100, and each further level adds 2.
		return 100 + 2 * (heroLv - 1);
	}

	/**
	 * 武将统率上限的基本公式
	 * 
	 * @param heroBean
	 *            武将
	 * @return 统率上限
	 */
	public static int getMaxTroop(HeroBean heroBean) {
		// Base 100, plus 20 per level, plus 3 per point of manage including its bonus.
		return 100 + heroBean.getLevel() * 20 + (heroBean.getManage() + heroBean.getManageAdd()) * 3;
	}
	
	/**
	 * 迅速招募需要元宝数：每15分钟2元宝
	 */
	public static int speedNeedGold(int cd) {
		// Each started block of 15 in cd costs 2 gold: 20 gives 4, 30 gives 4, and 0 gives 0.
		if (cd % 15 != 0) {
			return (cd / 15 + 1) * 2;
		} else {
			return cd / 15 * 2;
		}
	}
	
	/**
	 * 获取武将攻击的加成=总武力*50/200(向上取整)+1
	 * 
	 * @param totalPower
	 *            武将的武力总量
	 */
	public static int getAttackAddition(int totalPower) {
		int attackAddition;
		// Ceiling of totalPower/4, plus 1: totalPower 10 gives 500/200, rounded up to 3, then 4.
		if ((totalPower * 50) % 200 != 0) {
			attackAddition = totalPower * 50 / 200 + 1;
		} else {
			attackAddition = totalPower * 50 / 200;
		}
		attackAddition += 1;
		return attackAddition;
	}

	/**
	 * 获取武将活动状态的防御加成=总智力*30/200(向上取整)+1
	 * 
	 * @param totalIntelli
	 *            武将的智力总量
	 */
	public static int getDefenseAddition(int totalIntelli) {
		int defenseAdditiont;
		// Ceiling of defens*totalIntelli/200, plus 1. With defens at 30 and totalIntelli 10,
		// 300/200 rounds up to 2, then 3.
		if ((int) ((defens * totalIntelli) % 200) != 0) {
			defenseAdditiont = (int) (defens * totalIntelli / 200) + 1;
		} else {
			defenseAdditiont = (int) (defens * totalIntelli / 200);
		}
		defenseAdditiont += 1;
		return defenseAdditiont;
	}
	
	/**
	 * 获取训练所需的铜币
	 * 
	 * @param heroBean
	 *            武将
	 * @return int 所需铜币
	 */
	public static int getTrainNeedCooper(HeroBean heroBean) {
		return heroBean.getLevel() * 1000;
	}

	/**
	 * 获取训练获得的经验值
	 * 
	 * @param heroBean
	 *            武将
	 * @return int 经验值
	 */
	public static int getTrainExp(HeroBean heroBean) {
		return heroBean.getLevel() * 10;
	}
	
	/**
	 * 获取训练所需的元宝
	 * 
	 * @param heroBean
	 *            武将
	 */
	public static int getTrainNeedGold(HeroBean heroBean, int playerLv) {
		int copper = getTrainNeedCooper(heroBean);
		int goldExch= ResourceLogic.oneGoldBuyCopper(playerLv);
		int gold=copper/goldExch;
		int flag=copper%goldExch;
		if(flag>0){
			gold++;
		}
		return gold;
	}
	
	/**
	 * 计算提高武将忠诚所需的铜币
	 */
	public static int addLoyaltyNeedCopper(HeroBean heroBean, int trainNum) {
		return 1 * heroBean.getGrowth()*trainNum;
	}
	
	/**
	 * 计算提高武将忠诚所需的元宝
	 */
	public static int addLoyaltyNeedGold(HeroBean heroBean, int playerLv, int trainNum) {
		int needCopper=HeroLogic.addLoyaltyNeedCopper(heroBean, trainNum);
		int gold= ResourceLogic.oneGoldBuyCopper(playerLv);
		int res=needCopper/gold;
		if(needCopper%gold!=0){
			res++;
		}
		return res;
	}
	
	/**
	 * 获取免伤消耗铜币
	 */
	public static int rescueNeedCopper(HeroBean heroBean){
		// Multiplies before dividing so growth/50 is not truncated first: level 10 with growth 100
		// gives 20000.
		return heroBean.getLevel() * 1000 * heroBean.getGrowth() / 50;
	}
	
	/**
	 * 获取免伤消耗元宝
	 */
	public static int rescueNeedGold(HeroBean heroBean,int playerLv){
		int needCopper=rescueNeedCopper(heroBean);
		int gold= ResourceLogic.oneGoldBuyCopper(playerLv);
		int res=needCopper%gold;
		int resG=needCopper/gold;
		if(res!=0){
			resG++;
		}
		return resG;
	}
	
	/**
	 * 计算有伤兵转无伤兵资源消耗(铜币)
	 * 
	 * @param injureNum需要消耗的有伤兵的数量
	 * @param needCooper带兵的消耗
	 */
	public static int cureInjureTroopNeedCopper(int injureNum,int needCooper){
		// A fifth of the per-troop cost times the count, truncated: 12 troops at 10 gives 24.
		return injureNum*needCooper/5;
	}
	/**
	 * 计算有伤兵转无伤兵资源消耗(金币)
	 * 
	 * @param injureNum需要消耗的有伤兵的数量
	 * @param needCooper带兵的消耗
	 */
	public static int cureInjureTroopNeedGold(int injureNum,int needCooper,int playerLv){
		int needCopper=cureInjureTroopNeedCopper(injureNum,needCooper);
		int gold= ResourceLogic.oneGoldBuyCopper(playerLv);
		int res=needCopper/gold;
		int flag=needCopper%gold;
		if(flag>0){
			res++;
		}
		return (int)(res*cureInjureTroopRate);
	}
	
}
