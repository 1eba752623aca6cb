/*
 * Attack on a map city: submit sends the city's coordinates, the first hero's fief as origin and
 * all hero ids, then requests map data around the city. March time runs from the first hero's fief
 * to the city.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class CityMission extends Mission {
	private MapCityBean bean;
	private String target;

	public CityMission(MapCityBean bean, SimpleHeroBean[] beans) {
		super(Mission.MISSION_CITY, beans);
		this.bean = bean;
		target = bean.getCityName();
	}

	/**
	 * beans[0] supplies the origin fief, so the array must hold at least one hero; an empty array
	 * throws before any request goes out.
	 */
	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().battle_attackMapPoint(bean.getX(), bean.getY(),
				beans[0].getFiefId(), getHeroIds(beans));
		// The map refresh uses the manager's last fief id, not the heroes' fief.
		GameMIDlet.getGameNet().getFactory().map_getMapData(FieldManager.getInstance()
				.getLastId(), bean.getX(), bean.getY());
	}

	public String getTargetName() {
		return target;
	}

	public int getMarchSeconds(HeroBean[] heroes) {
		FiefDataBean fief = FieldManager.getInstance().getField(
				heroes[0].getFiefId());

		// create=true adds the city's fixed extra time on top of the distance-based time.
		return getMarchSeconds(true, fief.getFief().getX(),
				fief.getFief().getY(), bean.getX(), bean.getY(), heroes);
	}	
	
	public int getX() {
		return bean.getX();
	}
	
	public int getY() {
		return bean.getY();
	}	
}
