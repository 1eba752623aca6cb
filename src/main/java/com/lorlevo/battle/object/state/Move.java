/*
 * Moves a soldier toward a 3D target in equal steps over a fixed number of update calls, looping
 * walking animation set 1 meanwhile, then snaps to the target and stands.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.Soldier;
import com.bralavio.animation.Animation;

public class Move extends State{

	private int timeCount;
	private double targetX;
	private double targetY;
	private int time;
	private double speedX;
	private double speedY;
	
	public Move(Soldier parent,double targetX,double targetY,int time) {
		super(parent,parent.getAnimations(1));
		this.targetX = targetX;
		this.targetY = targetY;
		this.time = time;
		// This is the per-update step: a 30-unit gap with time 10 gives 3 per call, and time must
		// be above zero.
		speedX = (targetX - parent.getX3D())/time;
		speedY = (targetY - parent.getY3D())/time;
		parent.setDirection(getDirection(targetX, targetY));
	}

	public void update() {
		Animation ani = getAnimation();
		if(ani.play()){
			ani.reset(); //移动时动画一直播放
		}
		
		if(timeCount < time ){
			getParent().setX3D(getParent().getX3D() + speedX);
			getParent().setY3D(getParent().getY3D() + speedY);
			timeCount ++;
		} else {
			getParent().setX3D(targetX);
			getParent().setY3D(targetY);
			getParent().stand();
		}
	}
}
