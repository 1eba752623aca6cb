/*
 * Computes hero figures and draws centred icons. Attack, defence and HP start from the per-soldier
 * values of the hero's troop type (from BarracksTypeManager) multiplied by the current troop
 * count. Those values are scaled by tech percentages from TechManager, then increased by equipment
 * bonuses from EquipManager, and combat power weights the three results together. Every method
 * reads these singletons directly, so they must already hold data for the hero, troop type and
 * tech types involved.
 */
package com.lorlevo.hero.object;

import com.common.constants.HeroConstants;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TroopDataBean;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.bralavio.animation.Animation;

import javax.microedition.lcdui.Graphics;

public class HeroUtil {
	
	/**
	 * 绘制图片
	 * @param g
	 * @param icon
	 * @param bgIcon
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public static void paintIcon(Graphics g,Animation icon,Animation bgIcon,int x,int y,int width,int height){
		// Transform 0 is used for both the size queries and the paint. The background is drawn
		// first so the icon sits on top, and both are centred in the box. For example, width 40
		// and an image width of 30 draw at x+5.
		int trans=0;
		if(bgIcon!=null){
			bgIcon.paint(g,(width-bgIcon.getWidth(trans))/2+x,(height-bgIcon.getHeight(trans))/2+y,trans);
		}
		if(icon!=null){
			icon.paint(g,(width-icon.getWidth(trans))/2+x,(height-icon.getHeight(trans))/2+y,trans);
		}
	}
	
	/**
	 * 获得英雄战斗力加成
	 * 
	 * @param heroBean
	 * @return
	 */
	public static int getHeroBattleValue(HeroBean heroBean) {
		int value = 0;
		// The result is 0 unless the hero has troops, is not in captive status, and has a nonzero
		// fief id.
		if (heroBean.getCurrTroop() > 0 && heroBean.getStatus() != HeroConstants.HERO_STATUS_MY_CAPTIVE
				&& heroBean.getFiefId() != 0) {
			// Attack is weighted 1/10, defence 1 and HP 1/20, and the sum is divided by 100 and
			// truncated. For example, attack 2000, defence 300 and HP 4000 give 200+300+200 = 700,
			// which becomes 7.
			double attackValue = getHeroAttackValue(heroBean) / 10.0;
			double defenceValue = getHeroDefenceValue(heroBean);
			double hpValue = getHeroHpValue(heroBean) / 20.0;
			value = (int) ((attackValue + defenceValue + hpValue) / 100.0);
		}
		return value;
	}

	/**
	 * 获得攻击
	 * 
	 * @param heroBean
	 * @return
	 */
	public static double getHeroAttackValue(HeroBean heroBean) {
		TroopDataBean troopDataBean = BarracksTypeManager.getInstance()
				.getTroopData(heroBean.getTroopId());
		// The tech fractions are added to 1.0 to form the multiplier. For example, 5% and 10% with
		// no troop tech give 1.15.
		double attackValue = troopDataBean.getAttack()
				* heroBean.getCurrTroop();
		// 科技加成
		double techValueAdd = 1.0;
		// 科技 军队攻防庇护兵法
		techValueAdd += getTechValue(7);
		// 科技 军队攻击兵法
		techValueAdd += getTechValue(8);
		// 科技 兵种攻击科技加成
		techValueAdd += getTroopTechValue(troopDataBean.getType());
		// 综合科技加成
		attackValue *= techValueAdd;
		// Equipment is added after the tech multiplier, so techs never scale it, and each
		// equipment point counts as 100.
		attackValue += getHeroEquipAttack(heroBean) * 100;
		return attackValue;
	}

