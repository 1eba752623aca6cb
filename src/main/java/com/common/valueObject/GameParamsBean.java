/*
 * Holds tunable game parameters: base and per-level move times in seconds for three kinds of
 * destination, plus a cure fund level rate. The fields use underscore names and the accessors
 * mirror them, so under JavaBeans naming the properties keep those names, for example
 * move_base_city_seconds. Each move field starts at 0 until set, so an unfilled instance yields
 * zero move times.
 */
package com.common.valueObject;

public class GameParamsBean {
	//从县城到县城移动耗费的秒数
	private int move_base_city_seconds;
	//从县城到功能城移动耗费的秒数
	private int move_base_fief_seconds;
	//从县城到野地移动耗费的秒数
	private int move_base_field_seconds;
	//治疗资金等级比率，默认10000
	private int cure_fund_level_rate = 10000;
	
	/**
	 * The cure rate is the only field with an initialiser. A setter call replaces that initial
	 * value outright.
	 */
	public int getCure_fund_level_rate() {
		return cure_fund_level_rate;
	}
	public void setCure_fund_level_rate(int cure_fund_level_rate) {
		this.cure_fund_level_rate = cure_fund_level_rate;
	}
	//功能城每级移动耗费增加多少秒
	private int move_step_fief_seconds;
	//县城每级移动耗费增加多少秒
	private int move_step_city_seconds;
	//野地每级移动耗费增加多少秒
	private int move_step_field_seconds;
	public int getMove_base_fief_seconds() {
		return move_base_fief_seconds;
	}
	public void setMove_base_fief_seconds(int move_base_fief_seconds) {
		this.move_base_fief_seconds = move_base_fief_seconds;
	}
	public int getMove_base_city_seconds() {
		return move_base_city_seconds;
	}
	public void setMove_base_city_seconds(int move_base_city_seconds) {
		this.move_base_city_seconds = move_base_city_seconds;
	}
	public int getMove_base_field_seconds() {
		return move_base_field_seconds;
	}
	public void setMove_base_field_seconds(int move_base_field_seconds) {
		this.move_base_field_seconds = move_base_field_seconds;
	}
	public int getMove_step_fief_seconds() {
		return move_step_fief_seconds;
	}
	public void setMove_step_fief_seconds(int move_step_fief_seconds) {
		this.move_step_fief_seconds = move_step_fief_seconds;
	}
	public int getMove_step_city_seconds() {
		return move_step_city_seconds;
	}
	public void setMove_step_city_seconds(int move_step_city_seconds) {
		this.move_step_city_seconds = move_step_city_seconds;
	}
	public int getMove_step_field_seconds() {
		return move_step_field_seconds;
	}
	public void setMove_step_field_seconds(int move_step_field_seconds) {
		this.move_step_field_seconds = move_step_field_seconds;
	}

}
