/*
 * Groups an item array and a long copper amount with a quality and a wineCount value, all through
 * plain accessors with no logic.
 */
package com.common.valueObject;

public class HeroWineDataBean {
	
	/**
	 * Held and returned by reference. A null value means no array was set.
	 */
	private PlayerItem[] items;
	
	private long copper;
	/**
	 * 品质
	 */
	private int quality;
	
	private int wineCount;

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public long getCopper() {
		return copper;
	}

	public void setCopper(long copper) {
		this.copper = copper;
	}

	public int getWineCount() {
		return wineCount;
	}

	public void setWineCount(int wineCount) {
		this.wineCount = wineCount;
	}

	public PlayerItem[] getItems() {
		return items;
	}

	public void setItems(PlayerItem[] items) {
		this.items = items;
	}
	
}
