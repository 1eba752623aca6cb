/*
 * Carries one page of ranked player data back from a controller: the page number, page size, total
 * page count and an array of PlayerInfoBean entries. Every value is stored and returned exactly as
 * given, with no checks.
 */
package com.common.controller.rank;

import com.common.valueObject.PlayerInfoBean;
import framework.server.game.ControllerResponse;

public class RankPlayerInfoResponse extends ControllerResponse {

	private int pageNo;
	private int pageSize;
	private int totalPage;
	private PlayerInfoBean[] beans;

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

	public PlayerInfoBean[] getBeans() {
		return beans;
	}

	public void setBeans(PlayerInfoBean[] beans) {
		this.beans = beans;
	}
}
