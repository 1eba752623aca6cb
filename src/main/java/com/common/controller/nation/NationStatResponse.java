/*
 * Returns one page of nation statistics with the current page index and the total page count; the
 * counts and the beans array are set separately, so nothing here keeps them consistent.
 */
package com.common.controller.nation;

import com.common.valueObject.NationStatBean;

import framework.server.game.ControllerResponse;

public class NationStatResponse extends ControllerResponse {
	
	private int currPage; //page index
	private int maxPage; //total page
	private NationStatBean beans[]; //stats info
	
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

	public void setBeans(NationStatBean[] beans) {
		this.beans = beans;
	}

	public NationStatBean[] getBeans() {
		return beans;
	}

}
