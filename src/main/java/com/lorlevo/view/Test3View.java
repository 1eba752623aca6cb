/*
 * Draws one arrow from the battle animation data at the screen centre on a black background. init
 * loads seven named animations from battle.bin into the images table, builds an ArrowPool over
 * them and takes one arrow from it. Each drag re-initialises that arrow with the offset from the
 * screen centre to the drag point.
 */
package com.lorlevo.view;

import com.framework.load.Load;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.bullet.Arrow;
import com.lorlevo.battle.object.bullet.ArrowPool;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class Test3View extends View {
	private Arrow arrow;
	
	private Hashtable images = new Hashtable();

	@Override
	protected void release() {
	}

	@Override
	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getScreenWidth(), getScreenHeight());
		
		arrow.paint(g, getScreenWidth()/2, getScreenHeight()/2);
	}

	@Override
	protected void update() {
	}

	@Override
	protected void pointerDragged(int x, int y) {
		// On a 240×320 screen, a drag at (200,100) passes offsets 80 and -60.
		arrow.init(null, getScreenWidth()/2, getScreenHeight()/2, 0, x - getScreenWidth()/2, y - getScreenHeight()/2, 10);
	}

	@Override
	protected void pointerPressed(int x, int y) {
	}

	@Override
	protected void pointerReleased(int x, int y) {
	}

	@Override
	protected void init(int width, int height) {
		final AnimationGroupData group = Load.getInstance().getAni(GameMIDlet.getGroupPath( ) + "battle.bin");
		final String[] loads = {
				"弓箭暴击1",		
				"弓箭暴击2",		
				"弓箭暴击3",		
				"弓箭暴击4",		
				"弓箭暴击5",
				"弓箭暴击6",
				"弓箭暴击7"
				};
		
		for(int i = 0;i < loads.length;i ++)	{
			// Each named animation's resources are added to images, which the pool then receives.
			LoadUtil.loadAnimationResources(loads[i], group, images);
		}
		
		final ArrowPool pool = new ArrowPool(group, images, loads, null, -1, -1);
		arrow = (Arrow)pool.getNewPoolElement();
		// paint and pointerDragged use the arrow set here, so init must run first; it uses the
		// passed width and height, while paint uses getScreenWidth and getScreenHeight.
		arrow.init(null, width/2, height/2, 0, 0, 0, 10);
	}
}
