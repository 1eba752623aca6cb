/*
 * Write-only description of a troop: id and type; attack, defend, hp and speed values; copper,
 * food, population and time values; and big and small icon names with their groups. Each setter
 * stores its value unchanged.
 */
package com.common.valueObject;

public class TroopBean {

	private int attack;
	private int attackSpeed;
	/**
	 * bigIcon and bigIconGroup are separate strings; setting the icon does not set its group, and
	 * the same holds for the small icon pair.
	 */
	private String bigIcon;
	private String bigIconGroup;
	private int copper;
	private int defend;
	private int food;
	private int hp;
	private int moveSpeed;
	private int population;
	private String smallIcon;
	private String smallIconGroup;
	private int time;
	private int troopId;
	private int type;

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setAttackSpeed(int attackSpeed) {
		this.attackSpeed = attackSpeed;
	}

	public void setBigIcon(String bigIcon) {
		this.bigIcon = bigIcon;
	}

	public void setBigIconGroup(String bigIconGroup) {
		this.bigIconGroup = bigIconGroup;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public void setDefend(int defend) {
		this.defend = defend;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public void setMoveSpeed(int moveSpeed) {
		this.moveSpeed = moveSpeed;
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

	public void setTime(int time) {
		this.time = time;
	}

	public void setTroopId(int troopId) {
		this.troopId = troopId;
	}

	public void setType(int type) {
		this.type = type;
	}
}
