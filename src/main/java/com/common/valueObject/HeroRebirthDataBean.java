/*
 * Lists the requirements for one hero rebirth: an item id and count and a copper amount. It also
 * keeps rebirthCount and quality values alongside them, all as plain accessors.
 */
package com.common.valueObject;

public class HeroRebirthDataBean {
	
	/**
	 * 需要的道具id
	 */
	private String itmeId;
	
	/** 
	 * 需要道具的数量
	 */
	private int count;
	
	/**
	 * 需要的铜币
	 */
	private long copper;
	private int rebirthCount;
	
	private int quality;

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public String getItmeId() {
		return itmeId;
	}

	public void setItmeId(String itmeId) {
		this.itmeId = itmeId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public long getCopper() {
		return copper;
	}

	public void setCopper(long copper) {
		this.copper = copper;
	}

	public int getRebirthCount() {
		return rebirthCount;
	}

	public void setRebirthCount(int rebirthCount) {
		this.rebirthCount = rebirthCount;
	}
}
