/*
 * Lists what an upgrade consumes: item ids, a use count, a quality condition, a hero count, and
 * the id of an item that stops a downgrade on failure.
 */
package com.common.valueObject;

public class UpgradeExpendHeroBean {

	/** 物品id,隔开 */
	private String itemId;
	/** 使用数量 */
	private int count;
	/** 具备条件 */
	private int quality;
	
	/** 武将数量 */
	private int heroCount;
	
	/** 失败不降级的道具id */
	private String failNotDownItemId;
	
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getHeroCount() {
		return heroCount;
	}

	public void setHeroCount(int heroCount) {
		this.heroCount = heroCount;
	}

	/**
	 * By its field note, itemId holds several ids separated by commas in one string, and this
	 * class does not split it.
	 */
	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getFailNotDownItemId() {
		return failNotDownItemId;
	}

	public void setFailNotDownItemId(String failNotDownItemId) {
		this.failNotDownItemId = failNotDownItemId;
	}
}
