/*
 * Returns the troop additions from a reinforce action as a TroopAddBean array, which is stored and
 * returned as the same reference.
 */
package com.common.controller.battle;

import com.common.valueObject.TroopAddBean;

import framework.server.game.ControllerResponse;

/**
 * 增兵Response
 */
public class AddBattleTroopsResponse extends ControllerResponse {
	/**
	 * 增加的兵力
	 */
	private TroopAddBean[] troopAdds;

	public void setTroopAdds(TroopAddBean[] troopAdds) {
		this.troopAdds = troopAdds;
	}

	public TroopAddBean[] getTroopAdds() {
		return troopAdds;
	}

}
