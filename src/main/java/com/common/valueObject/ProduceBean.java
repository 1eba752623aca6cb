/*
 * Holds troop production figures: a unit count, a current count, a type, and four long millisecond
 * values for per-unit time, remaining time, next finish time and all-finish time.
 */
package com.common.valueObject;

public class ProduceBean {

	private int number;//产生部队数量
	private int curr;//当前建造部队数量
	/**
	 * None of the time fields is computed from the others here; for example, remainMills is not
	 * derived from mills and curr. Callers must set each one.
	 */
	private long nextFinishTime;//下一个兵完成时间（毫秒）
	private long mills;//产生部队所需时间（毫秒）
	private long remainMills;//剩余产生时间（毫秒）
	private long allFinishTime;//所有兵建完所需时间（毫秒）
	private int type;//类型
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public int getCurr() {
		return curr;
	}
	public void setCurr(int curr) {
		this.curr = curr;
	}
	public long getNextFinishTime() {
		return nextFinishTime;
	}
	public void setNextFinishTime(long nextFinishTime) {
		this.nextFinishTime = nextFinishTime;
	}
	public long getMills() {
		return mills;
	}
	public void setMills(long mills) {
		this.mills = mills;
	}
	public long getRemainMills() {
		return remainMills;
	}
	public void setRemainMills(long remainMills) {
		this.remainMills = remainMills;
	}
	public long getAllFinishTime() {
		return allFinishTime;
	}
	public void setAllFinishTime(long allFinishTime) {
		this.allFinishTime = allFinishTime;
	}
	
	
}
