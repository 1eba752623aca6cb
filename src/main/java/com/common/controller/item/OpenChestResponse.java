/*
 * Bundles six int amounts (copper, food, gold, honor, prestige, silver), one HeroBean and arrays
 * of KeyValueBean and PlayerItem into a ControllerResponse. Each field is set on its own, with no
 * checks. Unset ints read 0 and unset object fields read null, so a reader cannot tell an amount
 * that was never set from one that was set to zero.
 */
package com.common.controller.item;

import com.common.valueObject.HeroBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;

import framework.server.game.ControllerResponse;

public class OpenChestResponse extends ControllerResponse 
{
	private int copper;
	private int food;
	private int gold;
	private HeroBean hero;
	private int honor;
	private int prestige;
	private int silver;
	/**
	 * The setter stores this array by reference without copying it, so later changes by the caller
	 * show through the getter.
	 */
	private KeyValueBean[] equips;
	private PlayerItem[] items; 
	
	public void setCopper(int copper) 
	{
		this.copper = copper;
	}
	
	public int getCopper()
	{
		return copper;
	}
	
	public void setFood(int food) 
	{
		this.food = food;
	}
	
	public int getFood() 
	{
		return food;
	}
	
	public void setGold(int gold) 
	{
		this.gold = gold;
	}
	
	public int getGold() 
	{
		return gold;
	}
	
	public void setHero(HeroBean hero) 
	{
		this.hero = hero;
	}
	
	public HeroBean getHero() 
	{
		return hero;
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

	public void setEquips(KeyValueBean[] equips) 
	{
		this.equips = equips;
	}

	public KeyValueBean[] getEquips() 
	{
		return equips;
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
