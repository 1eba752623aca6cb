/*
 * Computes a fief's hourly output of grain and copper. Each method adds up the rule effect number
 * of every building of one type at its level, then scales that sum by three percentages that each
 * start at 100. The first is a tech level bonus. The second is a flat 125 when the fief holds a
 * buffer of a given type id. The third is a city bonus, added only when the fief's city rule has
 * the matching effect type. Every lookup goes through shared singleton managers, so results follow
 * their current state.
 */
package com.lorlevo.building.object;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.BuildingDataBean;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.TechDataBean;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.object.CityUtil;
import com.lorlevo.map.object.Map;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;

public class FiefUtil {

	/**
	 * 获得领地谷出产速度
	 * 
	 * @param fiefBean
	 * @return
	 */
	public static int getFoodHour(FiefDataBean fiefBean) {

		// Base output comes only from type 3 buildings; a building whose level has no rule adds
		// nothing.
		int foodHour = 0;

		// 计算领地的资源出产：谷
		for (int i = 0; i < fiefBean.getBuildings().length; i++) {
			BuildingBean building = fiefBean.getBuildings()[i];
			if (building.getType() != 3) {
				continue;
			}
			BuildingDataBean rule = BuildingTypeManager.getInstance().getRule(
					building.getType(), building.getLevel());

			if (rule == null) {
				continue;
			}
			foodHour += rule.getEffectNumber();
		}

		// Percentage multiplier where 100 means unchanged; a tech function value of 20 makes it
		// 120.
		int techFood = 100;

		// 科技加成

		Tech tech = TechManager.getInstance().getTech(1);
		if (tech != null) {
			TechDataBean rule = TechManager.getInstance().getRule(
					tech.getBean().getType(), tech.getBean().getLevel());
			if (rule != null) {
				techFood += rule.getFuncValue();
			}
		}
		int addFoodBuff = 100;

		// Only the first matching buffer matters, so several type 3 buffers still give 125, not
		// more.
		for (int i = 0; i < fiefBean.getBuffers().length; i++) {
			if (fiefBean.getBuffers()[i].getTypeId() == 3) {
				addFoodBuff = 125;
				break;
			}
		}

		// 国家城池加成
		int cityValue = 100;

		CityRule cityRule = CityManager.getInstance().getRule(
				fiefBean.getFief().getCityId());
		// The city bonus applies only for effect type 2, and it adds the value for the owning
		// nation and the fief's city type.
		if (cityRule.getEffectType() == 2) {
			CityNationBean cityNationBean = Map.getInstance()
					.getCityNactionBean(fiefBean.getFief().getCityId());
			cityValue += CityUtil.getEffectValue(cityNationBean.getNationId(),
					fiefBean.getCityType());
		}

		// Integer math runs left to right and truncates at each division. With base 200, tech 110,
		// buff 125 and city 100: 200*110/100=220, 220*125/100=275, 275*100/100=275.
		int outPut = foodHour * techFood / 100 * addFoodBuff / 100 * cityValue
				/ 100;

		return outPut;
	}

	/**
	 * 获得领地铜出产速度
	 * 
	 * @param fiefBean
	 * @return
	 */
	public static int getCopperHour(FiefDataBean fiefBean) {

		int copperHour = 0;

		// 计算领地的资源出产：铜
		for (int i = 0; i < fiefBean.getBuildings().length; i++) {
			BuildingBean building = fiefBean.getBuildings()[i];
			// Copper follows the grain scheme, but with type 1 buildings, tech 2, buffer type id 2
			// and city effect type 1.
			if (building.getType() != 1) {
				continue;
			}
			BuildingDataBean rule = BuildingTypeManager.getInstance().getRule(
					building.getType(), building.getLevel());
			if (rule == null) {
			} else {
				copperHour += rule.getEffectNumber();
			}
		}
		int techFood = 100;
		Tech tech = TechManager.getInstance().getTech(2);
		if (tech != null) {
			TechDataBean rule = TechManager.getInstance().getRule(
					tech.getBean().getType(), tech.getBean().getLevel());
			if (rule != null) {
				techFood += rule.getFuncValue();
			}
		}
		int addCopperBuff = 100;

		for (int i = 0; i < fiefBean.getBuffers().length; i++) {
			if (fiefBean.getBuffers()[i].getTypeId() == 2) {
				addCopperBuff = 125;
				break;
			}
		}

		int cityValue = 100;

		CityRule cityRule = CityManager.getInstance().getRule(
				fiefBean.getFief().getCityId());
		if (cityRule.getEffectType() == 1) {
			CityNationBean cityNationBean = Map.getInstance()
					.getCityNactionBean(fiefBean.getFief().getCityId());
			cityValue += CityUtil.getEffectValue(cityNationBean.getNationId(),
					fiefBean.getCityType());
		}

		// Each /100 drops the remainder; for example, base 150, tech 100 and buff 125 give
		// 150*125/100=187, with the .5 lost.
		return (copperHour / 1) * techFood / 100 * addCopperBuff / 100
				* cityValue / 100;
	}

}
