/*
 * A Bullet with a single flight animation that is always drawn untransformed, plus an optional
 * impact animation, both supplied by its pool.
 */
package com.lorlevo.battle.object.bullet;

import com.bralavio.animation.Animation;
import com.util.pool.Pool;

public class CannonBall extends Bullet{
	private static final int trans = 0;
	private Animation ani;
	private Animation effect;
	
	public CannonBall(Pool pool, int shootSound, int groundSound, Animation ani, Animation effect){
		super(pool, shootSound, groundSound);
		this.ani = ani;
		this.effect = effect;
	}

	protected Animation getAnimation(){
		return ani;
	}
	
	protected int getTrans(){
		return trans;
	}
	
	protected Animation getEffectAnimation(){
		return effect;
	}
	
	protected int getEffectTrans(){
		return 0;
	}
	
}
