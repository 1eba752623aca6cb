/*
 * Data holder for one server entry: id, name, ip, port, status and a recommend flag, each with a
 * getter and setter that store and return the value unchanged.
 */
package com.common.valueObject;

public class ServerBean {

	private int id;
	private String ip;
	private String name;
	/**
	 * Port is a plain int with no range check here, so values outside 0 to 65535 are kept as set.
	 */
	private int port;
	private int status;
	private boolean recommend;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isRecommend() {
		return recommend;
	}

	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
	}
}
