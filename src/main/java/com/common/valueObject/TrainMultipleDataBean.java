/*
 * Pairs a training multiple type with the gold it needs, each kept through a plain getter and
 * setter.
 */
package com.common.valueObject;

public class TrainMultipleDataBean {
	/**修炼类型*/
	private int multipleType;
	/**所需gold*/
	private int needGold;
	public int getMultipleType() {
		return multipleType;
	}
	public void setMultipleType(int multipleType) {
		this.multipleType = multipleType;
	}
	public int getNeedGold() {
		return needGold;
	}
	public void setNeedGold(int needGold) {
		this.needGold = needGold;
	}
	
	
}
