/*
 * Pairs an experience-book id with an amount of experience. Both are plain fields, with addExp
 * defaulting to 0 and the id to null.
 */
package com.common.valueObject;

public class ExpBookDataBean {
	
	/**
	 * 使用哪种经验书
	 */
	private String expBookId;
	
	/**
	 * 经验书加成多少经验
	 */
	private int addExp;

	public String getExpBookId() {
		return expBookId;
	}

	public void setExpBookId(String expBookId) {
		this.expBookId = expBookId;
	}

	public int getAddExp() {
		return addExp;
	}

	public void setAddExp(int addExp) {
		this.addExp = addExp;
	}
}
