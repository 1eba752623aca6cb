/*
 * Plays a one-shot battle effect animation at a fixed 3D position on a layer, and removes itself
 * from the layer once the animation's play call returns true. BattleInfo maps the effect id to an
 * animation name. loadResources fills an image table for that name, and the constructor builds the
 * Animation over a table of images.
 */
package com.lorlevo.battle.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.layer.Layer;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class Effect extends BattleFieldElement {
	/**
	 * Always 0 in this class; passed as the transform to every Animation size and paint call.
	 */
	private int trans = 0;
	private Animation ani;
	private Layer layer;

	public Effect(int id, Hashtable images, AnimationGroupData groupData,
			Layer layer, int x, int y) {
		BattleInfo info = BattleInfo.getInstance();
		ani = new Animation(groupData.getAnimationIndex(info
				.getEffectAniName(id)), groupData, images);
		this.layer = layer;
		setX3D(x);
		setY3D(y);
	}

	/**
	 * Loads every image listed for the effect's animation from the PNG path, storing each in the
	 * given table under its file name.
	 */
	public static void loadResources(int id, Hashtable images,
			AnimationGroupData groupData) {
		String[] list = groupData.getImageList(BattleInfo.getInstance()
				.getEffectAniName(id));
		for (int i = 0; i < list.length; i++) {
			images.put(list[i], Load.getInstance().getImage(
					new StringBuffer().append(GameMIDlet.getPngPath()).append(
							list[i]).toString()));
		}
	}

	public int getWidth() {
		return ani.getWidth(trans);
	}

	public int getHeight() {
		return ani.getHeight(trans);
	}

	public int getLeft() {
		return ani.getLeft(trans);
	}

	public int getTop() {
		return ani.getTop(trans);
	}

	public void paint(Graphics g, int sX, int sY) {
		ani.paint(g, sX, sY, trans);
	}

	/**
	 * Called once per tick; the effect ends by taking itself off its layer.
	 */
	public void update() {
		if (ani.play()) {
			layer.removeElement(this);
		}
	}

}