	/**
	 * 获得防御
	 * 
	 * @param heroBean
	 * @return
	 */
	public static double getHeroDefenceValue(HeroBean heroBean) {
		TroopDataBean troopDataBean = BarracksTypeManager.getInstance()
				.getTroopData(heroBean.getTroopId());
		// Uses the same steps as attack, with tech types 7 and 10 plus the troop-type tech.
		double defenceValue = troopDataBean.getDefend()
				* heroBean.getCurrTroop();
		// 科技加成
		double techValueAdd = 1.0;
		// 科技 军队攻防庇护兵法
		techValueAdd += getTechValue(7);
		// 科技 军队防御兵法
		techValueAdd += getTechValue(10);
		// 科技 兵种防御科技加成
		techValueAdd += getTroopTechValue(troopDataBean.getType());
		// 综合科技加成
		defenceValue *= techValueAdd;
		defenceValue += getHeroEquipDefence(heroBean) * 100;
		return defenceValue;
	}

	/**
	 * 获得血量
	 * 
	 * @param heroBean
	 * @return
	 */
	public static double getHeroHpValue(HeroBean heroBean) {
		TroopDataBean troopDataBean = BarracksTypeManager.getInstance()
				.getTroopData(heroBean.getTroopId());
		// HP uses tech types 9 and 10. getTroopTechValue returns the same tech for a given troop
		// type, so one troop bonus raises attack, defence and HP together.
		double hpValue = troopDataBean.getHp() * heroBean.getCurrTroop();
		// 科技加成
		double techValueAdd = 1.0;
		// 科技 军队兵力兵法
		techValueAdd += getTechValue(9);
		// 科技 军队防御兵法
		techValueAdd += getTechValue(10);
		// 科技 兵种血量科技加成
		techValueAdd += getTroopTechValue(troopDataBean.getType());
		// 综合科技加成
		hpValue *= techValueAdd;
		hpValue += getHeroEquipHp(heroBean) * 100;

		return hpValue;
	}

	/**
	 * 武将攻击装备加成
	 * 
	 * @param heroBean
	 * @return
	 */
	public static int getHeroEquipAttack(HeroBean heroBean) {
		int value = 0;
		PlayerEquipBean[] equipBeans = EquipManager.getInstance().getEquips(
				heroBean.getId());
		// The loop reads equipBeans.length, so getEquips must return an array, possibly empty,
		// rather than null. The same holds for the other equipment sums.
		for (int i = 0; i < equipBeans.length; i++) {
			value += equipBeans[i].getAttackAdd();
		}
		return value;
	}

	/**
	 * 武将防御装备加成
	 * 
	 * @param heroBean
	 * @return
	 */
	public static int getHeroEquipDefence(HeroBean heroBean) {
		int value = 0;
		PlayerEquipBean[] equipBeans = EquipManager.getInstance().getEquips(
				heroBean.getId());
		for (int i = 0; i < equipBeans.length; i++) {
			value += equipBeans[i].getDefendAdd();
		}
		return value;
	}

	/**
	 * 武将血量装备加成
	 * 
	 * @param heroBean
	 * @return
	 */
	public static int getHeroEquipHp(HeroBean heroBean) {
		int value = 0;
		PlayerEquipBean[] equipBeans = EquipManager.getInstance().getEquips(
				heroBean.getId());
		for (int i = 0; i < equipBeans.length; i++) {
			value += equipBeans[i].getHpAdd();
		}
		return value;
	}

	public static double getTechValue(int techType) {
		// Reads the rule for the tech's current level. funcValue is a percentage, so 15 becomes
		// 0.15, and no rule gives 0. getTech must return a tech for the given type.
		Tech tech = TechManager.getInstance().getTech(techType);
		TechDataBean rule = TechManager.getInstance().getRule(
				tech.getBean().getType(), tech.getBean().getLevel());
		return rule != null ? rule.getFuncValue() / 100.0 : 0.0;
	}

	/**
	 * 获得兵种攻击防御血量科技加成
	 * 
	 * @param troopType
	 * @return
	 */
	public static double getTroopTechValue(int troopType) {
		double troopTechValueAdd = 0.0;
		// Troop types 1 to 4 map to tech types 11, 13, 12 and 14. Any other type gets 0.
		switch (troopType) {
		case 1:
			troopTechValueAdd += getTechValue(11);
			break;
		case 2:
			troopTechValueAdd += getTechValue(13);
			break;
		case 3:
			troopTechValueAdd += getTechValue(12);
			break;
		case 4:
			troopTechValueAdd += getTechValue(14);
			break;
		}
		return troopTechValueAdd;
	}

