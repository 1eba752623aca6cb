/*
 * Pairs a legion name with the group number it was placed in for a legion battle. Both are plain
 * fields with no checks and default to 0 and null.
 */
package com.common.valueObject;

public class LegionBattleBean {
	private int groupNum;							//组号
	private String	legionName;						//战斗军团名字
	
	public int getGroupNum() {
		return groupNum;
	}
	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}
	public String getLegionName() {
		return legionName;
	}
	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}
	
	
}
