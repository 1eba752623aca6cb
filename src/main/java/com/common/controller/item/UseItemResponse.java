/*
 * Carries a PlayerItem array and six int amounts (copper, food, gold, honor, prestige, silver) on
 * a ControllerResponse, each with its own setter and getter. Amounts default to 0 and the array to
 * null, so an amount that was never set looks the same as a zero one.
 */
package com.common.controller.item;

import com.common.valueObject.PlayerItem;

import framework.server.game.ControllerResponse;

public class UseItemResponse extends ControllerResponse 
{
	/**
	 * The array is stored by reference, not copied.
	 */
	private PlayerItem[] items;
	
	private int copper;
	private int food;
	private int gold;
	private int honor;
	private int prestige;
	private int silver;
	
	public void setCopper(int copper) 
	{
		this.copper = copper;
	}
	
	public int getCopper() {
		return copper;
	}
	
	public void setFood(int food) 
	{
		this.food = food;
	}
	
	public int getFood() {
		return food;
	}
	
	public void setGold(int gold) 
	{
		this.gold = gold;
	}
	
	public int getGold() {
		return gold;
	}
	
	public void setHonor(int honor) 
	{
		this.honor = honor;
	}
	
	public int getHonor() 
	{
		return honor;
	}
	
	public void setPrestige(int prestige) 
	{
		this.prestige = prestige;
	}
	
	public int getPrestige() 
	{
		return prestige;
	}
	
	public void setSilver(int silver) 
	{
		this.silver = silver;
	}
	
	public int getSilver() 
	{
		return silver;
	}
	
	public void setItems(PlayerItem[] items) 
	{
		this.items = items;
	}
	
	public PlayerItem[] getItems() 
	{
		return items;
	}
	
}
