/*
 * Quest constants: a string item id for refreshing random quests, a building count of 2 and a
 * daily quest type.
 */
package com.common.constants;

public class QuestConstants {
	/**
	 * 刷新随机任务道具
	 **/
	public static final String CHANGE_RANDOM_QUEST_ITEM = "huangbang";
	/**
	 * 建筑类型，需要数量为2的
	 **/
	public static final int BUILDING_NEED_COUNT = 2;

	/** 日常 **/
	public static final int DAILY_TYPE_1 = 1;
}
