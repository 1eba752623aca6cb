/*
 * Carries one battle report string, null until setBattleReport is called.
 */
package com.common.events;

public class PvpBattleReportUpdate {

	private String battleReport;

	public void setBattleReport(String battleReport) {
		this.battleReport = battleReport;
	}

	public String getBattleReport() {
		return battleReport;
	}
}
