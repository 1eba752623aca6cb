/*
 * Value object for a MapMarch entry: an id, a type, a player name, a first hero name, start and
 * end times as longs, and start and target x/y coordinates. Each field has its own setter, and
 * most also have a getter.
 */
package com.common.valueObject;

public class MapMarchBean {

	private long endTime;
	private String firstHeroName;
	private int id;
	private String playerName;
	/**
	 * startTime and endTime are set separately, and this class derives neither from the other.
	 */
	private long startTime;
	/**
	 * The start and target points are kept as four separate ints rather than as PointBean objects.
	 */
	private int startX;
	private int startY;
	private int targetX;
	private int targetY;
	private int type;

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getFirstHeroName() {
		return firstHeroName;
	}

	public void setFirstHeroName(String firstHeroName) {
		this.firstHeroName = firstHeroName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getStartX() {
		return startX;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public int getStartY() {
		return startY;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}

	public int getTargetX() {
		return targetX;
	}

	public void setTargetX(int targetX) {
		this.targetX = targetX;
	}

	public int getTargetY() {
		return targetY;
	}

	public void setTargetY(int targetY) {
		this.targetY = targetY;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
