/*
 * Reports what an activity award granted: seven int amounts (copper, exp, food, gold, honor,
 * prestige, silver) plus arrays of activities, equips and items. An amount that is never set reads
 * as 0. Arrays that are never set read as null rather than empty, so readers have to treat null
 * and an empty array separately.
 */
package com.common.controller.quest;

import com.common.valueObject.ActivityBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;

import framework.server.game.ControllerResponse;

public class AwardActivityResponse extends ControllerResponse {

	private int copper;
	private int exp;
	private int food;
	private int gold;
	private int honor;
	private int prestige;
	private int silver;
	/**
	 * Uses the same ActivityBean type that ActivityListResponse returns, so code that reads one
	 * list can read the other.
	 */
	private ActivityBean[] activities;
	/**
	 * Each equip is a KeyValueBean kept by reference; this class gives no meaning to its key or
	 * value.
	 */
	private KeyValueBean[] equips;
	private PlayerItem[] items;
	
	public void setCopper(int copper) {
		this.copper = copper;
	}
	public int getCopper() {
		return copper;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public int getExp() {
		return exp;
	}
	public void setFood(int food) {
		this.food = food;
	}
	public int getFood() {
		return food;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	public int getGold() {
		return gold;
	}
	public void setHonor(int honor) {
		this.honor = honor;
	}
	public int getHonor() {
		return honor;
	}
	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}
	public int getPrestige() {
		return prestige;
	}
	public void setSilver(int silver) {
		this.silver = silver;
	}
	public int getSilver() {
		return silver;
	}
	public void setActivities(ActivityBean[] activities) {
		this.activities = activities;
	}
	public ActivityBean[] getActivities() {
		return activities;
	}
	public void setEquips(KeyValueBean[] equips) {
		this.equips = equips;
	}
	public KeyValueBean[] getEquips() {
		return equips;
	}
	public void setItems(PlayerItem[] items) {
		this.items = items;
	}
	public PlayerItem[] getItems() {
		return items;
	}
	
}
