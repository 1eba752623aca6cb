/*
 * Bundles what one skill id needs during battle, all read from BattleInfo in the constructor.
 * These are its action animations with their images loaded, the battle field's Gun if it has one,
 * an effect animation name whose images are preloaded, and two sound ids.
 */
package com.lorlevo.battle.object;

import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class Skill {
	private Animation[] anis;
	private Gun gun;
	private String effectName;
	private int attackSound;
	private int effectSound;

	public Skill(int id, BattleField field, AnimationGroupData groupData,
			Hashtable images) {
		String[] names = BattleInfo.getInstance().getSkillActions(id);
		// With no action names, anis stays null and getAnis returns null.
		if (names != null) {
			this.anis = new Animation[names.length];
			for (int i = 0; i < anis.length; i++) {
				anis[i] = new Animation(groupData.getAnimationIndex(names[i]),
						groupData, images);
				LoadUtil.loadAnimationResources(anis[i], images);
			}
		}

		int gunId = BattleInfo.getInstance().getSkillGunId(id);
		// A gun id of -1 means the skill has no gun, and getGun then returns null.
		if (gunId != -1) {
			gun = field.getGun(gunId);
		}

		effectName = BattleInfo.getInstance().getSkillEffect(id);
		// A null or empty effect name loads nothing.
		if (effectName != null && effectName.length() > 0) {
			LoadUtil.loadAnimationResources(effectName, groupData, images);
		}

		attackSound = BattleInfo.getInstance().getSkillAttackSound(id);
		effectSound = BattleInfo.getInstance().getSkillEffectSound(id);
	}

	public Animation[] getAnis() {
		return anis;
	}

	public Gun getGun() {
		return gun;
	}

	public String getEffectName() {
		return effectName;
	}

	public int getAttackSound() {
		return attackSound;
	}

	public int getEffectSound() {
		return effectSound;
	}
}
