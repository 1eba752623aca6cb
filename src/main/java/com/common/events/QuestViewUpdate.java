/*
 * Wraps one view dialogue object, null until setViewDialogue stores it.
 */
package com.common.events;

import com.common.valueObject.ViewDialogue;

public class QuestViewUpdate {

	private ViewDialogue viewDialogue;

	public void setViewDialogue(ViewDialogue viewDialogue) {
		this.viewDialogue = viewDialogue;
	}

	public ViewDialogue getViewDialogue() {
		return viewDialogue;
	}

}
