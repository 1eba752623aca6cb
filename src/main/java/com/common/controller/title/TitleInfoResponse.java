/*
 * Holds title values on a ControllerResponse: two int counters, the current TitleBean, two name
 * strings, a salary flag with a long time value, two rank arrays and an array of further titles.
 * Each field is written and read only through its own accessor, with no validation and no derived
 * state. Fields that are never set keep the Java defaults of 0, false or null.
 */
package com.common.controller.title;

import com.common.valueObject.TitleBean;
import com.common.valueObject.TitleHonorRankBean;
import com.common.valueObject.TitlePrestigeRankBean;

import framework.server.game.ControllerResponse;

public class TitleInfoResponse extends ControllerResponse {
	
	private int currHonor;
	private int currPrestige;
	
	private TitleBean currTitle;
	
	private String daChenXiangName;
	private String daDuduName;
	
	private boolean todayGotSalary;
	/**
	 * This is a long, unlike the int counters, and the class fixes no unit for it; whatever the
	 * setter receives is returned unchanged.
	 */
	private long nextTime;
	
	/**
	 * Both rank arrays, like nextTitles, are kept by reference, so a caller that edits an array
	 * after setting it changes what this response returns.
	 */
	private TitleHonorRankBean[] honorRanks;
	private TitlePrestigeRankBean[] prestigeRanks;
	
	private TitleBean[] nextTitles;
	
	public void setCurrHonor(int currHonor) {
		this.currHonor = currHonor;
	}
	public int getCurrHonor() {
		return currHonor;
	}
	public void setCurrPrestige(int currPrestige) {
		this.currPrestige = currPrestige;
	}
	public int getCurrPrestige() {
		return currPrestige;
	}
	public void setCurrTitle(TitleBean currTitle) {
		this.currTitle = currTitle;
	}
	public TitleBean getCurrTitle() {
		return currTitle;
	}
	public void setDaChenXiangName(String daChenXiangName) {
		this.daChenXiangName = daChenXiangName;
	}
	public String getDaChenXiangName() {
		return daChenXiangName;
	}
	public void setDaDuduName(String daDuduName) {
		this.daDuduName = daDuduName;
	}
	public String getDaDuduName() {
		return daDuduName;
	}
	public void setNextTime(long nextTime) {
		this.nextTime = nextTime;
	}
	public long getNextTime() {
		return nextTime;
	}
	
	public void setTodayGotSalary(boolean todayGotSalary) {
		this.todayGotSalary = todayGotSalary;
	}
	public boolean getTodayGotSalary() {
		return todayGotSalary;
	}
	public void setHonorRanks(TitleHonorRankBean[] honorRanks) {
		this.honorRanks = honorRanks;
	}
	public TitleHonorRankBean[] getHonorRanks() {
		return honorRanks;
	}
	public void setNextTitles(TitleBean[] nextTitles) {
		this.nextTitles = nextTitles;
	}
	public TitleBean[] getNextTitles() {
		return nextTitles;
	}
	public void setPrestigeRanks(TitlePrestigeRankBean[] prestigeRanks) {
		this.prestigeRanks = prestigeRanks;
	}
	public TitlePrestigeRankBean[] getPrestigeRanks() {
		return prestigeRanks;
	}
	
}
