/*
 * Supplies battle settings and display text from two UTF-8 property files, loaded once when the
 * lazily created singleton is first requested. Each getter builds a key from a fixed prefix and an
 * id. It then returns the raw value, parses it as a required integer, or maps a missing or empty
 * value to null or -1.
 */
package com.lorlevo.battle.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Vector;

public class BattleInfo {
	private static BattleInfo instance;
	
	public static final int TYPE_NEAR = 0;
	public static final int TYPE_ARROW = 1;
	public static final int TYPE_CANNON_BALL = 2;
	private Properties properties;
	private Properties language;
	
	/**
	 * If loading fails, the exception is printed and any file not yet loaded stays null.
	 */
	private BattleInfo() {
		try {
			properties = Properties.create(GameMIDlet.getPropertiesPath() + "properties_battle.properties", "utf-8");
			language = Properties.create(GameMIDlet.getLanguagePath() + "language_battle.properties", "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static BattleInfo getInstance() {
		// The first call loads both files; later calls return the same instance.
		if (instance == null) {
			instance = new BattleInfo();
		}
		return instance;
	}
	
	public String[][] getTroopAnimationNames(int troopId) {
		// Returns a 3 by 5 array, reading one key per cell built from the troop id and both
		// indexes.
		String[][] result = new String[3][5];
		for(int i = 0; i < result.length; i ++) {
			for(int j = 0; j < result[i].length; j ++) {
				result[i][j] = properties.getProperties("动画." + troopId + "." + i + "." + j);
			}
		}
		
		return result;
	}
	
	public String getHaloAnimationName(int haloId) {
		// Builds the name from a fixed prefix and the id without reading any file. Ids of zero or
		// below mean no halo and give null.
		return haloId > 0 ? new StringBuffer("光环").append(haloId).toString() : null;
	}
	
	public int getTroopCritSkillId(int troopId) {
		// A required value: parseInt throws NumberFormatException when the entry is null or not a
		// number.
		return Integer.parseInt(properties.getProperties("暴击技能." + troopId));
	}
	
	public int getTroopNormalSkillId(int troopId) {
		return Integer.parseInt(properties.getProperties("普通攻击技能." + troopId));
	}
	
	public int getTroopType(int troopId) {
		return Integer.parseInt(properties.getProperties("兵种类型." + troopId));
	}
	
	public int getShootShiftXY(int troopId) {
		return Integer.parseInt(properties.getProperties("射出平面偏移." + troopId));
	}
	
	public int getShootShiftZ(int troopId) {
		return Integer.parseInt(properties.getProperties("射出z轴偏移." + troopId));
	}
	
	public String[] getSkillActions(int skillId) {
		String[] result;
		
		// This is a two-step lookup. The skill maps to an action list index, and entries numbered
		// from 0 are then read until one is missing or empty. If entries 0 to 2 exist, the result
		// has three elements. A skill with no action entry gives null rather than an empty array.
		String actionId = properties.getProperties("技能动作." + skillId);
		if (actionId != null) {
			int index = Integer.parseInt(actionId);
			Vector actions = new Vector();
			int i = 0;
			String action = properties.getProperties("动作." + index + "." + i ++);
			while (action != null && action.length() > 0) {
				actions.addElement(action);
				action = properties.getProperties("动作." + index + "." + i ++);
			}
			
			result = new String[actions.size()];
			actions.copyInto(result);
		} else {
			result = null;
		}
		
		return result;
	}

	public int getSkillGunId(int skillId) {
		String gunIdStr = properties.getProperties("技能子弹." + skillId);
		// -1 stands for no bullet when the entry is missing or empty.
		return gunIdStr == null || gunIdStr.length() <= 0 ? -1 : Integer.parseInt(gunIdStr);
	}
	
	public String getSkillEffect(int skillId) {
		return properties.getProperties("技能伤害效果." + skillId);
	}

	public int getSkillAttackSound(int skillId) {
		String result = properties.getProperties("技能音效." + skillId);
		// Optional sounds use -1 for a missing or empty entry instead of throwing.
		return result == null || result.length() == 0 ? -1 : Integer.parseInt(result);
	}
	
	public int getSkillEffectSound(int skillId) {
		String result = properties.getProperties("技能伤害音效." + skillId);
		return result == null || result.length() == 0 ? -1 : Integer.parseInt(result);
	}

	public String[] getBulletAnimationNames(int buttleId) {
		Vector names = new Vector();
		
		int i = 0;
		// Uses the same numbered read as getSkillActions, but a bullet with no entries gives an
		// empty array instead of null.
		String name = properties.getProperties("子弹动画." + buttleId + "." + i ++);
		while (name != null && name.length() > 0) {
			names.addElement(name);
			name = properties.getProperties("子弹动画." + buttleId + "." + i ++);
		}
		
		String[] result = new String[names.size()];
		names.copyInto(result);
		
		return result;
	}

	public String getButtleEffectName(int buttleId) {
		return properties.getProperties("子弹落地动画." + buttleId);
	}

	public int getBulletTime(int buttleId) {
		// Required like the troop values: a missing entry makes parseInt throw, which surfaces
		// through getGun in BattleField.
		return Integer.parseInt(properties.getProperties("子弹时间." + buttleId));
	}
	
	public int getBulletType(int buttleId) {
		return Integer.parseInt(properties.getProperties("子弹类型." + buttleId));
	}

	public int getButtleShootSound(int buttleId) {
		String result = properties.getProperties("子弹射出时音效." + buttleId);
		return result == null || result.length() == 0 ? -1 : Integer.parseInt(result);
	}

	public int getButtleGroundSound(int buttleId) {
		String result = properties.getProperties("子弹落地时音效." + buttleId);
		return result == null || result.length() == 0 ? -1 : Integer.parseInt(result);
	}

	public String getEffectAniName(int effectId) {
		return properties.getProperties("动画特效." + effectId);
	}
	
	public String getMissionName(int mission) {
		// Display text comes from the language file, not the settings file.
		return language.getProperties("任务." + mission);
	}

	public String getActionName(int mission) {
		return language.getProperties("行动." + mission);
	}

	public String getActionDoneName(int mission) {
		return language.getProperties("行动完毕." + mission);
	}

	public String getMarchStatus(int type) {
		return language.getProperties(new StringBuffer("行军部队.").append(type).append(".状态").toString());
	}

}
