/*
 * Pairs a view id with an array of Dialogue entries.
 */
package com.common.valueObject;

public class ViewDialogue {

	private String viewId;
	private Dialogue[] dialogue;

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	/**
	 * Returns the stored array itself, so element changes made by a caller alter this bean's
	 * contents.
	 */
	public Dialogue[] getDialogue() {
		return dialogue;
	}

	public void setDialogue(Dialogue[] dialogue) {
		this.dialogue = dialogue;
	}
}
