/*
 * Attack on another fief: submit sends the target fief id, the first hero's fief and all hero ids,
 * then asks for map data at the target's position. March time adds the fief's fixed extra to the
 * distance-based time from the first hero's fief.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class FiefMission extends Mission {

	private FiefInfoBean fiefBean;
	private String target;

	public FiefMission(FiefInfoBean bean, SimpleHeroBean[] beans) {
		super(Mission.MISSION_FIEF, beans);
		fiefBean = bean;
		target = fiefBean.getFiefName();
	}

	public void submit(HeroBean[] beans) {
		// The origin fief is read from beans[0], so at least one hero must be passed.
		GameMIDlet.getGameNet().getFactory().battle_attackFief(fiefBean.getFiefId(),
				beans[0].getFiefId(), getHeroIds(beans));
		// The map refresh uses the manager's last fief id rather than the heroes' fief.
		GameMIDlet.getGameNet().getFactory().map_getMapData(FieldManager.getInstance()
				.getLastId(), fiefBean.getX(), fiefBean.getY());
	}

	public String getTargetName() {
		return target;
	}

	public int getMarchSeconds(HeroBean[] heroes) {
		FiefDataBean fief = FieldManager.getInstance().getField(
				heroes[0].getFiefId());

		// create=true adds FieldManager.ADD_TIME_FOR_FIEF after the distance part.
		return getMarchSeconds(true, fief.getFief().getX(),
				fief.getFief().getY(), fiefBean.getX(), fiefBean.getY(), heroes);
	}
	
	public int getX() {
		return fiefBean.getX();
	}
	
	public int getY() {
		return fiefBean.getY();
	}	
}
