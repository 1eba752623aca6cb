/*
 * Base class for a building drawn on the map from one looping animation. Subclasses decide what
 * open does. loadResources loads the animation's images and then builds an info display for the
 * building through the factory, which may give null. Every instance uses the same static transform
 * value when painting and measuring.
 */
package com.lorlevo.building.object;

import com.framework.view.ViewManager;
import com.lorlevo.building.view.display.BuildingInfoDisplay;
import com.lorlevo.building.view.display.BuildingInfoDisplayFactory;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class Building {

	private Animation ani;
	private BuildingInfoDisplay display;

	protected static int trans = 0;

	public Building(Animation _ani) {
		ani = _ani;
	}

	public BuildingInfoDisplay getDisplay() {
		return display;
	}

	public abstract void open(ViewManager viewManager);

	public void loadResources(Hashtable images) {
		LoadUtil.loadAnimationResources(ani, images);
		// The display is created only when resources are loaded, so getDisplay returns null until
		// then, and also whenever the factory gives none.
		display = BuildingInfoDisplayFactory.create(this);
		if (display != null)
			display.init(images);
	}

	public int getHeight() {
		return ani.getAniHeight(trans);
	}

	public int getLeft() {
		return ani.getAniLeft(trans);
	}

	public int getTop() {
		return ani.getAniTop(trans);
	}

	public int getWidth() {
		return ani.getAniWidth(trans);
	}

	public void paint(Graphics g, int cameraX, int cameraY) {
		if (ani != null) {
			ani.paint(g, cameraX, cameraY, trans);

		}
	}

	public void update() {
		if (ani != null) {
			// When play returns true the animation is reset, so it keeps looping for as long as
			// update is called.
			if (ani.play())
				ani.reset();
		}
	}
}
