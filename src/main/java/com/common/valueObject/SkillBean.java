/*
 * Describes a skill and the conditions to learn it: id, name, description, required honor,
 * required training id, required tech id and level, troop id, and a condition text. The
 * requirement values are only stored here, and no method compares them with a player's state.
 */
package com.common.valueObject;

public class SkillBean {

	/** 技能id */
	private int id;
	/** 技能名 */
	private String name;
	/** 技能描述 */
	private String desc;
	/** 技能所需荣誉 */
	private int requireHonor;
	/** 所需练兵id */
	private int requireExerId;
	/** 所需科技id */
	private int requireTechId;
	/** 所需科技等级 */
	private int requireTechLevel;

	/** 兵种id */
	private int troopId;

	/** 条件描述 */
	private String conDesc;

	public int getTroopId() {
		return troopId;
	}

	public void setTroopId(int troopId) {
		this.troopId = troopId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	/**
	 * The condition text is held beside the numeric requirements and is not built from them here.
	 */
	public String getConDesc() {
		return conDesc;
	}

	public void setConDesc(String conDesc) {
		this.conDesc = conDesc;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getRequireHonor() {
		return requireHonor;
	}

	public void setRequireHonor(int requireHonor) {
		this.requireHonor = requireHonor;
	}

	public int getRequireExerId() {
		return requireExerId;
	}

	public void setRequireExerId(int requireExerId) {
		this.requireExerId = requireExerId;
	}

	/**
	 * Tech id and tech level are stored separately, and nothing here checks that a level is set
	 * only when an id is set.
	 */
	public int getRequireTechId() {
		return requireTechId;
	}

	public void setRequireTechId(int requireTechId) {
		this.requireTechId = requireTechId;
	}

	public int getRequireTechLevel() {
		return requireTechLevel;
	}

	public void setRequireTechLevel(int requireTechLevel) {
		this.requireTechLevel = requireTechLevel;
	}

}
