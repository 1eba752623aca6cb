/*
 * Bundles a battle id, desc, legionName, endTime, an apply flag, applyNeedCopper, applyNeedGold,
 * applyNeedItems and a LegionBattleBean array into a ControllerResponse. Fields are set
 * independently and stored unchecked; numbers default to 0, apply to false and object fields to
 * null.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionBattleBean;
import com.common.valueObject.PlayerItem;

import framework.server.game.ControllerResponse;

public class LegionBattleResponse extends ControllerResponse 
{
	/**
	 * Declared long while applyNeedGold is int, so copper values beyond the int range fit here.
	 */
	private long applyNeedCopper;
	private int applyNeedGold;
	private int battleId;
	private String desc;
	/**
	 * Stored as a long with no unit fixed by this class; the getter returns whatever the caller
	 * stored, unchanged.
	 */
	private long endTime;
	private String legionName;
	private boolean apply;
	private PlayerItem[] applyNeedItems;
	private LegionBattleBean[] beans;

	public void setApplyNeedCopper(long applyNeedCopper) 
	{
		this.applyNeedCopper = applyNeedCopper;
	}

	public long getApplyNeedCopper() 
	{
		return applyNeedCopper;
	}

	public void setApplyNeedGold(int applyNeedGold) 
	{
		this.applyNeedGold = applyNeedGold;
	}

	public int getApplyNeedGold() 
	{
		return applyNeedGold;
	}

	public void setBattleId(int battleId)
	{
		this.battleId = battleId;
	}

	public int getBattleId()
	{
		return battleId;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public String getDesc() 
	{
		return desc;
	}

	public void setEndTime(long endTime) 
	{
		this.endTime = endTime;
	}

	public long getEndTime() 
	{
		return endTime;
	}

	public void setLegionName(String legionName) 
	{
		this.legionName = legionName;
	}

	public String getLegionName() 
	{
		return legionName;
	}

	public void setApply(boolean apply) 
	{
		this.apply = apply;
	}

	public boolean getApply() 
	{
		return apply;
	}

	public void setApplyNeedItems(PlayerItem[] applyNeedItems) 
	{
		this.applyNeedItems = applyNeedItems;
	}

	public PlayerItem[] getApplyNeedItems() 
	{
		return applyNeedItems;
	}

	public void setBeans(LegionBattleBean[] beans) 
	{
		this.beans = beans;
	}

	public LegionBattleBean[] getBeans() 
	{
		return beans;
	}
	
}
