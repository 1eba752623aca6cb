package com.util.search;

/**
 * A board cell on a searched road: position, the cost of reaching it, and the cell it was reached from.
 */
public class RoadPoint {
	private int x;
	private int y;
	private int value;
	private RoadPoint parent;

	public RoadPoint(int x, int y, int value) {
		this.x = x;
		this.y = y;
		this.value = value;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Null until setParent is called; following parents walks the road backwards.
	 */
	public RoadPoint getParent() {
		return parent;
	}

	public void setParent(RoadPoint parent) {
		this.parent = parent;
	}
}
