/*
 * Moves a point by inertia, one step per run() call. start() records a position and turns the
 * integer velocity into an angle and a speed through MathUtil. Each run() adds the MathUtil x and
 * y parts of that speed to the position, then lowers the speed by the fixed sticky amount.
 */
package com.util.move;

import com.util.math.MathUtil;

// 惯性移动，每帧按固定摩擦值减速
public class ReelMoveUtil {
	private double moveX;
	private double moveY;
	private double angle;
	private double speed;
	private double sticky = 1;
	
	/**
	 * 开始移动
	 * @param x
	 * @param y
	 * @param speedX
	 * @param speedY
	 */
	public void start(int x, int y, int speedX, int speedY) {
		// A zero velocity leaves the old motion and position as they were.
		if (Math.abs(speedX) > 0 || Math.abs(speedY) > 0) {
			angle = MathUtil.getAngle(0, 0, speedX, speedY);
			speed = MathUtil.getDistance(0, 0, speedX, speedY);
			moveX = x;
			moveY = y;
		}
	}
	/**
	 * 停止移动
	 */
	public void stop() {
		speed = 0;
	}
	/**
	 * 是否正在运动
	 * @return
	 */
	public boolean isMoving() {
		return speed > 0;
	}
	/**
	 * 获取X坐标
	 * @return
	 */
	public int getX() {
		return (int)moveX;
	}
	/**
	 * 获取Y坐标
	 * @return
	 */
	public int getY() {
		return (int)moveY;
	}
	/**
	 * 逻辑处理
	 */
	public void run() {
		if (speed > 0) {
			double tempX = MathUtil.getX(speed, angle);
			moveX = moveX + tempX;
			double tempY = MathUtil.getY(speed, angle);
			moveY = moveY + tempY;
			// Speed loses sticky (1) on each frame and is clamped to zero. For example, 3.5
			// becomes 2.5, then 1.5, then 0.5, then 0, so there are four moving frames.
			if (speed > sticky) {
				speed -= sticky;
			}
			else {
				speed = 0;
			}
		}
	}
}
