/*
 * Write-only data holder for one award entry: city type, item id, count, a weight and a payment
 * flag; nothing here checks ranges or sums weights.
 */
package com.common.valueObject;

public class SecAwardBean {

	private int cityType;
	private int count;
	private String itemId;
	private int weight;
	private boolean payment;

	public void setCityType(int cityType) {
		this.cityType = cityType;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public void setPayment(boolean payment) {
		this.payment = payment;
	}
}
