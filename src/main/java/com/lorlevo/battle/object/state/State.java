/*
 * Base of the soldier states: it holds the soldier and its directional animation array, picks the
 * animation and mirror transform from the soldier's direction code, and draws it shifted so the
 * sprite lines up with the soldier. Subclasses set the direction on entry and implement update.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.BattleFieldElement;
import com.lorlevo.battle.object.Soldier;
import com.bralavio.animation.Animation;
import com.util.math.MathUtil;

import javax.microedition.lcdui.Graphics;

public abstract class State {

	//动画中心与士兵的实际位置间有偏差,这里需要修正
	public final static int SHIFT_X = 60;
	public final static int SHIFT_Y = 84;
	
	/**
	 * Direction codes indexed by 45-degree sector, where sector 0 starts at 338 degrees.
	 */
	private static final int[] directions = { 8, 10, 2, 6, 4, 5, 1, 9 }; 
	
	private Soldier parent;
	protected Animation[] anis;

	public State(Soldier parent,Animation[] anis) {
		this.parent = parent;
		this.anis = anis;
	}

	protected Soldier getParent() {
		return parent;
	}

	/**
	 * Five animations cover eight directions; codes 8, 9 and 10 reuse the frames of 4, 5 and 6 and
	 * are mirrored by getTrans. Any other code gives -1, which fails the array lookup.
	 */
	protected int getAniIndex() {
		int i;
		switch (parent.getDirection()) {
		case 1:
			i = 0;
			break;
		case 2:
			i = 4;
			break;
		case 4:
		case 8:
			i = 2;
			break;
		case 5:
		case 9:
			i = 1;
			break;
		case 6:
		case 10:
			i = 3;
			break;
		default:
			i = -1;
			break;
		}
		return i;
	}

	/**
	 * 0 draws the frame as stored and 4 draws it mirrored; this value is passed straight to the
	 * Animation calls.
	 */
	protected int getTrans() {
		int i;
		switch (parent.getDirection()) {
		case 1:
		case 2:
		case 4:
		case 5:
		case 6:
			i = 0;
			break;
		case 8:
		case 9:
		case 10:
			i = 4;
			break;
		default:
			i = -1;
			break;
		}
		return i;
	}
	
	protected Animation getAnimation() {
		return anis[getAniIndex()];
	}
	
	/**
	 * Mirrored frames are shifted right by SHIFT_X instead of left, and getLeft applies the same
	 * rule.
	 */
	public void paint(Graphics g,int X,int Y){
		int trans = getTrans();
		Animation ani = getAnimation();
		if(trans == 0){
			ani.paint(g, X - SHIFT_X, Y - SHIFT_Y, trans);
		} else {
			ani.paint(g, X + SHIFT_X, Y - SHIFT_Y, trans);
		}
	}
	
	public int getWidth(){
		int trans = getTrans();
		Animation ani = getAnimation();
		return ani.getAniWidth(trans);
	}

	public int getHeight(){
		int trans = getTrans();
		Animation ani = getAnimation();
		return ani.getAniHeight(trans);
	}
	
	public int getTop(){
		int trans = getTrans();
		Animation ani = getAnimation();
		return ani.getAniTop(trans) - SHIFT_Y;
	}

	public int getLeft(){
		int trans = getTrans();
		Animation ani = getAnimation();
		return trans == 0?
				ani.getAniLeft(trans) - SHIFT_X:
				ani.getAniLeft(trans) + SHIFT_X;
	}

	protected int getDirection(double targetX, double targetY) {
		// The angle is measured in plane coordinates, so the 3D target is projected at height 0
		// first.
		double angle = MathUtil.getAngle(parent.getX(), parent.getY(),
				BattleFieldElement.getPlaneX(targetX, targetY, 0),BattleFieldElement.getPlaneY(targetX, targetY, 0));
		if(angle < 0) angle += 360;

		//将角度划分为8个45度的扇区,映射到方向表
		int angleRate = 360/8;
		// Rotating by 338 first puts 338 to 22 degrees into sector 0; for example, angle 90 gives
		// (360+90-338)%360 = 112, 112/45 = 2, so directions[2] = 2.
		int temp = (int)((360+angle-338)%360/angleRate);
		return directions[temp];
	}
	
	public abstract void update();
}
