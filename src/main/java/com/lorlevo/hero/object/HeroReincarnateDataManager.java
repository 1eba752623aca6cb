/*
 * Caches the hero rebirth tables that arrive with a login response and answers lookups about a
 * hero's next rebirth. The constructor registers a companion handler, which fills both arrays when
 * a login or player-creation response succeeds. Until that happens, every getter returns null or
 * 0. Lookups match the hero's current rebirth count plus one, so they describe the step the hero
 * would take next.
 */
package com.lorlevo.hero.object;

import com.ixlaRo.EventHandlerManager;
import com.common.valueObject.HeroBean;
import com.common.valueObject.HeroRebirthDataBean;
import com.common.valueObject.RebirthExpendHeroBean;
import com.lorlevo.net.ClientEventHandler;

public class HeroReincarnateDataManager {

	private static HeroReincarnateDataManager instance;
	/**
	 * The handler receives this instance while fields are still being initialised, and later
	 * writes the package-private arrays directly.
	 */
	private ClientEventHandler handler = new HeroReincarnateDataManagerHandler(
			this);

	HeroRebirthDataBean[] rebirthDatas;
	RebirthExpendHeroBean[] expendHeroDatas;

	private HeroReincarnateDataManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static void init() {
		// init always builds a new instance, and each construction registers another handler with
		// EventHandlerManager. getInstance only builds one when none exists yet.
		instance = new HeroReincarnateDataManager();
	}

	public static HeroReincarnateDataManager getInstance() {
		if (instance == null) {
			instance = new HeroReincarnateDataManager();
		}
		return instance;
	}

	/**
	 * 获取所有转生数据
	 */
	public HeroRebirthDataBean[] getRebirthDatas() {
		return rebirthDatas;
	}

	/**
	 * 获取武将当次转生消耗数据
	 */
	public HeroRebirthDataBean getHeroRebirthData(HeroBean heroBean) {
		if (rebirthDatas != null && heroBean != null) {
			for (int i = 0; i < rebirthDatas.length; i++) {
				// Both the quality and the next count must match, and the first match wins. For
				// example, quality 3 with rebirthCount 1 returns the first entry with quality 3
				// and count 2, or null if there is none.
				if (rebirthDatas[i].getQuality() == heroBean.getQuality()
						&& rebirthDatas[i].getRebirthCount() == heroBean
								.getRebirthCount() + 1) {
					return rebirthDatas[i];
				}
			}
		}
		return null;
	}

	/**
	 * 获取武将转生次数消耗武将信息
	 */
	public RebirthExpendHeroBean[] getExpendHeroDatas() {
		return expendHeroDatas;
	}

	/**
	 * 获取武将当次转生的消耗武将信息
	 */
	public RebirthExpendHeroBean getExpendHeroData(HeroBean heroBean) {
		if (expendHeroDatas != null && heroBean != null) {
			for (int i = 0; i < expendHeroDatas.length; i++) {
				// Only the count is compared here, so one consumption entry per rebirth step
				// serves every quality.
				if (expendHeroDatas[i].getCount() == heroBean
						.getRebirthCount() + 1) {
					return expendHeroDatas[i];
				}
			}
		}
		return null;
	}

	/**
	 * 武将最大转生次数(取最后一条消耗数据的次数)
	 */
	public int getHeroMaxRebirthCount() {
		int maxCount=0;
		if (expendHeroDatas != null && expendHeroDatas.length > 0) {
			// The last entry's count is taken as the maximum, so this equals the largest count
			// only when the table is ordered by ascending count.
			maxCount=expendHeroDatas[expendHeroDatas.length-1].getCount(); 
		}
		return maxCount;
	}
}
