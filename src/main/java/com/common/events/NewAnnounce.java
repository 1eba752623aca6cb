/*
 * Carries one announcement string, null until setAnnounceStr stores it.
 */
package com.common.events;

public class NewAnnounce {

	private String announceStr;

	public void setAnnounceStr(String announceStr) {
		this.announceStr = announceStr;
	}

	public String getAnnounceStr() {
		return announceStr;
	}
}
