/*
 * Value object pairing a description and an int type with a DropResult. The DropResult reference
 * is stored and returned exactly as passed.
 */
package com.common.valueObject;

public class CityDrop {

	private String desc;
	private DropResult drop;
	private int type;

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public DropResult getDrop() {
		return drop;
	}

	public void setDrop(DropResult drop) {
		this.drop = drop;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
