/*
 * Pairs a SimpleHeroBean array with a PlayerReportBean array on one ControllerResponse; each
 * setter stores its array reference as given, and each getter returns it.
 */
package com.common.controller.exer;

import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleHeroBean;

import framework.server.game.ControllerResponse;

public class ViewExerResponse extends ControllerResponse 
{
	/**
	 * Both arrays stay null until their setters run.
	 */
	private SimpleHeroBean[] heroes;
	private PlayerReportBean[] reports;

	public void setHeroes(SimpleHeroBean[] heroes) 
	{
		this.heroes = heroes;
	}

	public SimpleHeroBean[] getHeroes() 
	{
		return heroes;
	}

	public void setReports(PlayerReportBean[] reports) 
	{
		this.reports = reports;
	}

	public PlayerReportBean[] getReports() 
	{
		return reports;
	}
	
}
