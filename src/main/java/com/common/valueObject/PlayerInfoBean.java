/*
 * Holds a player's profile: name, id, level with current and needed experience, icon, nation ids,
 * title, prestige, office, honor, rank, fief and city counts, stage progress, legion id, name,
 * flag and title, and caps on training places and heroes. Every field is a plain mutable value
 * with a getter and setter and no checks. Ints start at 0 and strings at null.
 */
package com.common.valueObject;

public class PlayerInfoBean {

	private String playerName;//玩家名称
	private int level;//玩家等级
	/**
	 * currExp and needExp are stored separately, and nothing here compares them or advances level.
	 * A caller that wants a progress ratio, such as 30 of 120, must divide the two itself.
	 */
	private int currExp;//当前经验
	private int needExp;//需要经验
	private int iconId;//头像图片ID
	private int nationId;//国家ID
	private String titleName;//君主封号
	private int prestige;//声望
	private int office;//官职
	private int honor;//荣誉
	private int rank;//名将排名
	private int fiefCount;//封地数量
	private int cityCount;//城池数量
	private int playerId;//ID
	private int progress;//大关卡进度
	/**
	 * The legion fields are independent values. With no legion set, legionId and legionTitle read
	 * 0, and legionFlag and legionName read null.
	 */
	private String legionFlag;
	private String legionName;
	private int legionTitle;
	private int maxTrainPlace;//最大训练位数量
	private int legionId;
	/**
	 * PlayerVipInfo also has a maxHeroCount field. These are separate objects and nothing here
	 * keeps them equal, so each must be set on its own.
	 */
	private int maxHeroCount;//武将上限
	
	/**
	 * Kept apart from nationId with its own getter and setter. It defaults to 0, and no code here
	 * links the two.
	 */
	private int extNationId;
	
	public String getPlayerName() {
		return playerName;
	}
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getHonor() {
		return honor;
	}
	public String getLegionFlag() {
		return legionFlag;
	}
	public void setLegionFlag(String legionFlag) {
		this.legionFlag = legionFlag;
	}
	public String getTitleName() {
		return titleName;
	}
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
	public void setHonor(int honor) {
		this.honor = honor;
	}
	public int getPrestige() {
		return prestige;
	}
	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}
	public int getNationId() {
		return nationId;
	}
	public void setNationId(int nationId) {
		this.nationId = nationId;
	}
	public int getPlayerId() {
		return playerId;
	}
	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}
	public int getLegionTitle() {
		return legionTitle;
	}
	public void setLegionTitle(int legionTitle) {
		this.legionTitle = legionTitle;
	}
	public int getCurrExp() {
		return currExp;
	}

	public void setCurrExp(int currExp) {
		this.currExp = currExp;
	}

	public int getNeedExp() {
		return needExp;
	}
	public void setNeedExp(int needExp) {
		this.needExp = needExp;
	}
	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}
	public int getOffice() {
		return office;
	}
	public void setOffice(int office) {
		this.office = office;
	}
	
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public int getCityCount() {
		return cityCount;
	}
	public void setCityCount(int cityCount) {
		this.cityCount = cityCount;
	}
	public int getProgress() {
		return progress;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public int getFiefCount() {
		return fiefCount;
	}
	public void setFiefCount(int fiefCount) {
		this.fiefCount = fiefCount;
	}
	public String getLegionName() {
		return legionName;
	}
	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}
	public int getMaxTrainPlace() {
		return maxTrainPlace;
	}
	public void setMaxTrainPlace(int maxTrainPlace) {
		this.maxTrainPlace = maxTrainPlace;
	}
	public int getLegionId() {
		return legionId;
	}
	public void setLegionId(int legionId) {
		this.legionId = legionId;
	}
	public int getMaxHeroCount() {
		return maxHeroCount;
	}
	public void setMaxHeroCount(int maxHeroCount) {
		this.maxHeroCount = maxHeroCount;
	}
	public int getExtNationId() {
		return extNationId;
	}
	public void setExtNationId(int extNationId) {
		this.extNationId = extNationId;
	}
}
