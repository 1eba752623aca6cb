/*
 * Wraps one player skill bean, null until setSkill stores it.
 */
package com.common.events;

import com.common.valueObject.PlayerSkillBean;

public class PlayerSkillUpdate {

	private PlayerSkillBean skill;

	public void setSkill(PlayerSkillBean skill) {
		this.skill = skill;
	}

	public PlayerSkillBean getSkill() {
		return skill;
	}
}
