/*
 * Troop constants: a string item id, production mode codes, troop type codes and a 0.8 cancel
 * refund rate.
 */
package com.common.constants;

/**
 * 兵种常量
 */
public class TroopConstants {
	/** 合成兵种不同的id **/
	public static final String PRODUCE_ITEM_ID = "binghun";

	/** 生产兵种类型--直接生产0，均分生产1,归属生产2 **/
	public static final int PRODUCE_TYPE_DIRECT = 0;

	/**
	 * Modes are 0 direct, 1 shared evenly, 2 by idle share.
	 */
	public static final int PRODUCE_TYPE_ALL_AVERAGE = 1;

	public static final int PRODUCE_TYPE_IDLE_AVERAGE = 2;

	/** 兵种 type 1 步兵 2弓兵 **/
	public static final int TYPE_INFANTRY = 1;
	/**
	 * Troop types are 1 to 4: infantry, archers, cavalry, mechanics.
	 */
	public static final int TYPE_ARCHERS = 2;
	/** 骑兵 **/
	public static final int TYPE_CAVALRY = 3;
	/** 机械 **/
	public static final int TYPE_MECHANICS = 4;

	/** 取消生产返回比例 **/
	public static final float CANC_PROD_RET_RES_RATE = 0.8f;

}
