/*
 * Value object describing one activity entry: award text and description text, an end time as a
 * long, icon and id numbers, a name, a sort value and a finish flag. All fields start at Java
 * defaults (null, zero or false), and the accessors copy values in and out with no checks or
 * cross-field rules.
 */
package com.common.valueObject;

public class ActivityBean {

	private String awardDesc;
	private String desc;
	private long endTime;
	private int icon;
	private int id;
	private String name;
	private int sort;
	private boolean finish;

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}
}
