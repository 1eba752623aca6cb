/*
 * Sweep attack: the target name is looked up from the sweep type. submit sends the first hero's
 * fief, the hero ids and the sweep index. No march time applies, and previewBattle is empty, so no
 * preview is sent.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.SweepBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.sweep.object.SweepInfo;

public class SweepMission extends Mission {
	private SweepBean bean;
	private String target;

	public SweepMission(SimpleHeroBean[] beans, SweepBean bean) {
		super(Mission.MISSION_SWEEP, beans);
		this.bean = bean;
		target = SweepInfo.getInstance().getName(bean.getType());
	}

	public void submit(HeroBean[] beans) {
		// beans[0] supplies the fief, so at least one hero is required.
		GameMIDlet.getGameNet().getFactory().sweep_attack(beans[0].getFiefId(),
				getHeroIds(beans), bean.getIndex());
	}

	public String getTargetName() {
		return target;
	}

	public int getMarchSeconds(HeroBean[] heroes) {
		return 0;
	}

	public void previewBattle(int fiefId, String heroIds) {
	}
}
