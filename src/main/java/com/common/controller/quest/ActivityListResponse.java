/*
 * Returns a list of activities as one ActivityBean array, held by reference and null until
 * setActivities stores one.
 */
package com.common.controller.quest;

import com.common.valueObject.ActivityBean;

import framework.server.game.ControllerResponse;

public class ActivityListResponse extends ControllerResponse {

	private ActivityBean[] activities;

	public void setActivities(ActivityBean[] activities) {
		this.activities = activities;
	}

	public ActivityBean[] getActivities() {
		return activities;
	}

}
