/*
 * Holds one lazily created cure fund record, filled by its client event handler from a successful
 * login or new-player response and replaced on each fund update event. The cap is worked out on
 * each call from the per-level rate stored at login, the player level and the VIP bonus.
 */
package com.lorlevo.hero.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.CureFundUpdate;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.vip.object.VipData;

/**
 * 治疗基金
 */
public class TroopInjureFund {

	private static TroopInjureFund instance;

	// 基金
	private int fund;

	// 基金系数
	private int maxParam;
	
	public int getFund(){
		return fund;
	}

	/**
	 * Example: rate 10, level 20, VIP bonus 50 gives 250; before any login sets the rate, only the
	 * VIP bonus counts.
	 */
	public int getMaxFund(){
		return maxParam*Player.getInstance().getBean().getLevel()
				+ VipData.getInstance().getCureFund();
	}

	private TroopInjureFund() {
		// Field initializers run before this body, so handler is already built when registered.
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static TroopInjureFund getInstance() {
		if (instance == null) {
			instance = new TroopInjureFund();
		}
		return instance;
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			this.onUserNewLoginRes(res);
		}
		public void onUserNewLoginRes(LoginInfoResponse res) {
			if (1 == res.get_ok() &&
				!res.getNeedCreatePlayer() &&
				null != res.getGameParams()){
				fund = res.getCureFund();
				maxParam = res.getGameParams().getCure_fund_level_rate();
			}
		};
		public void onCureFundUpdate(CureFundUpdate event) {
			fund = event.getCureFund();
		};
		
	};
}
