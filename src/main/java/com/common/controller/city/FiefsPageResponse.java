/*
 * Uses the same paging shape as CitysPageResponse but with FiefInfoBean entries: one page of the
 * player's fiefs plus the current page and the total number of pages.
 */
package com.common.controller.city;

import com.common.valueObject.FiefInfoBean;

import framework.server.game.ControllerResponse;

/**
 * 获取玩家所有领地Response
 */
public class FiefsPageResponse extends ControllerResponse {
	/**
	 * 领地列表
	 */
	private FiefInfoBean[] fiefs;
	/**
	 * 当前页码
	 */
	private int currPage;
	/**
	 * 总页数
	 */
	private int maxPage;

	/**
	 * Neither page value is bounded here; both are plain ints that read 0 until their setters run.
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

	public void setFiefs(FiefInfoBean[] fiefs) {
		this.fiefs = fiefs;
	}

	public FiefInfoBean[] getFiefs() {
		return fiefs;
	}

}
