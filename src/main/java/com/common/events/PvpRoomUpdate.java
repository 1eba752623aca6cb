/*
 * Carries a pvp room bean, a separate integer room id and an update type.
 */
package com.common.events;

import com.common.valueObject.PvpRoomBean;

public class PvpRoomUpdate {

	private PvpRoomBean bean;
	/**
	 * Stored apart from the bean, so the id can be set while the bean stays null.
	 */
	private int roomId;
	private int updateType;

	public void setBean(PvpRoomBean bean) {
		this.bean = bean;
	}

	public PvpRoomBean getBean() {
		return bean;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public int getRoomId() {
		return roomId;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}

}
