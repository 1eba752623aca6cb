/*
 * Carries the daily quests as one DailyQuestBean array, stored and returned by reference; it is
 * null until setDailyQuest runs.
 */
package com.common.controller.quest;

import com.common.valueObject.DailyQuestBean;

import framework.server.game.ControllerResponse;

public class DailyQuestResponse extends ControllerResponse {

	private DailyQuestBean[] dailyQuest;

	public void setDailyQuest(DailyQuestBean[] dailyQuest) {
		this.dailyQuest = dailyQuest;
	}

	public DailyQuestBean[] getDailyQuest() {
		return dailyQuest;
	}

}
