/*
 * A Bullet whose sprite follows its flight direction. The plane angle is divided into sectors, and
 * each sector maps to one of the animations and one of four transforms.
 */
package com.lorlevo.battle.object.bullet;

import com.bralavio.animation.Animation;
import com.util.pool.Pool;

public class Arrow extends Bullet{
	private Animation[] anis;
	private Animation effect;
	
	private static final int[] trans = {1, 2, 3, 0};
	
	public Arrow(Pool pool, int shootSound, int groundSound, Animation[] anis, Animation effect){
		super(pool, shootSound, groundSound);
		this.anis = anis;
		this.effect = effect;
	}
	
	private int getAniIndex(){
		double angle = getPlaneSpeedAngle();	//攻击角度
		// Shifting by half a sector centres each sector on its direction. With 2 animations there
		// are 8 sectors of 45 degrees, shifted by 22.5.
		double startShift = (360.0/(trans.length*anis.length*2));
		double angleRate = 360.0/(anis.length*trans.length);
		// Example with 2 animations: an angle of 100 gives 122.5/45 = 2, which is animation 0. The
		// transform index is 122.5/90 = 1, giving trans value 2.
		int temp = (int)(((angle+startShift)%360.0)/angleRate);
		return temp%anis.length;
	}
	
	private int getTransIndex(){
		double angle = getPlaneSpeedAngle();	//攻击角度
		double angleRate = 360.0/(trans.length);
		double startShift = (360.0/(trans.length*anis.length*2));
		return (int)(((angle+startShift)%360.0)/angleRate);
	}
	
	protected Animation getAnimation(){
		return anis[getAniIndex()];
	}
	
	protected int getTrans(){
		return trans[getTransIndex()];
	}
	
	protected Animation getEffectAnimation(){
		return effect;
	}
	
	protected int getEffectTrans(){
		return 0;
	}
}
