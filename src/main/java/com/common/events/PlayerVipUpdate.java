/*
 * Wraps one vip info object, null until setVipInfo stores it.
 */
package com.common.events;

import com.common.valueObject.PlayerVipInfo;

public class PlayerVipUpdate {

	private PlayerVipInfo vipInfo;

	public void setVipInfo(PlayerVipInfo vipInfo) {
		this.vipInfo = vipInfo;
	}

	public PlayerVipInfo getVipInfo() {
		return vipInfo;
	}
}
