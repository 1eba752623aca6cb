/*
 * Holds one chat message as plain fields: channel, sender details, text and an optional recipient.
 * Every setter stores its argument unchecked and every getter returns it unchanged, so callers may
 * fill the fields in any order.
 */
package com.common.events;

public class ChatMsgEvent {

	private int channel;
	private String fromPlayer;
	private String fromPlayerTitle;
	/**
	 * Stored as any int, zero by default; no bound is enforced.
	 */
	private int fromPlayerVipLv;
	private int fromPlayerType;
	private String nationFlag;
	private String msg;
	/**
	 * Null until setToPlayer is called; nothing here ties it to the channel value.
	 */
	private String toPlayer;
	private boolean leader;// 是否国家领袖
	/**
	 * gm and selfWords default to false and are independent of leader, so any combination can be
	 * set.
	 */
	private boolean gm;
	private boolean selfWords;
	/**
	 * Separate from fromPlayerTitle; either string may be set or left null.
	 */
	private String specialTitle;

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getChannel() {
		return channel;
	}

	public void setFromPlayer(String name) {
		this.fromPlayer = name;
	}

	public String getFromPlayer() {
		return fromPlayer;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setToPlayer(String name) {
		this.toPlayer = name;
	}

	public String getToPlayer() {
		return toPlayer;
	}

	public void setGm(boolean gm) {
		this.gm = gm;
	}

	public boolean getGm() {
		return gm;
	}

	public void setSelfWords(boolean selfWords) {
		this.selfWords = selfWords;
	}

	public boolean getSelfWords() {
		return selfWords;
	}

	public void setFromPlayerTitle(String fromPlayerTitle) {
		this.fromPlayerTitle = fromPlayerTitle;
	}

	public String getFromPlayerTitle() {
		return fromPlayerTitle;
	}

	public void setFromPlayerVipLv(int fromPlayerVipLv) {
		this.fromPlayerVipLv = fromPlayerVipLv;
	}

	public int getFromPlayerVipLv() {
		return fromPlayerVipLv;
	}

	public void setNationFlag(String nationFlag) {
		this.nationFlag = nationFlag;
	}

	public String getNationFlag() {
		return nationFlag;
	}

	public void setLeader(boolean leader) {
		this.leader = leader;
	}

	public boolean getLeader() {
		return leader;
	}

	public void setFromPlayerType(int fromPlayerType) {
		this.fromPlayerType = fromPlayerType;
	}

	public int getFromPlayerType() {
		return fromPlayerType;
	}

	public void setSpecialTitle(String specialTitle) {
		this.specialTitle = specialTitle;
	}

	public String getSpecialTitle() {
		return specialTitle;
	}
}
