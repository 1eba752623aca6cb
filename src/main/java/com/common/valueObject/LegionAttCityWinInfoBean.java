/*
 * Holds the figures for a legion's successful attack on a city. It records who attacked, which
 * city and where, what the attack cost in troops, and how the attacker's city count, copper and
 * food stand. Every field is read and written through a plain getter and setter pair with no
 * checks. A field that is never set reads as null for strings and 0 for ints.
 */
package com.common.valueObject;

public class LegionAttCityWinInfoBean
{

	private String attLegionName; // 进攻的军团名字
	private String nationName; // 进攻的国家名字
	private String cityName; // 城池名字
	/**
	 * The position is kept as one String rather than as separate numbers, so any parsing or
	 * formatting is left to the code that fills or reads this bean.
	 */
	private String coord; // 坐标
	private int namedCount; // 用了多少名刀
	private int troopCount; // 消耗士兵数量
	private int defendDepTroopCount; // 城守留兵数量
	private int office; // 官职
	private String memberName; // 军团成员名字
	private int depTroopCount;	  // N人进攻
	private int dukeDepTroop;	  // 进攻城池, 领主留兵

	/**
	 * originalCityCount and nowCityCount are stored independently, and nothing here keeps them
	 * consistent with each other. A caller who wants the change compares them itself: for example,
	 * 3 and 4 give a difference of 1.
	 */
	private int originalCityCount; // 原有城池
	private int nowCityCount; // 现有城池
	/**
	 * copper and food are int, while the matching totals in MapCityBean are long, so values copied
	 * from there must fit in int range.
	 */
	private int copper; // 铜

	private int food; // 粮草

	public String getAttLegionName()
	{
		return attLegionName;
	}

	public void setAttLegionName(String attLegionName)
	{
		this.attLegionName = attLegionName;
	}

	public String getNationName()
	{
		return nationName;
	}

	public void setNationName(String nationName)
	{
		this.nationName = nationName;
	}

	public String getCityName()
	{
		return cityName;
	}

	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}

	public String getCoord()
	{
		return coord;
	}

	public void setCoord(String coord)
	{
		this.coord = coord;
	}

	public int getNamedCount()
	{
		return namedCount;
	}

	public void setNamedCount(int namedCount)
	{
		this.namedCount = namedCount;
	}

	public int getTroopCount()
	{
		return troopCount;
	}

	public void setTroopCount(int troopCount)
	{
		this.troopCount = troopCount;
	}

	public int getDefendDepTroopCount()
	{
		return defendDepTroopCount;
	}

	public void setDefendDepTroopCount(int defendDepTroopCount)
	{
		this.defendDepTroopCount = defendDepTroopCount;
	}

	public int getOffice()
	{
		return office;
	}

	public void setOffice(int office)
	{
		this.office = office;
	}

	public String getMemberName()
	{
		return memberName;
	}

	public void setMemberName(String memberName)
	{
		this.memberName = memberName;
	}

	public int getDepTroopCount() {
		return depTroopCount;
	}

	public void setDepTroopCount(int depTroopCount) {
		this.depTroopCount = depTroopCount;
	}

	public int getDukeDepTroop() {
		return dukeDepTroop;
	}

	public void setDukeDepTroop(int dukeDepTroop) {
		this.dukeDepTroop = dukeDepTroop;
	}

	public int getOriginalCityCount() {
		return originalCityCount;
	}

	public void setOriginalCityCount(int originalCityCount) {
		this.originalCityCount = originalCityCount;
	}

	public int getNowCityCount() {
		return nowCityCount;
	}

	public void setNowCityCount(int nowCityCount) {
		this.nowCityCount = nowCityCount;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}
}
