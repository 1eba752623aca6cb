/*
 * Describes one equipment item a player owns: its id and equipment id, the hero holding it, its
 * strengthening level, two parallel sets of six stat bonuses (base Add values and Stren values),
 * quality, and a DepartEquipBean. It also holds further values: the next equipment id, copper,
 * gold, item count, a maxLevel flag and flagLv. It performs no arithmetic, and the two bonus sets
 * are stored separately and never summed here, so any total must be formed by the caller.
 */
package com.common.valueObject;

public class PlayerEquipBean {

	private int id;
	private String equipId;
	/**
	 * Because heroId defaults to 0, a freshly built bean reads as not placed on any hero until
	 * setHeroId is called.
	 */
	private int heroId;	// 0 未上任何武将
	private int level;//装备强化等级

	/**
	 * Each base Add field has a Stren partner for the same stat (attack, defend, intelli, power,
	 * manage, hp). The two are independent fields, so setting level does not update either set.
	 */
	private int attackAdd;//基本攻击
	private int defendAdd;//基本防御
	private int intelliAdd;//基本智力
	private int powerAdd;//基本武力
	private int manageAdd;//基本统帅
	private int hpAdd;//基本血量
	
	private int attackStren;//强化攻击
	private int defendStren;//强化防御
	private int intelliStren;//强化智力
	private int powerStren;//强化武力
	private int manageStren;//强化统帅
	private int hpStren;//强化血量
	private int quality;
	/**
	 * Starts null, and the getter returns the stored reference itself, so a caller must check for
	 * null when none has been attached.
	 */
	private DepartEquipBean depart;	//专属装备
	
	/**
	 * These values are set independently of level and of each other. maxLevel is a separate
	 * boolean and is not computed from level.
	 */
	private String nextEquipId;
	private int copper;
	private boolean maxLevel;
	private int flagLv;
	private int gold;
	private int itemCount;
	
	public DepartEquipBean getDepart() {
		return depart;
	}
	public void setDepart(DepartEquipBean depart) {
		this.depart = depart;
	}
	public boolean isMaxLevel() {
		return maxLevel;
	}
	public void setMaxLevel(boolean maxLevel) {
		this.maxLevel = maxLevel;
	}
	public int getCopper() {
		return copper;
	}
	public void setCopper(int copper) {
		this.copper = copper;
	}
	public int getItemCount() {
		return itemCount;
	}
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}
	public String getNextEquipId() {
		return nextEquipId;
	}
	public void setNextEquipId(String nextEquipId) {
		this.nextEquipId = nextEquipId;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getEquipId() {
		return equipId;
	}
	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}
	public int getHeroId() {
		return heroId;
	}
	public void setHeroId(int heroId) {
		this.heroId = heroId;
	}

	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getAttackAdd() {
		return attackAdd;
	}
	public void setAttackAdd(int attackAdd) {
		this.attackAdd = attackAdd;
	}
	public int getDefendAdd() {
		return defendAdd;
	}
	public void setDefendAdd(int defendAdd) {
		this.defendAdd = defendAdd;
	}
	public int getIntelliAdd() {
		return intelliAdd;
	}
	public void setIntelliAdd(int intelliAdd) {
		this.intelliAdd = intelliAdd;
	}
	public int getPowerAdd() {
		return powerAdd;
	}
	public void setPowerAdd(int powerAdd) {
		this.powerAdd = powerAdd;
	}
	public int getManageAdd() {
		return manageAdd;
	}
	public void setManageAdd(int manageAdd) {
		this.manageAdd = manageAdd;
	}
	public int getHpAdd() {
		return hpAdd;
	}
	public void setHpAdd(int hpAdd) {
		this.hpAdd = hpAdd;
	}
	public int getAttackStren() {
		return attackStren;
	}
	public void setAttackStren(int attackStren) {
		this.attackStren = attackStren;
	}
	public int getDefendStren() {
		return defendStren;
	}
	public void setDefendStren(int defendStren) {
		this.defendStren = defendStren;
	}
	public int getIntelliStren() {
		return intelliStren;
	}
	public void setIntelliStren(int intelliStren) {
		this.intelliStren = intelliStren;
	}
	public int getPowerStren() {
		return powerStren;
	}
	public void setPowerStren(int powerStren) {
		this.powerStren = powerStren;
	}
	public int getManageStren() {
		return manageStren;
	}
	public void setManageStren(int manageStren) {
		this.manageStren = manageStren;
	}
	public int getHpStren() {
		return hpStren;
	}
	public void setHpStren(int hpStren) {
		this.hpStren = hpStren;
	}
	public int getQuality() {
		return quality;
	}
	public void setQuality(int quality) {
		this.quality = quality;
	}
	public int getFlagLv() {
		return flagLv;
	}
	public void setFlagLv(int flagLv) {
		this.flagLv = flagLv;
	}
	public int getGold() {
		return gold;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
}
