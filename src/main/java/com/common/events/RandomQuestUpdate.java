/*
 * Wraps one random quest bean, null until setRandomQuest stores it.
 */
package com.common.events;

import com.common.valueObject.RandomQuestBean;

public class RandomQuestUpdate {
	private RandomQuestBean randomQuest;

	public void setRandomQuest(RandomQuestBean randomQuest) {
		this.randomQuest = randomQuest;
	}

	public RandomQuestBean getRandomQuest() {
		return randomQuest;
	}
}
