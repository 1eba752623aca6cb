/*
 * Value object for one row of a hero ranking: the rank, a player name, and the hero's name, level,
 * quality and growth, along with the intelli, jobTroop, manage and power values. Every field is an
 * independent plain value behind a getter and setter.
 */
package com.common.valueObject;

public class RankHeroBean {

	private int growth;
	private int heroLv;
	private String heroName;
	private int intelli;
	private int jobTroop;
	private int manage;
	private String playerName;
	/**
	 * power is a stored int like the other stats; nothing here computes it from intelli, manage or
	 * jobTroop.
	 */
	private int power;
	private int quality;
	/**
	 * rank is set from outside, and this class does no sorting or ordering.
	 */
	private int rank;

	public int getGrowth() {
		return growth;
	}

	public void setGrowth(int growth) {
		this.growth = growth;
	}

	public int getHeroLv() {
		return heroLv;
	}

	public void setHeroLv(int heroLv) {
		this.heroLv = heroLv;
	}

	public String getHeroName() {
		return heroName;
	}

	public void setHeroName(String heroName) {
		this.heroName = heroName;
	}

	public int getIntelli() {
		return intelli;
	}

	public void setIntelli(int intelli) {
		this.intelli = intelli;
	}

	public int getJobTroop() {
		return jobTroop;
	}

	public void setJobTroop(int jobTroop) {
		this.jobTroop = jobTroop;
	}

	public int getManage() {
		return manage;
	}

	public void setManage(int manage) {
		this.manage = manage;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
