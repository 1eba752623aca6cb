/*
 * Bundles map data around a position: the x and y coordinates plus arrays of battle points,
 * cities, marches and sweeps. Each field is independent, set and read through its own setter and
 * getter, and the arrays are held by reference rather than copied.
 */
package com.common.controller.map;

import com.common.valueObject.MapCityBean;
import com.common.valueObject.MapMarchBean;
import com.common.valueObject.PointBean;
import com.common.valueObject.SweepBean;

import framework.server.game.ControllerResponse;

public class MapDataResponse extends ControllerResponse {

	/**
	 * Paired with y to give the position; nothing in this class checks either value's range.
	 */
	private int x;
	private int y;
	private PointBean battlePoints[]; 
	private MapCityBean citys[];
	private MapMarchBean mapMarches[];
	private SweepBean sweeps[];

	public void setX(int x) {
		this.x = x;
	}

	public int getX() {
		return x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getY() {
		return y;
	}

	public void setBattlePoints(PointBean[] battlePoints) {
		this.battlePoints = battlePoints;
	}

	public PointBean[] getBattlePoints() {
		return battlePoints;
	}

	public void setCitys(MapCityBean[] citys) {
		this.citys = citys;
	}

	public MapCityBean[] getCitys() {
		return citys;
	}

	public void setMapMarches(MapMarchBean[] mapMarches) {
		this.mapMarches = mapMarches;
	}

	public MapMarchBean[] getMapMarches() {
		return mapMarches;
	}

	public void setSweeps(SweepBean[] sweeps) {
		this.sweeps = sweeps;
	}

	public SweepBean[] getSweeps() {
		return sweeps;
	}

}
