/*
 * Returns one page of simple city entries with the current page and the highest page number, each
 * set and read through its own setter and getter.
 */
package com.common.controller.map;

import com.common.valueObject.SimpleCityBean;

import framework.server.game.ControllerResponse;

public class CitysResponse extends ControllerResponse {
	private int currPage;
	private int maxPage;
	private SimpleCityBean citys[];
	
	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}
	public int getCurrPage() {
		return currPage;
	}
	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
	public int getMaxPage() {
		return maxPage;
	}
	public void setCitys(SimpleCityBean[] citys) {
		this.citys = citys;
	}
	public SimpleCityBean[] getCitys() {
		return citys;
	}
}
