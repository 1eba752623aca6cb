/*
 * Data holder for one ranking match as seen by a player. It records whether they attacked, the
 * opponent's name, the outcome, the rank before and after, and a report link string. The setters
 * store values without checks.
 */
package com.common.valueObject;

public class AthleticReport {
	
	private boolean asAttack;

	private String targetName;

	private boolean win;

	/**
	 * Compare this with afterRank to get the rank change; both are plain ints, and no ordering
	 * between them is enforced.
	 */
	private int preRank;

	private int afterRank;
	
	private String reportUrl;

	public boolean isAsAttack() {
		return asAttack;
	}

	public void setAsAttack(boolean asAttack) {
		this.asAttack = asAttack;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public boolean isWin() {
		return win;
	}

	public void setWin(boolean win) {
		this.win = win;
	}

	public int getPreRank() {
		return preRank;
	}

	public void setPreRank(int preRank) {
		this.preRank = preRank;
	}

	public int getAfterRank() {
		return afterRank;
	}

	public void setAfterRank(int afterRank) {
		this.afterRank = afterRank;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

}
