/*
 * Gathers the figures for an attack-on-city result report: target nation and city names, defender
 * hero and troop counts, reinforcement counts on both sides, newly taken captives, and the
 * attacking player's name and reinforcements. Every field is a plain mutable value with a getter
 * and setter and no checks, so counts may be set negative and names may stay null.
 */
package com.common.valueObject;

public class NationAttFailInfoBean {

	private String targeNationName;//目标国家名称
	private String cityName;//城池名称
	/**
	 * Counts default to 0 until set. No field here is derived from another, so troopCount and
	 * depTroopCount, for example, must each be filled in by the caller.
	 */
	private int namedCount;//守将人数
	private int troopCount;//守军人数
	private int depTroopCount;//守方援军数量
	private int captiveCount;//新捕获俘虏数量
	private int foeDepTroopCount;//失败方援军数量
	private String attPlayerName;//攻打玩家名称
	private int attPlayerDepTroop;//攻打玩家援军数。
	
	public String getTargeNationName() {
		return targeNationName;
	}
	public void setTargeNationName(String targeNationName) {
		this.targeNationName = targeNationName;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public int getNamedCount() {
		return namedCount;
	}
	public void setNamedCount(int namedCount) {
		this.namedCount = namedCount;
	}
	public int getTroopCount() {
		return troopCount;
	}
	public void setTroopCount(int troopCount) {
		this.troopCount = troopCount;
	}
	public int getDepTroopCount() {
		return depTroopCount;
	}
	public void setDepTroopCount(int depTroopCount) {
		this.depTroopCount = depTroopCount;
	}
	
	public int getCaptiveCount() {
		return captiveCount;
	}
	public void setCaptiveCount(int captiveCount) {
		this.captiveCount = captiveCount;
	}
	public int getFoeDepTroopCount() {
		return foeDepTroopCount;
	}
	public void setFoeDepTroopCount(int foeDepTroopCount) {
		this.foeDepTroopCount = foeDepTroopCount;
	}
	public String getAttPlayerName() {
		return attPlayerName;
	}
	public void setAttPlayerName(String attPlayerName) {
		this.attPlayerName = attPlayerName;
	}
	public int getAttPlayerDepTroop() {
		return attPlayerDepTroop;
	}
	public void setAttPlayerDepTroop(int attPlayerDepTroop) {
		this.attPlayerDepTroop = attPlayerDepTroop;
	}
	
}
