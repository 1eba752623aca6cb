/*
 * Pairs a map field with the resource point on it; BattleTargetBean stores this pair as one target
 * kind.
 */
package com.common.valueObject;

public class BattleResourcePointBean {

	private SimpleFieldBean field;

	private ResourcePointBean point;

	public SimpleFieldBean getField() {
		return field;
	}

	public void setField(SimpleFieldBean field) {
		this.field = field;
	}

	public ResourcePointBean getPoint() {
		return point;
	}

	public void setPoint(ResourcePointBean point) {
		this.point = point;
	}

}
