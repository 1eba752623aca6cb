/*
 * Describes one equipment change: the id of the resulting equipment, the items it needs and a rate
 * value. It is reached through EquipBean.getChangeBean.
 */
package com.common.valueObject;

public class EquipChangeBean {
	
	private String afterChangeId;
	
	private PlayerItem[] needItems;
	
	/**
	 * A plain int whose scale this class does not fix. It is 0 until setRate is called.
	 */
	private int rate;

	public String getAfterChangeId() {
		return afterChangeId;
	}

	public void setAfterChangeId(String afterChangeId) {
		this.afterChangeId = afterChangeId;
	}

	public PlayerItem[] getNeedItems() {
		return needItems;
	}

	public void setNeedItems(PlayerItem[] needItems) {
		this.needItems = needItems;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

}
