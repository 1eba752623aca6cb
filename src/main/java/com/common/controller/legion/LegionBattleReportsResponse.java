/*
 * Wraps a LegionBattleReport array in a ControllerResponse; the setter keeps the array reference
 * as given, and the getter returns it, or null.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionBattleReport;

import framework.server.game.ControllerResponse;

public class LegionBattleReportsResponse extends ControllerResponse 
{
	private LegionBattleReport[] reports;

	public void setReports(LegionBattleReport[] reports)
	{
		this.reports = reports;
	}

	public LegionBattleReport[] getReports() 
	{
		return reports;
	}
	
}
