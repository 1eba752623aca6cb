/*
 * Describes a nation change: the gold and items it needs, a text description, whether the player
 * is in a legion, and the nations on offer. Every field is a plain value filled by its setter and
 * read back by its getter, with no link between them.
 */
package com.common.controller.nation;

import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerItem;

import framework.server.game.ControllerResponse;

public class ChangeNationResponse extends ControllerResponse {
	
	private int changeNeedGold; //需要花费的元宝数
	private String changeNationDesc; //更改国家描述
	private boolean inLegion;
	private PlayerItem changeNeedItems[]; //更改国家需要的道具信息
	private NationBean nationBeans[]; //国家信息
	
	public void setChangeNationDesc(String changeNationDesc) {
		this.changeNationDesc = changeNationDesc;
	}
	public String getChangeNationDesc() {
		return changeNationDesc;
	}
	public void setChangeNeedGold(int changeNeedGold) {
		this.changeNeedGold = changeNeedGold;
	}
	public int getChangeNeedGold() {
		return changeNeedGold;
	}
	public void setInLegion(boolean inLegion) {
		this.inLegion = inLegion;
	}
	public boolean getInLegion() {
		return inLegion;
	}
	/**
	 * Keeps the item array reference given, so the response and the caller share one array.
	 */
	public void setChangeNeedItems(PlayerItem[] changeNeedItems) {
		this.changeNeedItems = changeNeedItems;
	}
	public PlayerItem[] getChangeNeedItems() {
		return changeNeedItems;
	}
	public void setNationBeans(NationBean[] nationBeans) {
		this.nationBeans = nationBeans;
	}
	public NationBean[] getNationBeans() {
		return nationBeans;
	}
	
}
