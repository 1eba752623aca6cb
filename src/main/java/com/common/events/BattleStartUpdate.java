/*
 * Carries one report string, null until set and stored without checks.
 */
package com.common.events;

public class BattleStartUpdate {

	private String report;

	public void setReport(String report) {
		this.report = report;
	}

	public String getReport() {
		return report;
	}
}
