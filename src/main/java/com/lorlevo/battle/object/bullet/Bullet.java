/*
 * A pooled projectile that flies along a parabola for a fixed number of update ticks, then plays
 * an optional impact animation before recycling itself and leaving its layer. Call init before
 * update or paint, because init sets the layer, start point and speeds. Size and paint use the
 * subclass's flight animation until the tick count reaches time, and the impact animation after
 * that.
 */
package com.lorlevo.battle.object.bullet;

import com.lorlevo.battle.object.BattleFieldElement;
import com.lorlevo.media.object.MediaManager;
import com.bralavio.animation.Animation;
import com.util.layer.Layer;
import com.util.math.MathUtil;
import com.util.pool.Pool;
import com.util.pool.PoolElement;

import javax.microedition.lcdui.Graphics;

public abstract class Bullet extends BattleFieldElement implements PoolElement{
	private Layer layer;
	
	private int groundSound = -1;
	private int shootSound = -1;
	private Pool pool;
	
	private int time;
	private int timeCount;
	private double x;
	private double y;
	private double z;
	private double speedX;
	private double speedY;
	private double speedZ;
	/**
	 * Constant vertical acceleration per tick squared. It is negative, so z falls.
	 */
	private static final double aSpeedZ = -0.5;
	
	private PoolElement previous;
	private PoolElement next;
	
	public Bullet(Pool pool, int shootSound, int groundSound){
		this.pool = pool;
		this.shootSound = shootSound;
		this.groundSound = groundSound;
	}
	
	public void init(Layer layer, double x, double y, double z, double speedX, double speedY, int time){
		this.layer = layer;
		this.speedX = speedX;
		this.speedY = speedY;
		// Picks the vertical speed so that z + v*t + a*t*t/2 reaches 0 exactly at tick time. For z
		// 20 and time 10, v = -2 + 2.5 = 0.5, so the bullet rises briefly and then lands.
		speedZ = -z/time - aSpeedZ*time/2;
		
		this.time = time;
		timeCount = 0;
		
		this.x = x;
		this.y = y;
		this.z = z;
		setX3D(x);
		setY3D(y);
		setZ3D(z);
		
		// Rewinds the impact animation, since a reused bullet may have played it to the end
		// before.
		Animation ani = getEffectAnimation();
		if(ani!=null)
			ani.reset();
		
		MediaManager.getInstance().playSound(shootSound);
	}
	
	/**
	 * 位移
	 * @param speed
	 * @param time
	 * @return
	 */
	private double getDisplacement(double speed, double aSpeed, double time){
		return speed*time+aSpeed*time*time/2;
	}
	
	private double getDisplacement(double speed, double time){
		return speed*time;
	}
	
	public int getWidth(){
		Animation ani; 
		int trans;
		if(timeCount<time){
			ani = getAnimation();
			trans = getTrans();
		}else{
			ani = getEffectAnimation();
			trans = getEffectTrans();
		}
		// Returns 0 when no impact animation exists. The same holds for the other size getters.
		return ani!=null?ani.getWidth(trans):0;
	}
	
	public int getHeight(){
		Animation ani; 
		int trans;
		if(timeCount<time){
			ani = getAnimation();
			trans = getTrans();
		}else{
			ani = getEffectAnimation();
			trans = getEffectTrans();
		}
		return ani!=null?ani.getHeight(trans):0;
	}
	
	public int getLeft(){
		Animation ani; 
		int trans;
		if(timeCount<time){
			ani = getAnimation();
			trans = getTrans();
		}else{
			ani = getEffectAnimation();
			trans = getEffectTrans();
		}
		return ani!=null?ani.getLeft(trans):0;
	}
	
	public int getTop(){
		Animation ani; 
		int trans;
		if(timeCount<time){
			ani = getAnimation();
			trans = getTrans();
		}else{
			ani = getEffectAnimation();
			trans = getEffectTrans();
		}
		return ani!=null?ani.getTop(trans):0;
	}
	
	protected abstract Animation getAnimation();
	
	protected abstract int getTrans();
	
	protected abstract Animation getEffectAnimation();
	
	protected abstract int getEffectTrans();
	
	public void paint(Graphics g, int sX, int sY){
		Animation ani;
		int trans;
		if(timeCount<time){
			ani = getAnimation();
			trans = getTrans();
		}else{
			ani = getEffectAnimation();
			trans = getEffectTrans();
		}
		
		if(ani!=null){
			ani.paint(g, sX, sY, trans);
		}
	}
	
	public void update(){
		// Impact phase: the bullet is recycled and removed once the impact animation reports
		// finished, or immediately when there is none.
		if(timeCount==time){
			Animation ani = getEffectAnimation();
			if(ani==null||(ani!=null&&ani.play())){
				pool.recycle(this);
				layer.removeElement(this);
			}
		}else{
			Animation ani = getAnimation();
			// Loops the flight animation by rewinding it whenever play reports the end.
			if(ani.play()){
				ani.reset();
			}
			
			timeCount++;
			// Positions are computed from the start point and the tick count rather than
			// accumulated, so rounding errors don't build up.
			setX3D(x+getDisplacement(speedX,timeCount));
			setY3D(y+getDisplacement(speedY,timeCount));
			setZ3D(z+getDisplacement(speedZ, aSpeedZ, timeCount));
			
			// The landing sound plays once, on the tick that reaches time. A value of -1 means no
			// sound.
			if(timeCount==time){
				if(groundSound!=-1){
					MediaManager.getInstance().playSound(groundSound);
				}
			}
		}		
	}
	/**
	 * 在当前平面的攻击方向
	 * @return
	 */
	protected double getPlaneSpeedAngle(){
		// Uses the initial speedZ, so the angle, and the arrow sprite that depends on it, stays
		// fixed during flight.
		return MathUtil.getAngle(0.0, 0.0, BattleFieldElement.getPlaneX(speedX, speedY, speedZ), BattleFieldElement.getPlaneY(speedX, speedY, speedZ));
	}
	
	public void setPrevious(PoolElement e){
		previous = e;
	}
	
	public void setNext(PoolElement e){
		next = e;
	}
	
	public PoolElement getPrevious(){
		return previous;
	}
	
	public PoolElement getNext(){
		return next;
	}
}
