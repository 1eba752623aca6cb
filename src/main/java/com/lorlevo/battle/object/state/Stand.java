/*
 * Idle state: loops animation set 0 by restarting it whenever play reports that it has ended.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.Soldier;
import com.bralavio.animation.Animation;

public class Stand extends State{

	public Stand(Soldier parent) {
		super(parent,parent.getAnimations(0));
	}

	public void update() {
		Animation ani = getAnimation();
		if(ani.play()){
			ani.reset(); //不停循环播放动画
		}
	}
}
