/*
 * Carries one new-mail count, zero until set; negative values are not rejected.
 */
package com.common.events;

public class MailCountUpdate {

	private int newMailCount;

	public void setNewMailCount(int newMailCount) {
		this.newMailCount = newMailCount;
	}

	public int getNewMailCount() {
		return newMailCount;
	}
}
