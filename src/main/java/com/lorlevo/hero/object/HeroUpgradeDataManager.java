/*
 * Caches hero upgrade data from login: cost entries, rules, storage capacity, the maximum upgrade
 * count and a description. Hero lookups select entries whose count equals the hero's segment count
 * plus one, meaning the next advancement. Item ids are read from the first cost entry only.
 * storageCount starts at the server's value, and setStorageNum raises it locally until the next
 * login overwrites it.
 */
package com.lorlevo.hero.object;

import com.ixlaRo.EventHandlerManager;
import com.common.valueObject.HeroBean;
import com.common.valueObject.UpgradeExpendHeroBean;
import com.common.valueObject.UpgradeRuleBean;
import com.lorlevo.net.ClientEventHandler;

public class HeroUpgradeDataManager {

	private static HeroUpgradeDataManager instance;
	private ClientEventHandler handler = new HeroUpgradeDataManagerHandler(this);

	UpgradeExpendHeroBean[] upgradeExpendHeroBeans;
	UpgradeRuleBean[] upgradeRuleBeans;
	int storageCount;
	int upgradeMaxNum;
	String UpgradeDesc;

	private HeroUpgradeDataManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static void init() {
		instance = new HeroUpgradeDataManager();
	}

	public static HeroUpgradeDataManager getInstance() {
		if (instance == null) {
			instance = new HeroUpgradeDataManager();
		}
		return instance;
	}

	public UpgradeExpendHeroBean[] getUpgradeAllDatas() {
		return this.upgradeExpendHeroBeans;
	}

	/**
	 * 获取当次进阶数据
	 */
	public UpgradeExpendHeroBean[] getUpgradeDatas(HeroBean heroBean) {
		// Works in two passes. The first counts matches to size the array, and the second fills it
		// in table order. An empty array, not null, means no entry matches. For example, segment
		// count 2 with three entries of count 3 gives those three entries.
		if (this.upgradeExpendHeroBeans != null && heroBean != null) {
			int len = 0;
			for (int i = 0; i < this.upgradeExpendHeroBeans.length; i++) {
				if (this.upgradeExpendHeroBeans[i].getCount() == heroBean
						.getSegmentCount() + 1) {
					len++;
				}
			}
			UpgradeExpendHeroBean[] heroBeans = new UpgradeExpendHeroBean[len];
			int index = 0;
			for (int i = 0; i < this.upgradeExpendHeroBeans.length; i++) {
				if (this.upgradeExpendHeroBeans[i].getCount() == heroBean
						.getSegmentCount() + 1) {
					heroBeans[index++] = this.upgradeExpendHeroBeans[i];
				}
			}
			return heroBeans;
		}
		return null;
	}

	/**
	 * 获取当次进阶需要的武将总数
	 */
	public int getUpgradeNeedHeroCount(HeroBean heroBean) {
		// Sums heroCount over every cost entry for the next step, unlike getUpgradeRule, which
		// takes only the first match. For example, two entries needing 2 and 3 heroes yield 5. The
		// result is 0 when data or the hero is missing.
		int len = 0;
		if (this.upgradeExpendHeroBeans != null && heroBean != null) {
			for (int i = 0; i < this.upgradeExpendHeroBeans.length; i++) {
				if (this.upgradeExpendHeroBeans[i].getCount() == heroBean
						.getSegmentCount() + 1) {
					len += this.upgradeExpendHeroBeans[i].getHeroCount();
				}
			}
			return len;
		}
		return 0;
	}

	/**
	 * 获取当次进阶规则
	 */
	public UpgradeRuleBean getUpgradeRule(HeroBean heroBean) {
		if (this.upgradeRuleBeans != null && heroBean != null) {
			// The first rule whose count equals the segment count plus one is returned. Later
			// duplicates are ignored.
			for (int i = 0; i < this.upgradeRuleBeans.length; i++) {
				if (this.upgradeRuleBeans[i].getCount() == heroBean
						.getSegmentCount() + 1) {
					return this.upgradeRuleBeans[i];
				}
			}
		}
		return null;
	}
	
	
	/**
	 * 获取升阶材料道具id
	 */
	public String getHeroUpgradeItemId(){
		String heroUpgradeItemId="";
		// The first cost entry supplies the item id for every step. Before data arrives, the
		// result is an empty string rather than null.
		if(this.upgradeExpendHeroBeans!=null && this.upgradeExpendHeroBeans.length>0){
			heroUpgradeItemId=this.upgradeExpendHeroBeans[0].getItemId();
		}
		return heroUpgradeItemId;
	}
	
	
	/**
	 * 获取升阶失败不降阶道具Id
	 */
	public String getFailNotDownItemId(){
		String goodsId="";
		// Also taken from the first cost entry, whatever the hero's current segment.
		if(this.upgradeExpendHeroBeans!=null && this.upgradeExpendHeroBeans.length>0){
				goodsId=this.upgradeExpendHeroBeans[0].getFailNotDownItemId();
		}
		return goodsId;
	}
	
	/**
	 * 获取进阶说明
	 */
	public String getUpgradeDesc(){
		return this.UpgradeDesc;
	}
	
	/**
	 * 获取武将最大进阶
	 */
	public int getMaxUpgradeNum(){
		return this.upgradeMaxNum;
	}
	
	/**
	 * 仓库最大容量
	 */
	public int maxStorageNum(){
		return this.storageCount;
	}
	
	/**
	 * Adds one to the capacity on each call. The handler's next load replaces it with the server
	 * value.
	 */
	public void setStorageNum(){
		this.storageCount++;
	}
	
}
