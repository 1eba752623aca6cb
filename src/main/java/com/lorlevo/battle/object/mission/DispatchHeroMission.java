/*
 * Moves heroes to another fief: the target label is built once as name(x,y). submit sends the
 * manager's last fief id, the hero ids and the destination fief id, and march time is measured
 * from the first hero's fief.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class DispatchHeroMission extends Mission {
	private FiefDataBean fiefBean;
	private String target;

	public DispatchHeroMission(FiefDataBean fiefBean, SimpleHeroBean[] beans) {
		super(Mission.MISSION_DISPATCH, beans);
		this.fiefBean = fiefBean;
		// For a fief named Oak at 12,7 this builds the label "Oak(12,7)".
		target = new StringBuffer().append(fiefBean.getFief().getFiefName())
				.append("(").append(fiefBean.getFief().getX()).append(",")
				.append(fiefBean.getFief().getY()).append(")").toString();
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().hero_send(FieldManager.getInstance()
				.getLastId(), getHeroIds(beans), fiefBean.getFief().getFiefId());
	}

	public String getTargetName() {
		return target;
	}

	public int getMarchSeconds(HeroBean[] heroes) {
		FiefDataBean fief = FieldManager.getInstance().getField(
				heroes[0].getFiefId());

		// create=false means no fixed per-type extra time is added; heroes must be non-empty since
		// heroes[0] picks the start fief.
		return getMarchSeconds(false, fief.getFief().getX(),
				fief.getFief().getY(), fiefBean.getFief().getX(), fiefBean
						.getFief().getY(), heroes);
	}
}
