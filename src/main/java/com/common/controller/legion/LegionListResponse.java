/*
 * Carries a page of LegionBean entries, with currPage and maxPage, on a ControllerResponse. The
 * setters store values unchecked, so currPage may exceed maxPage; both read 0 until set.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionBean;

import framework.server.game.ControllerResponse;

public class LegionListResponse extends ControllerResponse 
{
	private int currPage;
	private LegionBean[] legions;
	private int maxPage;
	
	public void setCurrPage(int currPage) 
	{
		this.currPage = currPage;
	}
	
	public int getCurrPage() 
	{
		return currPage;
	}

	public void setMaxPage(int maxPage) 
	{
		this.maxPage = maxPage;
	}
	
	public int getMaxPage() 
	{
		return maxPage;
	}

	public void setLegions(LegionBean[] legions) 
	{
		this.legions = legions;
	}

	public LegionBean[] getLegions() 
	{
		return legions;
	}
	
}
