/*
 * Carries one page of mail back to the caller: the page number, the server clock, the total, page
 * and unread counts, and the mail entries of that page. Each field is filled by its own setter and
 * read by its getter, and nothing here checks the counts against the array.
 */
package com.common.controller.mail;

import com.common.valueObject.MailBean;

import framework.server.game.ControllerResponse;

public class MailPageResponse extends ControllerResponse {

	private int pageNo;
	private long serverTime; //server time
	private int totalCount; //mail total count
	private int totalPage; //total page count
	private int unReadCount; //unread mail count
	private MailBean mails[]; //mail page array

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public long getServerTime() {
		return serverTime;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setUnReadCount(int unReadCount) {
		this.unReadCount = unReadCount;
	}

	public int getUnReadCount() {
		return unReadCount;
	}

	/**
	 * Keeps the array reference itself, so later changes to the caller's array show in this
	 * response.
	 */
	public void setMails(MailBean[] mails) {
		this.mails = mails;
	}

	public MailBean[] getMails() {
		return mails;
	}
}
