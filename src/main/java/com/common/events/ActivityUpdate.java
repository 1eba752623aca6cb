/*
 * Holds a single finished flag; it reads false until setHasFinished runs.
 */
package com.common.events;

public class ActivityUpdate {

	private boolean hasFinished;

	public void setHasFinished(boolean hasFinished) {
		this.hasFinished = hasFinished;
	}

	public boolean getHasFinished() {
		return hasFinished;
	}

}
