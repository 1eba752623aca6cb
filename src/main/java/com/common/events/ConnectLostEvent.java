/*
 * Event object holding a single int code, written only through setCode.
 */
package com.common.events;

public class ConnectLostEvent {

	private int code;

	public void setCode(int code) {
		this.code = code;
	}
}
