/*
 * Training fight: submit sends the given fief id, the hero ids and the exercise id. Both the
 * target name and the mission name come from the exercise bean, replacing the type-based mission
 * name, and no march time applies.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.ExerBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;

public class ExerMission extends Mission {
	private int fiefId;
	private ExerBean bean;

	public ExerMission(int fiefId, ExerBean bean, SimpleHeroBean[] beans) {
		super(Mission.MISSION_EXER, beans);
		this.fiefId = fiefId;
		this.bean = bean;
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().exer_attack(fiefId, getHeroIds(beans),
				bean.getExerId());
	}

	public String getTargetName() {
		return bean.getMissionName();
	}

	public String getMissioName() {
		return bean.getName();
	}

	public int getMarchSeconds(HeroBean[] heroes) {
		return 0;
	}
}
