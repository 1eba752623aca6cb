/*
 * Gathers the data for creating or joining a nation: the player's capital cities, the player's own
 * created nation, the list of created nations, the items and gold needed to create, the gold
 * needed to join, a description and whether the player is in a legion. Each field has its own
 * setter and getter with no link between them, and arrays are kept by reference.
 */
package com.common.controller.nation;

import com.common.valueObject.CreateNationBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.SimpleCityBean;

import framework.server.game.ControllerResponse;

public class CreateNationResponse extends ControllerResponse {
	
	private SimpleCityBean myCapitalCitys[];
	/**
	 * Single entry, left null until setMyCreateNation is called, unlike the createNations array
	 * below.
	 */
	private CreateNationBean myCreateNation;
	private CreateNationBean createNations[];
	private PlayerItem createNeedItems[];	//创建国家所需要的物品
	private int createNeedGold;
	private int joinNeedGold;
	private String desc;
	private boolean inLegion;

	public void setCreateNeedGold(int createNeedGold) {
		this.createNeedGold = createNeedGold;
	}
	public int getCreateNeedGold() {
		return createNeedGold;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
	public void setJoinNeedGold(int joinNeedGold) {
		this.joinNeedGold = joinNeedGold;
	}
	public int getJoinNeedGold() {
		return joinNeedGold;
	}
	public void setMyCreateNation(CreateNationBean myCreateNation) {
		this.myCreateNation = myCreateNation;
	}
	public CreateNationBean getMyCreateNation() {
		return myCreateNation;
	}
	public void setInLegion(boolean inLegion) {
		this.inLegion = inLegion;
	}
	public boolean getInLegion() {
		return inLegion;
	}
	public void setCreateNations(CreateNationBean[] createNations) {
		this.createNations = createNations;
	}
	public CreateNationBean[] getCreateNations() {
		return createNations;
	}
	public void setCreateNeedItems(PlayerItem[] createNeedItems) {
		this.createNeedItems = createNeedItems;
	}
	public PlayerItem[] getCreateNeedItems() {
		return createNeedItems;
	}
	public void setMyCapitalCitys(SimpleCityBean[] myCapitalCitys) {
		this.myCapitalCitys = myCapitalCitys;
	}
	public SimpleCityBean[] getMyCapitalCitys() {
		return myCapitalCitys;
	}
}
