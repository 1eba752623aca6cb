/*
 * Carries a page of LegionEventBean entries, with currPage and maxPage, on a ControllerResponse.
 * Page numbers are stored as given with no range check, and both read 0 until set.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionEventBean;

import framework.server.game.ControllerResponse;

public class LegionEventsResponse extends ControllerResponse 
{
	private int currPage;
	private LegionEventBean[] events;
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

	public void setEvents(LegionEventBean[] events) 
	{
		this.events = events;
	}

	public LegionEventBean[] getEvents() 
	{
		return events;
	}
	
}
