/*
 * Mutable holder pairing a DropResult with a description, a level and a type; setters store values
 * as given, and only level and type can be read back.
 */
package com.common.valueObject;

public class ResourceDrop {

	private String desc;
	private DropResult drop;
	private int level;
	private int type;

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDrop(DropResult drop) {
		this.drop = drop;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
