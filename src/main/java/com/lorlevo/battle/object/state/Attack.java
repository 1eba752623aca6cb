/*
 * Attack state: turns the soldier toward the target, restarts the animation for that facing, and
 * sets the soldier back to standing once the animation finishes.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.Soldier;
import com.bralavio.animation.Animation;

public class Attack extends State{

	public Attack(Soldier parent,double targetX,double targetY,Animation[] anis) {
		super(parent,anis);
		parent.setDirection(getDirection(targetX,  targetY));
		Animation ani = getAnimation();
		ani.reset();
	}

	public void update() {
		Animation ani = getAnimation();
		if(ani.play()){
			getParent().stand();
		}
	}
}
