/*
 * Fires pooled bullets from a soldier toward a target point, moving each bullet in a straight line
 * over a fixed number of ticks.
 */
package com.lorlevo.battle.object;

import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.battle.object.bullet.Bullet;
import com.util.layer.Layer;
import com.util.math.MathUtil;
import com.util.pool.Pool;

public class Gun {
	private Layer layer;
	private Pool bulletPool;

	private int time;

	public Gun(Layer layer, Pool balletPool, int time) {
		this.layer = layer;
		this.bulletPool = balletPool;
		// The flight time is scaled by the canvas rate; for example, 10 with a rate of 50 gives 20
		// ticks.
		this.time = time * 100 / FrameworkCanvas.rate;
	}

	public void fire(GunSoldier parent, double x, double y) {
		Bullet bullet = (Bullet) bulletPool.getFreeElement();

		// The bullet starts shiftXY away from the soldier, along the direction to the target, and
		// shiftZ above it.
		double angle = MathUtil.getAngle(parent.getX3D(), parent.getY3D(), x,
				y);
		double tempX = parent.getX3D()
				+ MathUtil.getX(parent.getShiftXY(), angle);
		double tempY = parent.getY3D()
				+ MathUtil.getY(parent.getShiftXY(), angle);
		double tempZ = parent.getZ3D() + parent.getShiftZ();

		// The per-tick speed covers the distance in time ticks, so going from x 100 to 160 over 20
		// ticks gives 3 per tick. Only X and Y speeds are passed; the height stays at tempZ.
		double speedX = (x - tempX) / time;
		double speedY = (y - tempY) / time;
		bullet.init(layer, tempX, tempY, tempZ, speedX, speedY, time);
		layer.addElement(bullet);
	}
}
