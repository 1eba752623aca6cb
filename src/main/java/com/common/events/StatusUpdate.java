/*
 * Holds an account id, an integer stautsid and a user name, each set on its own.
 */
package com.common.events;

public class StatusUpdate {

	private String accountId;
	/**
	 * Zero by default; the accessors keep the field's spelling.
	 */
	private int stautsid;
	private String userName;

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setStautsid(int stautsid) {
		this.stautsid = stautsid;
	}

	public int getStautsid() {
		return stautsid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}
}
