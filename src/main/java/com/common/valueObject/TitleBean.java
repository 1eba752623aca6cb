/*
 * Describes one official title: its id, name, rank name, required honor and prestige, copper and
 * food salary, and a description. The thresholds and salaries are stored only as ints, and no
 * promotion or payment logic lives in this class.
 */
package com.common.valueObject;

public class TitleBean {

	/** 官职id */
	private int titleId;
	/** 封建名 */
	private String name;
	/** 封建意思(丞相） */
	private String jieName;
	/** 所需荣誉 */
	private int needHonor;
	/** 所需威望 */
	private int needPrestige;
	/** 俸禄铜 */
	private int salaryCopper;
	/** 俸禄粮 */
	private int salaryFood;

	/** 描述 */
	private String desc;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getTitleId() {
		return titleId;
	}

	public void setTitleId(int titleId) {
		this.titleId = titleId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJieName() {
		return jieName;
	}

	public void setJieName(String jieName) {
		this.jieName = jieName;
	}

	/**
	 * Honor and prestige are separate thresholds, and nothing here combines them or checks that
	 * either is non-negative.
	 */
	public int getNeedHonor() {
		return needHonor;
	}

	public void setNeedHonor(int needHonor) {
		this.needHonor = needHonor;
	}

	public int getNeedPrestige() {
		return needPrestige;
	}

	public void setNeedPrestige(int needPrestige) {
		this.needPrestige = needPrestige;
	}

	public int getSalaryCopper() {
		return salaryCopper;
	}

	public void setSalaryCopper(int salaryCopper) {
		this.salaryCopper = salaryCopper;
	}

	public int getSalaryFood() {
		return salaryFood;
	}

	public void setSalaryFood(int salaryFood) {
		this.salaryFood = salaryFood;
	}

}
