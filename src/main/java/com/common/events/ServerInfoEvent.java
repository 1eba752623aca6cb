/*
 * Carries a server name and a long current time.
 */
package com.common.events;

public class ServerInfoEvent {

	/**
	 * Zero until set; the value is stored as given with no unit conversion.
	 */
	private long currentTime;
	private String serverName;

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerName() {
		return serverName;
	}
}
