/*
 * Describes a random quest as shown to a player: today's and maximum counts, whether it appears,
 * its id, name, text and star rating, a completion flag, reward text, cooldown seconds, change
 * cost and free changes. It has two constructors, an empty one and one that sets only the
 * completion flag. The fields are independent, and no method compares todayTimes with maxTimes or
 * checks any range.
 */
package com.common.valueObject;

/**
 * 随机任务
 */
public class RandomQuestBean {
	private int todayTimes;
	private int maxTimes;
	/** 任务是否出现 */
	private boolean appear;
	/** 任务id */
	private int id;
	/** 任务名 */
	private String questName;
	/** 任务描述 */
	private String questDesc;
	/** 星级 */
	private int star;
	/** 是否完成 */
	private boolean finish;
	/** 奖励描述 */
	private String awardDesc;
	/** cd秒数 */
	private int cdSeconds;
	/** 改变任务所需元宝数量 */
	private int changeGold;
	/** 免费更换次数 */
	private int freeChangeTime;

	public int getTodayTimes() {
		return todayTimes;
	}

	public void setTodayTimes(int todayTimes) {
		this.todayTimes = todayTimes;
	}

	public int getMaxTimes() {
		return maxTimes;
	}

	public void setMaxTimes(int maxTimes) {
		this.maxTimes = maxTimes;
	}

	public boolean isAppear() {
		return appear;
	}

	public void setAppear(boolean appear) {
		this.appear = appear;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQuestName() {
		return questName;
	}

	public void setQuestName(String questName) {
		this.questName = questName;
	}

	public String getQuestDesc() {
		return questDesc;
	}

	public void setQuestDesc(String questDesc) {
		this.questDesc = questDesc;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

	public int getCdSeconds() {
		return cdSeconds;
	}

	public void setCdSeconds(int cdSeconds) {
		this.cdSeconds = cdSeconds;
	}

	public int getChangeGold() {
		return changeGold;
	}

	public void setChangeGold(int changeGold) {
		this.changeGold = changeGold;
	}

	public int getFreeChangeTime() {
		return freeChangeTime;
	}

	public void setFreeChangeTime(int freeChangeTime) {
		this.freeChangeTime = freeChangeTime;
	}

	/**
	 * Leaves every field at its default: counts at zero, flags false and strings null.
	 */
	public RandomQuestBean() {

	}

	/**
	 * Sets only finish. The appear flag stays false and every other field keeps its default, so a
	 * caller that needs more must use the setters afterwards.
	 */
	public RandomQuestBean(boolean finish) {
		this.finish = finish;
	}

}
