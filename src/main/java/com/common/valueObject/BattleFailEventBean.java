/*
 * A LegionEvent carrying a failed battle's player name, coordinate string, battle object text and
 * time.
 */
package com.common.valueObject;

public class BattleFailEventBean extends LegionEvent {
	
	private String playerName;
	
	private String coord;
	
	private String battleObject;
	
	private long time;

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getCoord() {
		return coord;
	}

	public void setCoord(String coord) {
		this.coord = coord;
	}

	public String getBattleObject() {
		return battleObject;
	}

	public void setBattleObject(String battleObject) {
		this.battleObject = battleObject;
	}

	/**
	 * Overrides the inherited time accessors, so time is read and written through this class's own
	 * field.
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
