/*
 * Holds a battle summary: an int type, the winning and losing player names each kept as one
 * String, and a report URL string. All are set and read unchanged through getters and setters.
 */
package com.common.valueObject;

public class PvpBattleReport {

	private int type;//类型
	private String winPlayerNames;//胜方玩家名称
	private String failPlayerNames;//败方玩家名称
	private String reportUrl;//战报url
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getWinPlayerNames() {
		return winPlayerNames;
	}
	public void setWinPlayerNames(String winPlayerNames) {
		this.winPlayerNames = winPlayerNames;
	}
	public String getFailPlayerNames() {
		return failPlayerNames;
	}
	public void setFailPlayerNames(String failPlayerNames) {
		this.failPlayerNames = failPlayerNames;
	}
	public String getReportUrl() {
		return reportUrl;
	}
	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}
	
}
