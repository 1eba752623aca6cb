/*
 * Carries one daily quest's id, completion flag and display texts as a plain mutable bean. Each
 * field is set and read only through its own accessor, with no validation and no derived state.
 */
package com.common.valueObject;

public class DailyQuestBean {
	
	private int questId;
	/**
	 * Defaults to false until setIsfinish is called. Under JavaBeans naming the accessor
	 * isIsfinish exposes the property as isfinish.
	 */
	private boolean isfinish;
	private String questName;
	private String target;
	private String guide;
	private String questDesc;
	
	private String awardDesc;

	public int getQuestId() {
		return questId;
	}

	public void setQuestId(int questId) {
		this.questId = questId;
	}

	public boolean isIsfinish() {
		return isfinish;
	}

	public void setIsfinish(boolean isfinish) {
		this.isfinish = isfinish;
	}

	public String getQuestName() {
		return questName;
	}

	public void setQuestName(String questName) {
		this.questName = questName;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getGuide() {
		return guide;
	}

	public void setGuide(String guide) {
		this.guide = guide;
	}

	public String getQuestDesc() {
		return questDesc;
	}

	public void setQuestDesc(String questDesc) {
		this.questDesc = questDesc;
	}

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

}
