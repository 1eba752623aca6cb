/*
 * Caches hero wine-feeding data from login: entries keyed by quality and wine count, plus the
 * maximum count and a description. Its handler fills them on a successful login or player
 * creation. The lookup returns the entry for the hero's quality and next wine count, or null when
 * nothing matches or no data has arrived.
 */
package com.lorlevo.hero.object;

import com.ixlaRo.EventHandlerManager;
import com.common.valueObject.HeroBean;
import com.common.valueObject.HeroWineDataBean;
import com.lorlevo.net.ClientEventHandler;

public class HeroWineDataManager {
	private static HeroWineDataManager instance;
	private ClientEventHandler handler = new HeroWineDataManagerHandler(this);

	HeroWineDataBean[] wineDatas;
	int maxWineTimes;
	String wineDesc;
	private HeroWineDataManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static void init() {
		instance = new HeroWineDataManager();
	}

	public static HeroWineDataManager getInstance() {
		if (instance == null) {
			instance = new HeroWineDataManager();
		}
		return instance;
	}
	/**
	 * 获取武将所有的酒数据
	 */
	public HeroWineDataBean[] getWineDatas(){
		return wineDatas;
	}
	/**
	 * 获取武将当前次数的酒数据
	 */
	public HeroWineDataBean getHeroWineData(HeroBean heroBean){
		if(wineDatas!=null && heroBean !=null){
			for(int i=0;i<wineDatas.length;i++){
				// The first match wins. For example, quality 2 with wineCount 0 returns the first
				// entry with quality 2 and count 1.
				if(wineDatas[i].getQuality() == heroBean.getQuality()
						&& wineDatas[i].getWineCount() == heroBean.getWineCount() + 1){
					return wineDatas[i];
				}
			}
		}
		return null;
	}
	/**
	 * 获取武将最大喂酒次数
	 */
	public int getHeroMaxWineCount(){
		// Holds the server's value, or 0 before any login data arrives.
		return maxWineTimes;
	}
	
	
	/**
	 * 获取喂酒说明
	 */
	public String getWineDesc(){
		return wineDesc;
	}
}
