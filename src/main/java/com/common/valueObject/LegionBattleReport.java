/*
 * Records the outcome of one legion battle within a group: the winner and loser legion names,
 * where the battle report is found, and an int report type. The fields are independent, and
 * nothing ensures that the two names differ or that the report address is set.
 */
package com.common.valueObject;

public class LegionBattleReport {
	private int groupNum;								//组号
	
	private String winLegionName;						//赢者军团名字
	private String failLegionName;						//输者军团名字
	private String reportUrl;							//战报地址
	/**
	 * This bean only carries the int; what each type value means is decided by the code that sets
	 * it.
	 */
	private int type;									//战报类型
	public int getGroupNum() {
		return groupNum;
	}
	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}
	public String getWinLegionName() {
		return winLegionName;
	}
	public void setWinLegionName(String winLegionName) {
		this.winLegionName = winLegionName;
	}
	public String getFailLegionName() {
		return failLegionName;
	}
	public void setFailLegionName(String failLegionName) {
		this.failLegionName = failLegionName;
	}
	public String getReportUrl() {
		return reportUrl;
	}
	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	
}
