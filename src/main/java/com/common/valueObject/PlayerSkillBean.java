/*
 * Pairs a SkillBean with an able flag and an array of hero ids. The array reference is stored and
 * returned as is, so changes to its elements stay shared with the caller.
 */
package com.common.valueObject;

public class PlayerSkillBean {

	private SkillBean skill;
	private boolean able;
	private int[] heroIds;

	public int[] getHeroIds() {
		return heroIds;
	}
	public void setHeroIds(int[] heroIds) {
		this.heroIds = heroIds;
	}
	public boolean isAble() {
		return able;
	}
	public void setAble(boolean able) {
		this.able = able;
	}
	public SkillBean getSkill() {
		return skill;
	}
	public void setSkill(SkillBean skill) {
		this.skill = skill;
	}
	
}
