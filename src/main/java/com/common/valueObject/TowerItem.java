/*
 * Data holder for an item from a tower: item or equip id, count, the TowerNpc it came from and a
 * separate npc id.
 */
package com.common.valueObject;

public class TowerItem {

	private int count;
	private String equipId;
	/**
	 * fromNpc and towerNpcId are set independently; setting one does not update the other, so they
	 * can disagree.
	 */
	private TowerNpc fromNpc;
	private String itemId;
	private int towerNpcId;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public TowerNpc getFromNpc() {
		return fromNpc;
	}

	public void setFromNpc(TowerNpc fromNpc) {
		this.fromNpc = fromNpc;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setTowerNpcId(int towerNpcId) {
		this.towerNpcId = towerNpcId;
	}
}
