/*
 * Holds the fields of a version answer in a ControllerResponse: three strings and two booleans,
 * each with a setter and a getter that store and return the value unchanged.
 */
package com.common.controller.user;

import framework.server.game.ControllerResponse;

/**
 * 版本信息查询响应包
 */
public class VersionResponse extends ControllerResponse {

	private String changeLog;

	/**
	 * Stored as a plain String; nothing here checks that it is a well-formed URL.
	 */
	private String downloadUrl;

	private String serverVersion;

	/**
	 * The two flags are independent: nothing stops both from being true or both false, and each
	 * stays false until its setter runs.
	 */
	private boolean strongUpdate;

	private boolean updateAdvice;
	
	public void setChangeLog(String changeLog) {
		this.changeLog = changeLog;
	}

	public String getChangeLog() {
		return changeLog;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public void setStrongUpdate(boolean strongUpdate) {
		this.strongUpdate = strongUpdate;
	}

	public boolean getStrongUpdate() {
		return strongUpdate;
	}

	public void setUpdateAdvice(boolean updateAdvice) {
		this.updateAdvice = updateAdvice;
	}

	public boolean getUpdateAdvice() {
		return updateAdvice;
	}
}
