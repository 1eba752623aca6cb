/*
 * Holds the training costs for one level band: copper for two hours and for six hours, gold for
 * twelve hours, and the experience gained per hour.
 */
package com.common.valueObject;

public class TrainDataBean {
	/**id*/
	private int id;
	/**等级段*/
	private int lv;
	/**二小时修炼所需铜*/
	private int twoHourCopper;
	/**六小时修炼所需铜*/
	private int sixHourCopper;
	/**十二小时修炼所需元宝*/
	private int twelveHourGold;
	/**每小时获得经验*/
	private int hourGetExp;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getLv() {
		return lv;
	}
	public void setLv(int lv) {
		this.lv = lv;
	}
	public int getTwoHourCopper() {
		return twoHourCopper;
	}
	public void setTwoHourCopper(int twoHourCopper) {
		this.twoHourCopper = twoHourCopper;
	}
	public int getSixHourCopper() {
		return sixHourCopper;
	}
	public void setSixHourCopper(int sixHourCopper) {
		this.sixHourCopper = sixHourCopper;
	}
	public int getTwelveHourGold() {
		return twelveHourGold;
	}
	public void setTwelveHourGold(int twelveHourGold) {
		this.twelveHourGold = twelveHourGold;
	}
	/**
	 * Nothing here multiplies hourGetExp by a duration. At 50 per hour, for example, the caller
	 * has to compute the 300 that six hours give.
	 */
	public int getHourGetExp() {
		return hourGetExp;
	}
	public void setHourGetExp(int hourGetExp) {
		this.hourGetExp = hourGetExp;
	}
	
	
}
