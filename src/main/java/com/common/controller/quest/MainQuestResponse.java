/*
 * Carries the main quests as one MainQuestBean array, stored and returned by reference; it is null
 * until setMainQuest runs.
 */
package com.common.controller.quest;

import com.common.valueObject.MainQuestBean;

import framework.server.game.ControllerResponse;

public class MainQuestResponse extends ControllerResponse {

	private MainQuestBean[] mainQuest;
	
	public void setMainQuest(MainQuestBean[] mainQuest) {
		this.mainQuest = mainQuest;
	}
	
	public MainQuestBean[] getMainQuest() {
		return mainQuest;
	}
	
}
