/*
 * Legion event holding a coordinate string, a player name and its own long time field.
 */
package com.common.valueObject;

public class FiefPillageMilitaryBean extends LegionEvent {

	private String coord;
	private String playerName;
	private long time;

	public String getCoord() {
		return coord;
	}

	public void setCoord(String coord) {
		this.coord = coord;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	/**
	 * These overrides route the inherited time accessors to the time field declared in this class.
	 */
	@Override
	public long getTime() {
		return time;
	}

	@Override
	public void setTime(long time) {
		this.time = time;
	}
}
