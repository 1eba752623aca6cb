/*
 * Copies wine entries, the maximum wine count and the description into HeroWineDataManager when a
 * login or player-creation response has get_ok() equal to 1. Earlier values are replaced even when
 * the response fields are null.
 */
package com.lorlevo.hero.object;

import com.common.controller.user.LoginInfoResponse;
import com.lorlevo.net.ClientEventHandler;

class HeroWineDataManagerHandler extends ClientEventHandler {

	final HeroWineDataManager manager;

	HeroWineDataManagerHandler(HeroWineDataManager manager) {
		this.manager =manager;
	}

	/**
	 * Creating a player loads wine data exactly as logging in does.
	 */
	public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
		onUserNewLoginRes(res);
	}

	public void onUserNewLoginRes(LoginInfoResponse res) {
		if (res != null && res.get_ok() == 1) {
			manager.wineDatas=res.getHeroWineDataBeans();
			manager.maxWineTimes=res.getMaxWineTimes();
			manager.wineDesc=res.getWineDescript();
		}
	}
}
