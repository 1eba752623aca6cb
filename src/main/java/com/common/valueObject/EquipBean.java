/*
 * Describes one piece of equipment: its string id, name, grade, quality, slot, level requirements,
 * description, six stat bonuses and an optional EquipChangeBean. Every member is a plain field
 * with matching accessors, and none is computed from another. Keeping the values consistent is
 * left to the code that fills the bean.
 */
package com.common.valueObject;

public class EquipBean {
	/**
	 * Held as a String, unlike the int ids used by the quest and hero beans in this package.
	 */
	private String equipId;
	/**
	 * 品级
	 */
	private int initLevel;
	/**
	 * 名字
	 */
	private String name;
	/**
	 * 装备品质
	 */
	private int quality;
	/**
	 * 部位
	 */
	private int part;
	/**
	 * 强化需要的升级符等级
	 */
	private int flagLv;
	/**
	 * 需求等级
	 */
	private int requireLevel;

	private String desc;

	/**
	 * 攻
	 */
	private int attackAdd;
	/**
	 * 防
	 */
	private int defendAdd;
	/**
	 * 智
	 */
	private int intelliAdd;
	/**
	 * 武
	 */
	private int powerAdd;
	/**
	 * 统
	 */
	private int manageAdd;
	/**
	 * hp
	 */
	private int hpAdd;
	
	
	
	/**
	 * Returns null unless setChangeBean has been called, so callers must check it before reading
	 * the change target or the needed items.
	 */
	public EquipChangeBean getChangeBean() {
		return changeBean;
	}

	public void setChangeBean(EquipChangeBean changeBean) {
		this.changeBean = changeBean;
	}

	/**
	 * Links this equipment to an EquipChangeBean. It is declared after its accessors, and that
	 * order has no effect on behaviour.
	 */
	private EquipChangeBean changeBean;
	
	

	public int getInitLevel() {
		return initLevel;
	}

	public void setInitLevel(int initLevel) {
		this.initLevel = initLevel;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public int getAttackAdd() {
		return attackAdd;
	}

	public int getRequireLevel() {
		return requireLevel;
	}

	public void setRequireLevel(int requireLevel) {
		this.requireLevel = requireLevel;
	}

	public void setAttackAdd(int attackAdd) {
		this.attackAdd = attackAdd;
	}

	public int getDefendAdd() {
		return defendAdd;
	}

	public int getPart() {
		return part;
	}

	public void setPart(int part) {
		this.part = part;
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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getEquipId() {
		return equipId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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
}
