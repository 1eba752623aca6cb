/*
 * Wraps one SimpleFieldBean as the field of an NPC battle.
 */
package com.common.valueObject;

public class BattleNpcFieldBean {
	
	private SimpleFieldBean field;

	public SimpleFieldBean getField() {
		return field;
	}

	public void setField(SimpleFieldBean field) {
		this.field = field;
	}

}
