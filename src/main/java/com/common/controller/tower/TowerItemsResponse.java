/*
 * Holds an array of TowerItem on a ControllerResponse; the array reference is stored and returned
 * without copying.
 */
package com.common.controller.tower;

import com.common.valueObject.TowerItem;

import framework.server.game.ControllerResponse;

public class TowerItemsResponse extends ControllerResponse {
	
	private TowerItem[] towerItems;

	public void setTowerItems(TowerItem[] towerItems) {
		this.towerItems = towerItems;
	}

	public TowerItem[] getTowerItems() {
		return towerItems;
	}

}
