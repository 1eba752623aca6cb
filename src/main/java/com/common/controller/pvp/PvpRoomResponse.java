/*
 * Describes one page of PvP rooms: the current page number, the page count, a description text and
 * a rooms array. The two page numbers are stored independently and are never compared here. The
 * array is kept by reference and is null until set.
 */
package com.common.controller.pvp;

import com.common.valueObject.PvpRoomBean;

import framework.server.game.ControllerResponse;

public class PvpRoomResponse extends ControllerResponse {
	
	private int currPage;
	private String desc;
	private int maxPage;
	private PvpRoomBean[] rooms;
	
	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}
	public int getCurrPage() {
		return currPage;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
	public int getMaxPage() {
		return maxPage;
	}
	public void setRooms(PvpRoomBean[] rooms) {
		this.rooms = rooms;
	}
	public PvpRoomBean[] getRooms() {
		return rooms;
	}
}
