/*
 * Holds a player's athletics battle reports as an AthleticReport array; the setter keeps the given
 * array itself, so the array is shared rather than copied.
 */
package com.common.controller.athletics;

import com.common.valueObject.AthleticReport;

import framework.server.game.ControllerResponse;

/**
 * 演武战报Response
 */
public class AthleticReportsResponse extends ControllerResponse {
	/**
	 * 玩家演武战报
	 */
	private AthleticReport[] historyReports;

	public void setHistoryReports(AthleticReport[] historyReports) {
		this.historyReports = historyReports;
	}

	public AthleticReport[] getHistoryReports() {
		return historyReports;
	}

}
