/*
 * Death state: restarts animation set 2 and calls the soldier's destory method when that animation
 * finishes.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.Soldier;
import com.bralavio.animation.Animation;

public class Dead extends State{

	public Dead(Soldier parent) {
		super(parent,parent.getAnimations(2));
		Animation ani = getAnimation();
		ani.reset();
	}

	public void update() {
		Animation ani = getAnimation();
		if(ani.play()){
			getParent().destory();
		}
	}
}
