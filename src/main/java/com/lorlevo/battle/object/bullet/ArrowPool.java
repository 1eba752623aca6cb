/*
 * A pool that creates Arrow elements, each with its own Animation objects built from the shared
 * group data and images and the given sounds.
 */
package com.lorlevo.battle.object.bullet;

import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.pool.Pool;
import com.util.pool.PoolElement;

import java.util.Hashtable;

public class ArrowPool extends Pool{
	private AnimationGroupData data;
	private Hashtable images;
	private String[] aniNames;
	private String effectName;
	private int shootSound;
	private int groundSound;
	
	public ArrowPool(AnimationGroupData data, Hashtable images, String[] aniNames, String effectName, int shootSound, int groundSound){
		this.data = data;
		this.images = images;
		this.aniNames = aniNames;
		this.effectName = effectName;
		this.shootSound = shootSound;
		this.groundSound = groundSound;
	}
	
	public PoolElement getNewPoolElement(){
		Animation[] anis = new Animation[aniNames.length];
		for(int i=0;i<anis.length;i++){
			anis[i] = new Animation(data.getAnimationIndex(aniNames[i]), data, images);
		}
		
		Animation effect = null;
		// A null or empty effect name yields no impact animation, so the arrow recycles itself on
		// the first update after landing.
		if(effectName != null && effectName.length()>0)
			effect = new Animation(data.getAnimationIndex(effectName), data, images);
		return new Arrow(this, shootSound, groundSound, anis, effect);
	}
	

}
