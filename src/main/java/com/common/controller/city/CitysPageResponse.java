/*
 * Returns one page of the player's cities as MapCityBean entries, together with the current page
 * number and the total page count.
 */
package com.common.controller.city;

import com.common.valueObject.MapCityBean;

import framework.server.game.ControllerResponse;

/**
 * 获取玩家的所有领地Response
 */
public class CitysPageResponse extends ControllerResponse {
	/**
	 * 领地Bean列表
	 */
	private MapCityBean[] beans;
	/**
	 * 当前页码
	 */
	private int currPage;
	/**
	 * 总页数
	 */
	private int maxPage;

	/**
	 * Page numbers are stored as given with no check that currPage lies within maxPage; both read
	 * 0 until set.
	 */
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

	public void setBeans(MapCityBean[] beans) {
		this.beans = beans;
	}

	public MapCityBean[] getBeans() {
		return beans;
	}

}
