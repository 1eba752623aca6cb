/*
 * A soldier whose attack goes through its skill's Gun, carrying the offsets that Gun.fire reads to
 * place the shot's start relative to the soldier.
 */
package com.lorlevo.battle.object;

import com.lorlevo.battle.object.state.GunAttack;
import com.lorlevo.media.object.MediaManager;
import com.bralavio.animation.Animation;
import com.util.layer.Layer;

public class GunSoldier extends Soldier {
	/**
	 * 水平射击起始位置偏移
	 */
	private double shiftXY;
	/**
	 * 垂直射击起始位置偏移
	 */
	private double shiftZ;

	public GunSoldier(Layer layer, Fighter parent, int id, String heroName,
			int heroType, int num, int buff, Animation[][] anis,
			Animation haloAni, Skill normalSkill, Skill critSkill,
			int shiftXY, int shiftZ) {
		super(layer, parent, id, heroName, heroType, num, buff, anis, haloAni,
				normalSkill, critSkill);
		this.shiftXY = shiftXY;
		this.shiftZ = shiftZ;
	}

	/**
	 * Installs a GunAttack built from the target, the skill's animations and the skill's gun, then
	 * plays the attack sound.
	 */
	public void attack(Skill skill, double targetX, double targetY) {
		setState(new GunAttack(this, targetX, targetY, skill.getAnis(), skill
				.getGun()));
		MediaManager.getInstance().playSound(skill.getAttackSound());
	}

	public double getShiftXY() {
		return shiftXY;
	}

	public double getShiftZ() {
		return shiftZ;
	}

}
