/*
 * Controller response for one page of legion rank beans: it holds the page number, page size and
 * total page count next to the bean array. Page size has a setter but no getter.
 */
package com.common.controller.rank;

import com.common.valueObject.RankLegionBean;
import framework.server.game.ControllerResponse;

public class RankLegionPageResponse extends ControllerResponse {

	private int pageNo;
	private int pageSize;
	private int totalPage;
	private RankLegionBean[] beans;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public RankLegionBean[] getBeans() {
		return beans;
	}

	public void setBeans(RankLegionBean[] beans) {
		this.beans = beans;
	}
}
