/*
 * Loads every animation a bullet id needs into the shared data and images, then returns an arrow
 * pool or a cannon-ball pool chosen by the bullet's type.
 */
package com.lorlevo.battle.object.bullet;

import com.lorlevo.battle.object.BattleInfo;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.AnimationGroupData;
import com.util.pool.Pool;

import java.util.Hashtable;

public class PoolFactory {
	public static Pool createPool(int id, AnimationGroupData data, Hashtable images){
		//载入Bullet的资源
		String[] names = BattleInfo.getInstance().getBulletAnimationNames(id);
		for(int i=0;i<names.length;i++){
			LoadUtil.loadAnimationResources(names[i], data, images);
		}
		
		String effectName = BattleInfo.getInstance().getButtleEffectName(id);
		if(effectName!=null && effectName.length()>0){
			LoadUtil.loadAnimationResources(effectName, data, images);
		}
		
		int type = BattleInfo.getInstance().getBulletType(id);
		int shootSound = BattleInfo.getInstance().getButtleShootSound(id);
		int groundSound = BattleInfo.getInstance().getButtleGroundSound(id);
		Pool pool;
		// 1: 箭, 2: 炮弹
		switch(type){
		case 1:
			pool = new ArrowPool(data, images, names, effectName, shootSound, groundSound);
			break;
		case 2:
			// Cannon balls use only the first animation name, while arrows use all of them to
			// cover their directions.
			pool = new CannonBallPool(data, images, names[0], effectName, shootSound, groundSound);
			break;
		default:
			// For an unknown type the resources are still loaded but null is returned, so callers
			// must handle a null pool.
			pool = null;
		}
		return pool;
	}
}
