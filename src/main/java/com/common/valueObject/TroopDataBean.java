/*
 * Full data for one troop kind: identity fields such as id, name, type and troop level; attack,
 * aoe, range, speed, crit, defend and hp values plus an aimHit flag; copper, food, population,
 * time and soul values; the building type and level it needs; icon names; and a value. Setters
 * store each value unchanged with no range checks. Only some fields have getters, so attackAoe,
 * attackRange, the crit values, the icons, name, troopLevel, value and aimHit can be written but
 * not read back through this class.
 */
package com.common.valueObject;

public class TroopDataBean {

	private int attack;
	private int attackAoe;
	private int attackRange;
	private int attackSpeed;
	private int battleMoveSpeed;
	private String bigIcon;
	private String bigIconGroup;
	/**
	 * buildingType and buildingLevel are independent ints; nothing here checks that the level
	 * belongs to the type.
	 */
	private int buildingLevel;
	private int buildingType;
	private int copper;
	/**
	 * critInc and critRate are plain ints with no scale applied here, so callers must agree on how
	 * they are read.
	 */
	private int critInc;
	private int critRate;
	private int damageSpeed;
	private int defend;
	private int food;
	private int hp;
	private int id;
	private int moveSpeed;
	private String name;
	private int population;
	private String smallIcon;
	private String smallIconGroup;
	private int time;
	private int troopLevel;
	private int type;
	private int value;
	/**
	 * False on a new instance and has only a setter.
	 */
	private boolean aimHit;
	/**
	 * An ordinary int with a getter and setter like the others; it is 0 until setSoul is called.
	 */
	private int soul;

	public int getAttack() {
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setAttackAoe(int attackAoe) {
		this.attackAoe = attackAoe;
	}

	public void setAttackRange(int attackRange) {
		this.attackRange = attackRange;
	}

	public int getAttackSpeed() {
		return attackSpeed;
	}

	public void setAttackSpeed(int attackSpeed) {
		this.attackSpeed = attackSpeed;
	}

	public void setBattleMoveSpeed(int battleMoveSpeed) {
		this.battleMoveSpeed = battleMoveSpeed;
	}

	public void setBigIcon(String bigIcon) {
		this.bigIcon = bigIcon;
	}

	public void setBigIconGroup(String bigIconGroup) {
		this.bigIconGroup = bigIconGroup;
	}

	public int getBuildingLevel() {
		return buildingLevel;
	}

	public void setBuildingLevel(int buildingLevel) {
		this.buildingLevel = buildingLevel;
	}

	public int getBuildingType() {
		return buildingType;
	}

	public void setBuildingType(int buildingType) {
		this.buildingType = buildingType;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public void setCritInc(int critInc) {
		this.critInc = critInc;
	}

	public void setCritRate(int critRate) {
		this.critRate = critRate;
	}

	public void setDamageSpeed(int damageSpeed) {
		this.damageSpeed = damageSpeed;
	}

	public int getDefend() {
		return defend;
	}

	public void setDefend(int defend) {
		this.defend = defend;
	}

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMoveSpeed() {
		return moveSpeed;
	}

	public void setMoveSpeed(int moveSpeed) {
		this.moveSpeed = moveSpeed;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPopulation() {
		return population;
	}

	public void setPopulation(int population) {
		this.population = population;
	}

	public void setSmallIcon(String smallIcon) {
		this.smallIcon = smallIcon;
	}

	public void setSmallIconGroup(String smallIconGroup) {
		this.smallIconGroup = smallIconGroup;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setTroopLevel(int troopLevel) {
		this.troopLevel = troopLevel;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setAimHit(boolean aimHit) {
		this.aimHit = aimHit;
	}

	public int getSoul() {
		return soul;
	}

	public void setSoul(int soul) {
		this.soul = soul;
	}
}
