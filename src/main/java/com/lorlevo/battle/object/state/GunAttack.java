/*
 * Gun attack works like Attack, but it keeps the target so the gun can fire at it when the
 * animation ends.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.Gun;
import com.lorlevo.battle.object.GunSoldier;
import com.bralavio.animation.Animation;

public class GunAttack extends Attack{

	private Gun gun;
	private double targetX;
	private double targetY;
	
	public GunAttack(GunSoldier parent, double targetX, double targetY,Animation[] anis,Gun gun) {
		super(parent, targetX, targetY,anis);
		this.gun = gun;
		this.targetX = targetX;
		this.targetY = targetY;
	}

	public void update() {
		Animation ani = getAnimation();
		// The shot happens once, at the end of the animation, and then the soldier stands.
		if(ani.play()){
			gun.fire((GunSoldier)getParent(),targetX,targetY);
			getParent().stand();
		}
	}
}
