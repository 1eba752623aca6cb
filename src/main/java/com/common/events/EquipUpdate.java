/*
 * Pairs a player equip bean with an integer update type, both stored as passed.
 */
package com.common.events;

import com.common.valueObject.PlayerEquipBean;

public class EquipUpdate {

	private PlayerEquipBean playerEquip;
	/**
	 * Zero by default, so an event built without setUpdateType reports type zero.
	 */
	private int updateType;

	public void setPlayerEquip(PlayerEquipBean playerEquip) {
		this.playerEquip = playerEquip;
	}

	public PlayerEquipBean getPlayerEquip() {
		return playerEquip;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}
}
