/*
 * A pool that creates CannonBall elements on request. Each element gets fresh flight and impact
 * Animation objects from the shared group data and images, and carries the sounds given at
 * construction.
 */
package com.lorlevo.battle.object.bullet;

import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.pool.Pool;
import com.util.pool.PoolElement;

import java.util.Hashtable;

public class CannonBallPool extends Pool{
	private AnimationGroupData data;
	private Hashtable images;
	private String aniName;
	private String effectName;
	private int shootSound;
	private int groundSound;
	
	
	public CannonBallPool(AnimationGroupData data, Hashtable images, String aniName, String effectName, int shootSound, int groundSound){
		this.data = data;
		this.images = images;
		this.aniName = aniName;
		this.effectName = effectName;
		this.shootSound = shootSound;
		this.groundSound = groundSound;
	}
	
	/**
	 * Like ArrowPool, no effect animation is built when the effect name is null or empty.
	 */
	public PoolElement getNewPoolElement(){
		// The flight animation name is not checked for null or empty, so it must resolve in the
		// group data.
		Animation ani = new Animation(data.getAnimationIndex(aniName), data, images);
		Animation effect = null;
		if (effectName != null && effectName.length() > 0) {
			effect = new Animation(data.getAnimationIndex(effectName), data, images);
		}
		return new CannonBall(this, shootSound, groundSound, ani, effect);
	}
}
