/*
 * Value object describing one card offer: description text, a gold amount, a pay number, a
 * hot-sale flag and a consume code string. Each is stored exactly as its setter receives it, and
 * hotSale defaults to false.
 */
package com.common.valueObject;

public class CardInfoBean {

	private String desc;
	private int gold;
	private int payNum;
	private boolean hotSale;
	private String consumeCode;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getPayNum() {
		return payNum;
	}

	public void setPayNum(int payNum) {
		this.payNum = payNum;
	}

	public boolean isHotSale() {
		return hotSale;
	}

	public void setHotSale(boolean hotSale) {
		this.hotSale = hotSale;
	}

	public String getConsumeCode() {
		return consumeCode;
	}

	public void setConsumeCode(String consumeCode) {
		this.consumeCode = consumeCode;
	}
}
