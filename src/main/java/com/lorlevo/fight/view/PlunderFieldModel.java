package com.lorlevo.fight.view;

/**
 * 抢掠/攻占模块Model
 *
 */
public interface PlunderFieldModel {
	//查看守军
	 void getDefend();
	//查看某一个点
	 void view();

}
