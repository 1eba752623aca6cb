/*
 * Carries one page of NamedHeroInfoBean entries, plus the current and maximum page numbers, on a
 * ControllerResponse. The setters store values unchecked, so nothing ties currPage to maxPage or
 * to the array length.
 */
package com.common.controller.hero;

import com.common.valueObject.NamedHeroInfoBean;

import framework.server.game.ControllerResponse;

public class NamedHerosResponse extends ControllerResponse 
{
	private int currPage;
	private int maxPage;
	private NamedHeroInfoBean[] namedHeroInfos;
	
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

	public void setNamedHeroInfos(NamedHeroInfoBean[] namedHeroInfos) 
	{
		this.namedHeroInfos = namedHeroInfos;
	}

	public NamedHeroInfoBean[] getNamedHeroInfos() 
	{
		return namedHeroInfos;
	}
	
}