	/**
	 * 获得武勇属性增加百分比
	 * 武勇/200=加成百分比,武勇加成0.3
	 * @param heroBean
	 * 武勇加成
	 * @return
	 */
	public static String getAttackAdd(HeroBean heroBean) {
		double attackAdd = getPower(heroBean, true);
		// The percentage is 100 plus the ceiling of 0.15 per point, so any fraction rounds up. For
		// example, power 10 gives 1.5, which shows as "102%".
		attackAdd = (0.3 * attackAdd) / 200.0;
		return new StringBuffer().append((int) Math.ceil(100.0 * attackAdd) + 100)
		.append("%").toString();
	}

	/**
	 * 获得智力属性增加百分比
	 * 智力/200=加成百分比,智力加成0.3
	 * @param heroBean
	 * 智力加成
	 * @return
	 */
	public static String getDefenceAdd(HeroBean heroBean) {
		double defenceAdd = getIntelli(heroBean, true);
		defenceAdd = (0.3 * defenceAdd) / 200.0;
		return new StringBuffer().append((int) Math.ceil(100.0 * defenceAdd) + 100)
				.append("%").toString();
	}

	/**
	 * 获得武将武勇值
	 * 
	 * @param heroBean
	 * @return
	 */
	public static int getPower(HeroBean heroBean, boolean withEquip) {
		// Base plus add. Equipment bonuses are added only when withEquip is true.
		int temp = heroBean.getPower() + heroBean.getPowerAdd();
		if (withEquip) {
			PlayerEquipBean[] equipBeans = EquipManager.getInstance()
					.getEquips(heroBean.getId());
			for (int i = 0; i < equipBeans.length; i++) {
				temp += equipBeans[i].getPowerAdd();
			}
			return temp;
		}
		return temp;
	}

	/**
	 * 获得武将智力值
	 * 
	 * @param heroBean
	 * @return
	 */
	public static int getIntelli(HeroBean heroBean, boolean withEquip) {
		int temp = heroBean.getIntelli() + heroBean.getIntelliAdd();
		if (withEquip) {
			PlayerEquipBean[] equipBeans = EquipManager.getInstance()
					.getEquips(heroBean.getId());
			for (int i = 0; i < equipBeans.length; i++) {
				temp += equipBeans[i].getIntelliAdd();
			}
			return temp;
		}
		return temp;
	}

	/**
	 * 获得武将内政点数
	 * 
	 * @param heroBean
	 * @return
	 */
	public static int getManage(HeroBean heroBean, boolean withEquip) {
		int temp = heroBean.getManage() + heroBean.getManageAdd();
		Tech tech = TechManager.getInstance().getTech(6);
		TechDataBean rule = TechManager.getInstance().getRule(
				tech.getBean().getType(), tech.getBean().getLevel());
		if (rule != null) {
			int value = rule.getFuncValue();
			// Tech 6 scales base plus add with integer division, before equipment bonuses, which
			// stay unscaled. For example, 50 with funcValue 20 gives 120*50/100 = 60.
			temp = (value + 100) * temp / 100;
		}
		if (withEquip) {
			PlayerEquipBean[] equipBeans = EquipManager.getInstance()
					.getEquips(heroBean.getId());
			for (int i = 0; i < equipBeans.length; i++) {
				temp += equipBeans[i].getManageAdd();
			}
			return temp;
		}
		return temp;

	}

	/**
	 * 获得武将最大带兵
	 * 
	 * @param heroBean
	 * @return
	 */
	public static int getMaxTroop(HeroBean heroBean) {
		// Starts at 100, adds 20 per level, and adds 3 per management point including equipment.
		// For example, level 10 with management 60 gives 100+200+180 = 480.
		int maxCount = 100;
		maxCount += heroBean.getLevel() * 20;
		maxCount += HeroUtil.getManage(heroBean, true) * 3;
		return maxCount;
	}
}
