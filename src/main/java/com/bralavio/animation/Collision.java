package com.bralavio.animation;

/**
 * One collision box of an animation frame: its id and its rectangle relative to the anchor.
 */
public class Collision {
	private int id;
	private int x;
	private int y;
	private int width;
	private int height;

	/**
	 * Fields are set only here, and the class exposes no accessors.
	 */
	public Collision(int id, int x, int y, int width, int height) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
