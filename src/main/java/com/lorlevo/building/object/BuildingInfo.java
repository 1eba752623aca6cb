/*
 * Lazily created single instance that reads three property files and serves lookups from them. It
 * provides animation names and build positions, localized effect text with placeholders filled in,
 * and server-side names and descriptions for building types. Keys are formed by joining a prefix
 * with the numeric type or effect id. If loading fails, the error is printed and the affected
 * tables stay null.
 */
package com.lorlevo.building.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class BuildingInfo {

	private static BuildingInfo instance;

	private Properties properties; // 动画属性
	private Properties language; // 语言属性
	private Properties server; // server建筑属性

	private BuildingInfo() {
		try {
			this.properties = Properties.create(GameMIDlet.getPropertiesPath() + "properties_building.properties", "utf-8");
			this.language = Properties.create(GameMIDlet.getLanguagePath() + "language_building.properties", "utf-8");
			this.server = Properties.create(GameMIDlet.getLanguagePath() + "building.properties", "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Created on the first call and never reset, so every later caller shares the same loaded
	 * tables.
	 */
	public static BuildingInfo getInstance() {
		if (instance == null) {
			instance = new BuildingInfo();
		}

		return instance;
	}

	// ************************建筑效果*********************************************************/

	public String getEffectDes(int effect, int value) {
		String des = language.getProperties("建筑效果说明." + effect);
		// Fills the effect-name placeholder first and then the value. For example, effect 3 with
		// value 20 looks up the template for key 3, inserts the name for effect 3, and inserts
		// "20".
		des = TextUtil.replace(des, "${effectName}", getEffectName(effect));
		return TextUtil.replace(des, "${effectValue}", String.valueOf(value));
	}

	public String getEffectName(int effect) {
		return language.getProperties("建筑效果名称." + effect);
	}

	/**
	 * Same scheme as getEffectDes, but with separate placeholders for the current value and the
	 * next-level value.
	 */
	public String getUpgradeEffectDes(int effect, int value, int nextValue) {
		String des = language.getProperties("建筑升级效果." + effect);
		des = TextUtil.replace(des, "${effectName}", getEffectName(effect));
		des = TextUtil.replace(des, "${current.value}", String.valueOf(value));
		return TextUtil.replace(des, "${next.value}", String.valueOf(nextValue));
	}

	// ************************建筑动画********************************************************/

	public String getBGAnimationName() {
		return properties.getProperties("背景");
	}

	public String getBuildingAnimationName(int type) {

		return properties.getProperties("建筑外形动画." + type);
	}

	public String[] getBuildingUpgradeAinName(int type) {

		String[] buildingAni = null;
		// Small-screen devices get two build-animation stages and others get three. The keys end
		// in the type and then the stage index, 0 to 1 or 0 to 2.
		if (GameMIDlet.isMinMachineType) {
			buildingAni = new String[2];
		} else {
			buildingAni = new String[3];
		}

		for (int i = 0; i < buildingAni.length; i++) {
			buildingAni[i] = properties.getProperties("建筑建造动画." + type + "." + i);
		}

		return buildingAni;
	}

	public String getBuildingUpgradeDoneAniName() {
		return properties.getProperties("建筑建造完成动画");
	}

	/**
	 * Uses the same stage count as getBuildingUpgradeAinName, so the positions line up index by
	 * index with the animation names.
	 */
	public int[][] getBuildingUpgradePosition(int type) {
		int[][] position = null;

		if (GameMIDlet.isMinMachineType) {
			position = new int[2][2];
		} else {
			position = new int[3][2];
		}

		for (int i = 0; i < position.length; i++) {
			// Each entry is "x,y". For example, "12,34" gives position[i] = {12, 34}, and only the
			// first two parts are used.
			String[] temp = TextUtil.split(properties.getProperties("建筑建造动画坐标." + type + "." + i), ",");
			position[i][0] = Integer.parseInt(temp[0]);
			position[i][1] = Integer.parseInt(temp[1]);
		}

		return position;
	}

	// ********************************************************/

	public String getName(int type) {
		return server.getProperties("building." + type + ".name");
	}

	public String getDescription(int type) {
		return server.getProperties("building." + type + ".desc");
	}

	public String getFunction(int type) {
		return server.getProperties("building." + type + ".func");
	}

	public String getPortBuildingName(int typeId) {
		return properties.getProperties("入口建筑.建筑名称." + typeId);
	}

	public String getPortBuildingAniName(int typeId) {
		return properties.getProperties("入口建筑.建筑外形动画." + typeId);
	}

	/**
	 * Returns one int for each comma-separated part, so the array length follows the property
	 * value and is not fixed.
	 */
	public int[] getPortBuildingLocation(int typeId) {
		String[] temp = TextUtil.split(properties.getProperties("入口建筑.建筑坐标." + typeId), ",");
		int[] points = new int[temp.length];
		for (int i = 0; i < points.length; i++) {
			points[i] = Integer.parseInt(temp[i]);
		}
		return points;
	}
}
