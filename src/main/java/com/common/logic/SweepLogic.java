/*
 * Refresh fees grow linearly with today's count, at 500 copper or 50 gold per refresh.
 */
package com.common.logic;

public class SweepLogic {
	/**
	 * 获取刷新费
	 */
	public static int getRefreshCopper(int todayCount, int playerLevel) {

		return 500 * todayCount;
	}

	public static int getRefreshGold(int todayCount, int playerLevel) {

		return 50 * todayCount;
	}
}
