/*
 * Resource constants: a public daily buy rate and minimum player resource, plus private resource
 * and currency type codes.
 */
package com.common.constants;

/***
 * 资源相关功能
 * 
 *
 */
public class ResourceConstants {
	
	/**军粮掷骰子每次买的数量**/
	public static final int DAY_BUY_RATE=100;
	
	/**资源类型--铜钱1，军粮2**/
	private static final int TYPE_COPPER=1;	
	
	/**
	 * The private type codes are only visible inside this class.
	 */
	private static final int TYPE_FOOD=2;	
	
	/**玉币购买类型--购买种田数量1，购买资源量2**/
	private static final int  MONEY_TYPE_SILVER=1;
	
	private static final int MONEY_TYPE_GOLD=1;

	/**
	 * 最低的铜军粮
	 */
	public static final int MIN_RES_PLAYER = 100;
}
