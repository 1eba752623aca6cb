/*
 * Reports the outcome of a levy: the copper and food gained, the levy count, and the copper and
 * food the player is about to receive.
 */
package com.common.controller.city;

import framework.server.game.ControllerResponse;

/**
 * 征收Response
 */
public class LevyResponse extends ControllerResponse {
	/**
	 * 获得铜钱
	 */
	private long copper;
	/**
	 * 征收次数
	 */
	private int count;
	/**
	 * 获得粮食
	 */
	private long food;
	/**
	 * 角色即将获得铜钱
	 */
	private long playerAddCopper;
	/**
	 * 角色即将获得粮食
	 */
	private long playerAddFood;

	/**
	 * Amounts use long while count uses int; each of the five values is set on its own and reads 0
	 * until set.
	 */
	public void setCopper(long copper) {
		this.copper = copper;
	}

	public long getCopper() {
		return copper;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setFood(long food) {
		this.food = food;
	}

	public long getFood() {
		return food;
	}

	public void setPlayerAddCopper(long playerAddCopper) {
		this.playerAddCopper = playerAddCopper;
	}

	public long getPlayerAddCopper() {
		return playerAddCopper;
	}

	public void setPlayerAddFood(long playerAddFood) {
		this.playerAddFood = playerAddFood;
	}

	public long getPlayerAddFood() {
		return playerAddFood;
	}

}
