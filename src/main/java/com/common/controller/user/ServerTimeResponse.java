/*
 * Carries one long server time in a ControllerResponse; it reads 0 until setServerTime is called.
 */
package com.common.controller.user;

import framework.server.game.ControllerResponse;

/**
 * 服务器时间响应包
 */
public class ServerTimeResponse extends ControllerResponse {

	private long serverTime;

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public long getServerTime() {
		return serverTime;
	}

}
