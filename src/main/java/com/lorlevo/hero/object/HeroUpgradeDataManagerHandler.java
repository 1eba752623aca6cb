/*
 * Copies every upgrade setting from a successful login or player-creation response into
 * HeroUpgradeDataManager. Previous values are overwritten, including with null arrays or strings.
 */
package com.lorlevo.hero.object;

import com.common.controller.user.LoginInfoResponse;
import com.lorlevo.net.ClientEventHandler;

class HeroUpgradeDataManagerHandler extends ClientEventHandler {

	final HeroUpgradeDataManager manager;

	HeroUpgradeDataManagerHandler(HeroUpgradeDataManager manager) {
		this.manager = manager;
	}

	public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
		onUserNewLoginRes(res);
	}

	public void onUserNewLoginRes(LoginInfoResponse res) {
		if (res != null && res.get_ok() == 1) {
			manager.upgradeExpendHeroBeans = res
					.getUpgradeExpendHeroBeans();
			manager.UpgradeDesc=res.getUpgradeSegmentDesc();
			manager.upgradeRuleBeans=res.getUpgradeRuleBeans();
			// Resets the locally incremented capacity to the value the server sent.
			manager.storageCount = res.getMaxStorageNum();
			manager.upgradeMaxNum=res.getMaxUpgradeTimes();
			
		}
	}
}
