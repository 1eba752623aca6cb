/*
 * Copies the rebirth and consumption tables from a response into its manager, but only when
 * get_ok() is 1. Both arrays are overwritten, even with null.
 */
package com.lorlevo.hero.object;

import com.common.controller.user.LoginInfoResponse;
import com.lorlevo.net.ClientEventHandler;

class HeroReincarnateDataManagerHandler extends ClientEventHandler {

	final HeroReincarnateDataManager manager;

	HeroReincarnateDataManagerHandler(HeroReincarnateDataManager manger) {
		this.manager = manger;
	}

	/**
	 * Creating a player is treated exactly like logging in, so both responses load the same data.
	 */
	public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
		onUserNewLoginRes(res);
	}

	public void onUserNewLoginRes(LoginInfoResponse res) {
		if (res != null && res.get_ok() == 1) {
			manager.rebirthDatas = res.getRebirthDatas();
			manager.expendHeroDatas = res.getExpendHeroDatas();
		}
	}
}
