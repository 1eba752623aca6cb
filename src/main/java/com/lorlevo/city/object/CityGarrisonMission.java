/*
 * A mission that sends heroes to garrison a map city. The constructor builds a display target of
 * the form name(x,y). submit sends a defend-city request carrying the last field id from
 * FieldManager, the heroes' ids and the city id. The march time runs from the fief of the first
 * hero to the city's coordinates.
 */
package com.lorlevo.city.object;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.building.object.FieldManager;

public class CityGarrisonMission extends Mission{
    private MarchHeroesBean[] marchHeroes;
    private MapCityBean cityBean;
    private String target;
    public CityGarrisonMission(MarchHeroesBean[] marchHeroes, MapCityBean cityBean, SimpleHeroBean[] marchHeroList) {
        super(7, marchHeroList);
        this.marchHeroes = marchHeroes;
        this.cityBean = cityBean;
        // For example, a city named Luoyang at 12,34 gives "Luoyang(12,34)".
        target = cityBean.getCityName() + "(" + cityBean.getX() + "," + cityBean.getY() + ")";
    }
    
    public void submit(HeroBean[] heroes) {
        GameMIDlet.getGameNet().getFactory().hero_defendCity(
                FieldManager.getInstance().getLastId(), getHeroIds(heroes), cityBean.getCityId());
    }
    
    public String getTargetName() {
        return target;
    }
    
    public int getMarchSeconds(HeroBean[] heroes) {
        // Only the first hero's fief is used as the start point, so heroes must be non-empty.
        FiefDataBean field = FieldManager.getInstance().getField(heroes[0].getFiefId());
        return super.getMarchSeconds(false, field.getFief().getX(), field.getFief().getY(), cityBean.getX(), cityBean.getY(), heroes);
    }
    public MarchHeroesBean[] getMarchHeroes() {
        return marchHeroes;
    }
    public MapCityBean getCityBean() {
        return cityBean;
    }
    
}
