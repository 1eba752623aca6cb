/*
 * Keeps an element's position in 3D battle coordinates and projects it onto the layer's 2D
 * coordinates whenever any axis changes. Screen x is x and screen y is y minus z, so y 100 at
 * height 30 is drawn at 70.
 */
package com.lorlevo.battle.object;

import com.util.layer.LayerElement;

public abstract class BattleFieldElement extends LayerElement {
	private double x3D;
	private double y3D;
	private double z3D;
	
	public static int getPlaneX(double x,double y,double z) {
		return (int)x;
	}
	
	public static int getPlaneY(double x,double y,double z) {
		return (int)(y - z);
	}

	public double getX3D() {
		return x3D;
	}

	public void setX3D(double x) {
		this.x3D = x;
		setX(getPlaneX(x3D, y3D, z3D));
		setY(getPlaneY(x3D, y3D, z3D));
	}

	public double getY3D() {
		return y3D;
	}

	public void setY3D(double y) {
		this.y3D = y;
		setX(getPlaneX(x3D, y3D, z3D));
		setY(getPlaneY(x3D, y3D, z3D));
	}

	public double getZ3D() {
		return z3D;
	}

	public void setZ3D(double z) {
		this.z3D = z;
		setX(getPlaneX(x3D, y3D, z3D));
		setY(getPlaneY(x3D, y3D, z3D));
	}

	public abstract void update();
}
