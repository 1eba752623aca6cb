/*
 * Holds the hero training tables delivered at login: per-level train data, plus multiplier, place,
 * time and experience-book arrays. Its handler fills them on a successful login or player
 * creation. The getters return the stored arrays as they are, which is null before any data
 * arrives.
 */
package com.lorlevo.hero.object;

import com.ixlaRo.EventHandlerManager;
import com.common.valueObject.ExpBookDataBean;
import com.common.valueObject.TrainDataBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.common.valueObject.TrainPlaceDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Hashtable;

public class HeroTrainDataManager {
	private static HeroTrainDataManager instance;
	private ClientEventHandler handler = new HeroTrainDataManagerHandler(this);

	/**
	 * Keys are String.valueOf(level), for example "15" rather than an Integer, so any lookup must
	 * convert the level the same way.
	 */
	Hashtable heroTrainDatas = new Hashtable();
	TrainMultipleDataBean[] trainMultipleDatas;
	TrainPlaceDataBean[] trainPlaceDataBeans;
	TrainTimeDataBean[] trainTimeDataBeans;
	ExpBookDataBean[] expBookDataBeans;

	private HeroTrainDataManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static void init() {
		instance = new HeroTrainDataManager();
	}

	public static HeroTrainDataManager getInstance() {
		if (instance == null) {
			instance = new HeroTrainDataManager();
		}
		return instance;
	}

	/**
	 * Returns null for a level that has no entry, or when nothing has loaded yet.
	 */
	public TrainDataBean getHeroTrainData(int heroLevel) {
		return (TrainDataBean) heroTrainDatas.get(String.valueOf(heroLevel));
	}

	/**
	 * 获取训练经验倍数消耗信息
	 */
	public TrainMultipleDataBean[] getTrainMultipleDataBean() {
		return trainMultipleDatas;
	}

	/**
	 * 获取训练场所倍数消耗信息
	 */
	public TrainPlaceDataBean[] getTrainPlaceDataBean() {
		return trainPlaceDataBeans;
	}

	/**
	 * 获取训练时间消耗信息
	 */
	public TrainTimeDataBean[] getTrainTimeDataBean() {
		return trainTimeDataBeans;
	}
	/**
	 * 获取经验书信息
	 */
	public ExpBookDataBean[] geteExpBookDataBean() {
		return expBookDataBeans;
	}
}
