/*
 * Attack on a bare map point given by name and coordinates: submit targets the stored x,y from the
 * first hero's fief, then refreshes map data there. March time uses the field unit time plus the
 * field's fixed extra.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class FieldMission extends Mission {

	private int posX;
	private int posY;
	private String target;

	public FieldMission(String fieldName, int x, int y, SimpleHeroBean[] beans) {
		super(Mission.MISSION_FIELD, beans);
		posX = x;
		posY = y;
		target = fieldName;
	}

	public void submit(HeroBean[] beans) {
		// Same request as CityMission's attack; here the coordinates come from the constructor
		// instead of a city bean.
		GameMIDlet.getGameNet().getFactory().battle_attackMapPoint(posX, posY, beans[0].getFiefId(),
				getHeroIds(beans));
		GameMIDlet.getGameNet().getFactory().map_getMapData(FieldManager.getInstance()
				.getLastId(), posX, posY);
	}

	public String getTargetName() {
		return target;
	}

	public int getMarchSeconds(HeroBean[] heroes) {
		FiefDataBean fief = FieldManager.getInstance().getField(
				heroes[0].getFiefId());

		return getMarchSeconds(true, fief.getFief().getX(),
				fief.getFief().getY(), posX, posY, heroes);
	}
	
	public int getX() {
		return posX;
	}
	
	public int getY() {
		return posY;
	}
}
