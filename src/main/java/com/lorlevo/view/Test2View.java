/*
 * A view whose paint, init, release and update bodies are empty, so showing it draws and changes
 * nothing. It holds 120 slots of Unit, each pairing an x, y position with an Animation.
 */
package com.lorlevo.view;

import com.framework.view.View;
import com.bralavio.animation.Animation;
import com.util.text.PixelString;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Test2View extends View {
	private Animation ani;
	private Image bgImg;
	private PixelString string;
	private Unit[] units = new Unit[120];
	private Random ran = new Random();
	
	protected void paint(Graphics g) {
	}

	protected void init(int width, int height) {
	}
	
	protected void release() {
	}

	protected void update() {
	}
	
	/**
	 * Position and animation are fixed once by the constructor.
	 */
	private class Unit	{
		private int x;
		private int y;
		private Animation ani;
		
		public Unit(final int x,final int y,final Animation ani)	{
			this.x = x;
			this.y = y;
			this.ani = ani;
		}

	}
}
