/*
 * Carries one integer reason code, zero until setReason runs.
 */
package com.common.events;

public class DisconnectEvent {

	private int reason;

	public void setReason(int reason) {
		this.reason = reason;
	}

	public int getReason() {
		return reason;
	}
}
