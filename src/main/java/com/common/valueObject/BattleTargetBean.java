/*
 * Holds a battle's target as fief, city, field, resource point or sweep. All five are independent
 * fields, and any that is never set stays null, so callers must decide which one applies and check
 * the others for null.
 */
package com.common.valueObject;

public class BattleTargetBean {

	private FiefInfoBean fief;

	private SimpleCityBean city;

	private SimpleFieldBean field;

	private BattleResourcePointBean resourcePoint;

	private SweepBean sweep;

	public FiefInfoBean getFief() {
		return fief;
	}

	public void setFief(FiefInfoBean fief) {
		this.fief = fief;
	}

	public SimpleCityBean getCity() {
		return city;
	}

	public void setCity(SimpleCityBean city) {
		this.city = city;
	}

	public SimpleFieldBean getField() {
		return field;
	}

	public void setField(SimpleFieldBean field) {
		this.field = field;
	}

	public BattleResourcePointBean getResourcePoint() {
		return resourcePoint;
	}

	public void setResourcePoint(BattleResourcePointBean resourcePoint) {
		this.resourcePoint = resourcePoint;
	}

	public SweepBean getSweep() {
		return sweep;
	}

	public void setSweep(SweepBean sweep) {
		this.sweep = sweep;
	}

}
