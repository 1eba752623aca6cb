/*
 * Pairs a finish count with a main quest bean, each set independently.
 */
package com.common.events;

import com.common.valueObject.MainQuestBean;

public class QuestCountUpdate {
	/**
	 * Zero by default; negative values are accepted.
	 */
	private int finishCount;
	private MainQuestBean mainBean;

	public void setFinishCount(int finishCount) {
		this.finishCount = finishCount;
	}

	public int getFinishCount() {
		return finishCount;
	}

	public void setMainBean(MainQuestBean mainBean) {
		this.mainBean = mainBean;
	}

	public MainQuestBean getMainBean() {
		return mainBean;
	}
}
