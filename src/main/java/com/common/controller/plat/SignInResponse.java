/*
 * Carries the outcome of a sign-in as a mutable holder: a success flag with a failure text, flags
 * for test, imei and update state, an address and port pair, tokens, a nickname, the last server
 * and a server list. Each field starts at Java's default (false, 0 or null) and changes only
 * through its own setter. A caller fills whichever fields apply and leaves the rest unset. Nothing
 * here links the fields; for example, setting success to true does not clear failDesc.
 */
package com.common.controller.plat;

import com.common.valueObject.ServerBean;

import framework.server.game.ControllerResponse;

public class SignInResponse extends ControllerResponse {

	private boolean success;
	private String failDesc;
	private boolean test;
	private boolean imeiExist;
	private boolean updateVersion;
	private String newApkUrl;
	private String resIp;
	/**
	 * Stored as a plain int without a range check, so it reads 0 until setResPort is called.
	 */
	private int resPort;
	private String passToken;
	private String nickname;
	/**
	 * Held apart from the servers array; nothing here requires it to be one of that array's
	 * elements.
	 */
	private ServerBean lastServer;
	/**
	 * setServers stores the array reference itself and getServers returns that same reference, so
	 * later changes to its elements show through this response.
	 */
	private ServerBean[] servers;
	/**
	 * Kept separately from passToken; each token has its own setter, and neither is derived from
	 * the other here.
	 */
	private String accessToken;
	private String account;

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public String getFailDesc() {
		return this.failDesc;
	}

	public void setLastServer(ServerBean lastServer) {
		this.lastServer = lastServer;
	}

	public ServerBean getLastServer() {
		return lastServer;
	}

	public void setNewApkUrl(String newApkUrl) {
		this.newApkUrl = newApkUrl;
	}

	public String getNewApkUrl() {
		return newApkUrl;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setPassToken(String passToken) {
		this.passToken = passToken;
	}

	public String getPassToken() {
		return passToken;
	}

	public void setResIp(String resIp) {
		this.resIp = resIp;
	}

	public String getResIp() {
		return resIp;
	}

	public void setResPort(int resPort) {
		this.resPort = resPort;
	}

	public int getResPort() {
		return resPort;
	}

	public void setImeiExist(boolean imeiExist) {
		this.imeiExist = imeiExist;
	}

	public boolean getImeiExist() {
		return imeiExist;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean getSuccess() {
		return success;
	}

	public void setTest(boolean test) {
		this.test = test;
	}

	public boolean getTest() {
		return test;
	}

	public void setUpdateVersion(boolean updateVersion) {
		this.updateVersion = updateVersion;
	}

	public boolean getUpdateVersion() {
		return this.updateVersion;
	}

	public void setServers(ServerBean[] servers) {
		this.servers = servers;
	}

	public ServerBean[] getServers() {
		return servers;
	}

}
