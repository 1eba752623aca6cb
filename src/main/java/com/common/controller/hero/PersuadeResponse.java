/*
 * Holds two boolean outcomes, flee and result, on a ControllerResponse; both read false until
 * their setters run.
 */
package com.common.controller.hero;

import framework.server.game.ControllerResponse;

public class PersuadeResponse extends ControllerResponse
{
	private boolean flee;
	private boolean result;
	
	public void setFlee(boolean flee) 
	{
		this.flee = flee;
	}
	
	public boolean getFlee() 
	{
		return flee;
	}
	
	public void setResult(boolean result) 
	{
		this.result = result;
	}
	
	public boolean getResult() 
	{
		return result;
	}
	
}
