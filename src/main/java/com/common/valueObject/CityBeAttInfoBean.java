/*
 * Describes an attacked city: the city, its nation and owner, the target owner's details, the city
 * type, coordinate and time, and a related fief name. All fields are plain values with unchecked
 * accessors.
 */
package com.common.valueObject;

public class CityBeAttInfoBean {
	
	/**
	 * 被攻击城池名
	 */
	private String cityName;
	
	/**
	 * 城池所属国家名
	 */
	private String nationName;
	
	/**
	 * 被攻击城池对应城主名
	 */
	private String playerName;
	
	/**
	 * 被攻击城池对应城主等级
	 */
	private int playerLv;
	
	/**
	 * 被攻击城池对应城主性别
	 */
	private boolean sex;
	
	/**
	 * 攻占目标城池城主名
	 */
	private String beAttPlayerName;
	
	/**
	 * 攻占目标城主等级
	 */
	private String beAttPlayerLv;
	
	/**
	 * 攻占目标城主性别
	 */
	private boolean beAttPlayerSex;
	
	/**
	 * 城池类型
	 */
	private int cityType;
	
	/**
	 * 城池坐标
	 */
	private int cityCoord;
	
	/**
	 * 攻占时间
	 */
	private long time;
	
	/**
	 * 沦陷城池对应的城都名称
	 */
	private String fiefName;
	

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getNationName() {
		return nationName;
	}

	public void setNationName(String nationName) {
		this.nationName = nationName;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPlayerLv() {
		return playerLv;
	}

	public void setPlayerLv(int playerLv) {
		this.playerLv = playerLv;
	}

	/**
	 * Both sex flags are booleans, and this class does not define which value means which sex.
	 */
	public boolean isSex() {
		return sex;
	}

	public void setSex(boolean sex) {
		this.sex = sex;
	}

	public String getBeAttPlayerName() {
		return beAttPlayerName;
	}

	public void setBeAttPlayerName(String beAttPlayerName) {
		this.beAttPlayerName = beAttPlayerName;
	}

	/**
	 * This level is a String, while playerLv is an int, so the two levels cannot be compared
	 * without conversion.
	 */
	public String getBeAttPlayerLv() {
		return beAttPlayerLv;
	}

	public void setBeAttPlayerLv(String beAttPlayerLv) {
		this.beAttPlayerLv = beAttPlayerLv;
	}

	public boolean isBeAttPlayerSex() {
		return beAttPlayerSex;
	}

	public void setBeAttPlayerSex(boolean beAttPlayerSex) {
		this.beAttPlayerSex = beAttPlayerSex;
	}

	public int getCityType() {
		return cityType;
	}

	public void setCityType(int cityType) {
		this.cityType = cityType;
	}

	/**
	 * The coordinate is a single int, unlike the String coord in BattleFailEventBean.
	 */
	public int getCityCoord() {
		return cityCoord;
	}

	public void setCityCoord(int cityCoord) {
		this.cityCoord = cityCoord;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	/**
	 * Set independently of cityName; nothing links the two.
	 */
	public String getFiefName() {
		return fiefName;
	}

	public void setFiefName(String fiefName) {
		this.fiefName = fiefName;
	}

}
