package com.common.constants;

/**
 * Jump types are 1 buy and 2 sweep; 3 is also accepted.
 */
public interface TowerConstants {

	/**
	 * 跳转类型--1 购买2 扫荡
	 */
	int SKIP_TYPE_1 = 1;
	/**
	 * Same value as the sweep type.
	 */
	int SKIP_TYPE_2 = 2;
	int SKIP_TYPE_3 = 3;

}
