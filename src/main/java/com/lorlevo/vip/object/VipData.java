/*
 * Holds the player's VIP info as a lazily created singleton that is filled from server events. The
 * constructor registers the handler, so only events that arrive after the first `getInstance` call
 * are captured. The getters read `info` directly and need a login or VIP update event to have set
 * it first.
 */
package com.lorlevo.vip.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerVipUpdate;
import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.VipInfoBean;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;

public class VipData {

	private static VipData instance;

	private PlayerVipInfo info;

	private static int loginCurrentLevel;// 玩家等级，用于计算最大武将数量

	private VipData() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static VipData getInstance() {
		if (instance == null)
			instance = new VipData();
		return instance;
	}

	public int getLevel() {
		return info.getVipLevel();
	}

	public int getCurrentGold() {
		return info.getCurrPayGold();
	}

	public int getCureFund() {
		return info.getVipCureFundParam();
	}

	public int getNextGold() {
		return info.getNeedPayGold();
	}

	public VipInfoBean[] getVips() {
		return info.getVipInfos();
	}

	public int getMaxHeroCount() {
		// Rounds the level divided by 5 up and caps it at 20, then subtracts that from the
		// server's max hero count and floors the result at 0; for example, level 12 gives 3, and a
		// max of 10 gives 7.
		int amount = loginCurrentLevel % 5 != 0 ? (loginCurrentLevel / 5 + 1) : (loginCurrentLevel / 5);
		if (amount > 20)
			amount = 20;

		int count = info.getMaxHeroCount() - amount;
		if (count < 0)
			count = 0;

		return count;
	}

	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onUserNewLoginRes(LoginInfoResponse response) {
			// Only a successful response for an existing player updates the state, and the
			// create-player response takes the same path.
			if (response.get_ok() == 1) {
				if (!response.getNeedCreatePlayer()) {
					info = response.getVipInfo();
					loginCurrentLevel = response.getPlayerInfo().getLevel();
				}
			}
		}

		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}

		@Override
		public void onPlayerVipUpdate(PlayerVipUpdate event) {
			// The level comes from the `Player` singleton, while the VIP info comes from the
			// event.
			loginCurrentLevel = Player.getInstance().getBean().getLevel();
			info = event.getVipInfo();
		}
	};
}
