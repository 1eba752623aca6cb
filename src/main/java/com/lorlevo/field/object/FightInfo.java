/*
 * A lazily created single instance holds the fight language properties and the icon animation
 * data, both loaded once in the private constructor, where an IOException is printed and not
 * rethrown. Its methods build property keys from a type or level, then return the text, fill
 * ${name} and ${level} placeholders, split comma lists or parse a number.
 */
package com.lorlevo.field.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class FightInfo {

	private Properties language;
	private AnimationGroupData data;

	private FightInfo() {
		try {
			language = Properties
					.create(GameMIDlet.getLanguagePath()
							+ "language_fight.properties", "utf-8");
			data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	private static FightInfo instance;

	public static FightInfo getInstance() {
		if (instance == null) {
			instance = new FightInfo();
		}
		return instance;

	}

	/**
	 * Fills ${name} before ${level}, so with cityName "A" and level 3 a template "${name}
	 * Lv${level}" becomes "A Lv3".
	 */
	public String getFiefName(String cityName, int fiefLevel) {
		String nameStr = language.getProperties("ui_fight.名称等级");
		nameStr = TextUtil.replace(nameStr, "${name}", cityName);
		return TextUtil.replace(nameStr, "${level}", String.valueOf(fiefLevel));
	}

	public String[] getBattleTargetIds() {
		// Splits the comma-separated entry, so "1,2,5" gives three strings.
		return TextUtil.split(language.getProperties("出征类型ID"), ",");
	}

	public String[] getFieldTargetIds() {
		return TextUtil.split(language.getProperties("掠夺野地类型"), ",");
	}

	public int getBattleTargetLevel(int type) {
		// Integer.parseInt throws NumberFormatException if the entry is not a plain integer.
		return Integer.parseInt(language.getProperties("出征." + type + ".等级要求"));
	}

	public String getBattleTargetTip(int type) {
		return language.getProperties("出征." + type + ".提示");
	}

	public String getBattleTargetTitle(int type) {
		return language.getProperties("出征." + type + ".名称");
	}

	public String getBattleRemainTime() {
		return language.getProperties("出征剩余次数");
	}

	public String getBattleTargetDesc(int type) {
		return language.getProperties("出征." + type + ".说明");
	}

	public String getBattleTargetAward(int type) {
		return language.getProperties("出征." + type + ".奖励");
	}

	public Animation getBattleTargetIcon(int type) {
		int index = data.getAnimationIndex("出征" + type);
		if (index == -1) {
			index = data.getAnimationIndex("默认出征");
		}
		// Unlike FieldInfo.getIcon, this passes null instead of an images table.
		return new Animation(index, data, null);
	}

	public String getTargetOpenPrompt(int level) {
		String openPrompt = language.getProperties("出征开放提示");
		return TextUtil.replace(openPrompt, "${level}", String.valueOf(level));
	}

}
