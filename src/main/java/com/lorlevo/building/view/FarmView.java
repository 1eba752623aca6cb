/*
 * Farm variant of HouseView that fills the inherited info strings with food figures. Its initInfo
 * override loads the farm texts, puts the effect name and value into the effect template, and
 * fills one shared value template twice: once with this fief's hourly food and once with the
 * player's total hourly food.
 */
package com.lorlevo.building.view;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FiefUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;
import com.util.properties.Properties;
import com.util.text.TextUtil;

/**
 * 农田显示界面
 * 
 */
public class FarmView extends HouseView {
	public FarmView(FunctionBuilding building) {
		super(building);
	}

	protected void initInfo(Properties p, String effName, String effValue) {
		// The fief is looked up by the building's own field id, so its output is per fief.
		FiefDataBean field = FieldManager.getInstance().getField(
				building.getFieldId());

		buildingEffect = p.getProperties("building_info_house.农田建筑效果");
		outputTitle = p.getProperties("building_info_house.封地产粮");
		allOutputTitle = p.getProperties("building_info_house.总产粮");
		String valueTem = p.getProperties("building_info_house.产出数值");

		buildingEffect = TextUtil.replace(buildingEffect, "${effectName}",
				effName);
		buildingEffect = TextUtil.replace(buildingEffect, "${effectValue}",
				effValue);
		// The same template serves both values; for example, a fief producing 120 food an hour
		// replaces ${value} with "120".
		outputValue = TextUtil.replace(valueTem, "${value}", String
				.valueOf(FiefUtil.getFoodHour(field)));
		allOutputValue = TextUtil
				.replace(valueTem, "${value}", String
						.valueOf(Resources.getInstance().getBean()
								.getHourFood()));
	}
}
