/*
 * Loads HeroTrainDataManager from a successful login or player-creation response. Each table is
 * replaced only when the response carries it, so a null field keeps whatever was loaded before.
 */
package com.lorlevo.hero.object;

import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.TrainDataBean;
import com.lorlevo.net.ClientEventHandler;

class HeroTrainDataManagerHandler extends ClientEventHandler {

	final HeroTrainDataManager manager;

	HeroTrainDataManagerHandler(HeroTrainDataManager manager) {
		this.manager = manager;
	}

	public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
		onUserNewLoginRes(res);
	}

	public void onUserNewLoginRes(LoginInfoResponse res) {
		if (res != null && res.get_ok() == 1) {
			if(res.getTrainDatas() !=null){
				TrainDataBean[] trainBeans = res.getTrainDatas();
				// Clearing first drops levels that are absent from the new table. If a level
				// appears twice, the later entry overwrites the earlier one.
				manager.heroTrainDatas.clear();
				for (int i = 0; i < trainBeans.length; i++) {
					int heroLevel = trainBeans[i].getLv();
					manager.heroTrainDatas.put(String.valueOf(heroLevel), trainBeans[i]);
				}
			}
			if (res.getTrainMultiples() != null) {
				manager.trainMultipleDatas = res.getTrainMultiples();
			}
			if (res.getTrainPlaces() != null) {
				manager.trainPlaceDataBeans = res.getTrainPlaces();
			}
			if (res.getTrainTimes() !=null) {
				manager.trainTimeDataBeans = res.getTrainTimes();
			}
			if (res.getExpBooks() !=null) {
				manager.expBookDataBeans = res.getExpBooks();
			}
		}
	}
}
