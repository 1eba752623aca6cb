/*
 * Carries a PlayerInfoBean members array, one separate PlayerInfoBean, a MemberTitleBean array,
 * and currPage and maxPage on a ControllerResponse. Each setter stores its value as given, and
 * nothing checks the page numbers against each other.
 */
package com.common.controller.legion;

import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;

import framework.server.game.ControllerResponse;

public class LegionMembersResponse extends ControllerResponse 
{
	/**
	 * This bean is kept apart from the members array, and the class does not require it to appear
	 * among them.
	 */
	private PlayerInfoBean bean;
	private int currPage;
	private MemberTitleBean[] legionTitleBeans;
	private int maxPage;
	private PlayerInfoBean[] members;
	
	public void setBean(PlayerInfoBean bean) 
	{
		this.bean = bean;
	}
	
	public PlayerInfoBean getBean() 
	{
		return bean;
	}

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
	
	public void setLegionTitleBeans(MemberTitleBean[] legionTitleBeans) 
	{
		this.legionTitleBeans = legionTitleBeans;
	}
	
	public MemberTitleBean[] getLegionTitleBeans() 
	{
		return legionTitleBeans;
	}

	public void setMembers(PlayerInfoBean[] members) 
	{
		this.members = members;
	}

	public PlayerInfoBean[] getMembers() 
	{
		return members;
	}

}
