/*
 * Holds one hero's data as plain mutable fields: owner name, hero name, level, the four int stats
 * power, intelli, manage and growth, a config id, a nation id and quality. Each field is read and
 * written through a matching getter and setter, with no validation and no derived values.
 */
package com.common.valueObject;

public class NamedHeroInfoBean {

	private String belongPlayer;//玩家名称
	private String name;//武将名称
	private int level;//等级
	private int power;//武力
	private int intelli;//智力
	private int manage;//统帅
	private int growth;//成长
	private int namedId;//武将配置表的id
	private int nationId;
	/**
	 * This is the only field here with a non-zero starting value, so a bean that never has
	 * setQuality called reports quality 1. The setter accepts any int, including values outside
	 * the listed 1 to 4 range.
	 */
	private int quality = 1;//品质：1普， 2精，3名，4绝

	public int getQuality() {
		return quality;
	}
	public void setQuality(int quality) {
		this.quality = quality;
	}
	public int getNationId() {
		return nationId;
	}
	public void setNationId(int nationId) {
		this.nationId = nationId;
	}
	public int getNamedId() {
		return namedId;
	}
	public void setNamedId(int namedId) {
		this.namedId = namedId;
	}
	public String getBelongPlayer() {
		return belongPlayer;
	}
	public void setBelongPlayer(String belongPlayer) {
		this.belongPlayer = belongPlayer;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getPower() {
		return power;
	}
	public void setPower(int power) {
		this.power = power;
	}
	public int getIntelli() {
		return intelli;
	}
	public void setIntelli(int intelli) {
		this.intelli = intelli;
	}
	public int getManage() {
		return manage;
	}
	public void setManage(int manage) {
		this.manage = manage;
	}
	public int getGrowth() {
		return growth;
	}
	public void setGrowth(int growth) {
		this.growth = growth;
	}
	
}
