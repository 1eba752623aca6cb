/*
 * Holds one LegionBean on a ControllerResponse; the getter returns the reference the setter last
 * stored.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionBean;

import framework.server.game.ControllerResponse;

public class LegionResponse extends ControllerResponse 
{
	private LegionBean legion;

	public void setLegion(LegionBean legion) {
		this.legion = legion;
	}

	public LegionBean getLegion() {
		return legion;
	}
	
}
