/*
 * Bundles a BattleStationBean and an AttackCityBean with a long server time value. Both references
 * start null, and each getter returns whatever object was last set, not a copy.
 */
package com.common.valueObject;

public class NationStatBean {

	private BattleStationBean bsBean;//国战 
	private AttackCityBean acBean;//进攻城池
	private long time;//服务器时间
	
	public BattleStationBean getBsBean() {
		return bsBean;
	}
	public void setBsBean(BattleStationBean bsBean) {
		this.bsBean = bsBean;
	}
	public AttackCityBean getAcBean() {
		return acBean;
	}
	public void setAcBean(AttackCityBean acBean) {
		this.acBean = acBean;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
}
