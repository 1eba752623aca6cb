/*
 * Defines the eight transform codes shared by Animation, Clip and AnimationGroupData: 0 to 3 are
 * rotations and 4 to 7 their mirrored forms, and getTrans relies on this numbering.
 */
package com.bralavio.animation;

public interface PaintElement {

	/**
	 * 平移：正常
	 */
	public final byte NORMAL = 0;
	/**
	 * 平移：旋转90度
	 */
	public final byte ROT90 = 1;

	/**
	 * 平移：旋转180度
	 */
	public final byte ROT180 = 2;

	/**
	 * 平移：旋转270度
	 */
	public final byte ROT270 = 3;

	/**
	 * 平移：镜像
	 */
	public final byte MIRROR = 4;

	/**
	 * 平移：镜像旋转90度
	 */
	public final byte MIRROR_ROT90 = 5;

	/**
	 * 平移：镜像旋转180度
	 */
	public final byte MIRROR_ROT180 = 6;

	/**
	 * 平移：镜像旋转270度
	 */
	public final byte MIRROR_ROT270 = 7;
}
