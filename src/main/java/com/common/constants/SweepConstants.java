package com.common.constants;

/**
 * 内功和藏宝阁的扫荡
 * 
 * 
 */
public class SweepConstants {

/**
 * 类型1  2次扫荡
 */
	public static final int TYPE_SWEEP_1 = 1;
	
	/**
	 * 类型2  3次扫荡
	 */
	public static final int TYPE_SWEEP_2 = 2;
	/**
	 *  类型3 藏宝阁扫荡
	 */
	public static final int TYPE_SWEEP_3 = 3;
}
