/*
 * Holds one nation's row in a ranking: its name, king's name, a render type, rank position, tech
 * level, city count, population, win count and win rate. Each field has a plain getter and setter,
 * and none is computed here from the others.
 */
package com.common.valueObject;

public class RankNationBean {
	/** 名字 */
	private String name;
	/** 王名 */
	private String kingName;
	/** 渲染类型 */
	private int type;
	/** 排名 */
	private int ranking;

	/** 科技等级 */
	private int techLv;
	/** 城市数量 */
	private int cityCount;
	/** 总人口 */
	private int population;
	/** 总胜场 */
	private int winCount;
	/** 胜率 */
	private int winRate;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKingName() {
		return kingName;
	}

	public void setKingName(String kingName) {
		this.kingName = kingName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getRanking() {
		return ranking;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public int getTechLv() {
		return techLv;
	}

	public void setTechLv(int techLv) {
		this.techLv = techLv;
	}

	public int getCityCount() {
		return cityCount;
	}

	public void setCityCount(int cityCount) {
		this.cityCount = cityCount;
	}

	public int getPopulation() {
		return population;
	}

	public void setPopulation(int population) {
		this.population = population;
	}

	public int getWinCount() {
		return winCount;
	}

	public void setWinCount(int winCount) {
		this.winCount = winCount;
	}

	public int getWinRate() {
		return winRate;
	}

	/**
	 * The win rate is stored as a whole int and is not derived from winCount in this class, so
	 * whoever fills it decides its scale.
	 */
	public void setWinRate(int winRate) {
		this.winRate = winRate;
	}

}
