/*
 * Event object pairing an int channel with a message string, both stored and returned unchanged.
 */
package com.common.events;

public class SystemMsgEvent {

	private int channel;
	private String msg;

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
