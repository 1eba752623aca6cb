/*
 * Holds one nation's profile and state: identity, king, description, flag, icon, population,
 * copper and food stocks with their per-day amounts, tech level, city counts, capital city,
 * status, a rate, position in a battle stack, and an announcement. It is a plain mutable holder in
 * which each field has its own getter and setter and none of them check or derive values. Numeric
 * fields start at 0 and strings start at null.
 */
package com.common.valueObject;

public class NationBean {

	private int nationId;//国家ID
	private String name;//名称
	private int type;//类型
	private int population;//人口数量
	/**
	 * Copper and food, and their per-day counterparts, are long, while population and the city
	 * counts are int. Stock values beyond the int range can therefore still be stored here.
	 */
	private long copper;//铜钱
	private long food;//粮草
	private int techLv;//科技等级
	private int currCityCount;//当前城池数
	private int maxCityCount;//最高城池数
	private String kingName;//国王名称
	private String desc;//国家简介
	private String flag;//国旗
	private int capitalCityId;//国都Id
	/**
	 * Since status defaults to 0, a new bean reads as the "none" case until setStatus is called.
	 * setStatus accepts any int, not only 0, 1 or 2.
	 */
	private int status;//0 无， 1 被攻陷， 2 攻陷
	private int playerId;
	private float rate;
	/**
	 * Defaults to 0, which under the rule above is the legion-battle case, so a caller that never
	 * sets it gets that case.
	 */
	private int currPosition;//在战斗栈中的位置0代表军团战，1代表国战。
	private int totalNationCount;
	private String icon;
	private long dayCopper;
	private long dayFood;
	
	public long getDayCopper() {
		return dayCopper;
	}
	public void setDayCopper(long dayCopper) {
		this.dayCopper = dayCopper;
	}
	public long getDayFood() {
		return dayFood;
	}
	public void setDayFood(long dayFood) {
		this.dayFood = dayFood;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public float getRate() {
		return rate;
	}
	public void setRate(float rate) {
		this.rate = rate;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public int getNationId() {
		return nationId;
	}
	public void setNationId(int nationId) {
		this.nationId = nationId;
	}
	
	public String getKingName() {
		return kingName;
	}
	public void setKingName(String kingName) {
		this.kingName = kingName;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getPlayerId() {
		return playerId;
	}
	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}
	public int getCapitalCityId() {
		return capitalCityId;
	}
	public void setCapitalCityId(int capitalCityId) {
		this.capitalCityId = capitalCityId;
	}
	public int getPopulation() {
		return population;
	}
	public void setPopulation(int population) {
		this.population = population;
	}
	public long getCopper() {
		return copper;
	}
	public void setCopper(long copper) {
		this.copper = copper;
	}
	public long getFood() {
		return food;
	}
	public void setFood(long food) {
		this.food = food;
	}
	public int getTechLv() {
		return techLv;
	}
	public void setTechLv(int techLv) {
		this.techLv = techLv;
	}
	public int getCurrCityCount() {
		return currCityCount;
	}
	public void setCurrCityCount(int currCityCount) {
		this.currCityCount = currCityCount;
	}
	public int getMaxCityCount() {
		return maxCityCount;
	}
	public void setMaxCityCount(int maxCityCount) {
		this.maxCityCount = maxCityCount;
	}
	public String getAnnouncement() {
		return announcement;
	}
	public int getCurrPosition() {
		return currPosition;
	}
	public void setCurrPosition(int currPosition) {
		this.currPosition = currPosition;
	}
	public int getTotalNationCount() {
		return totalNationCount;
	}
	public void setTotalNationCount(int totalNationCount) {
		this.totalNationCount = totalNationCount;
	}
	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}
	/**
	 * The field is declared after its accessors, which has no effect on behaviour in Java. Like
	 * the other strings, it starts as null.
	 */
	private String announcement;//公告
	
}
