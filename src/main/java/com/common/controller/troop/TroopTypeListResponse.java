/*
 * Holds an array of TroopBean on a ControllerResponse, stored and returned by reference and null
 * until set.
 */
package com.common.controller.troop;

import com.common.valueObject.TroopBean;

import framework.server.game.ControllerResponse;

public class TroopTypeListResponse extends ControllerResponse {
	
	private TroopBean[] troops;
	
	public void setTroops(TroopBean[] troops) {
		this.troops = troops;
	}
	public TroopBean[] getTroops() {
		return troops;
	}
	
	
}
