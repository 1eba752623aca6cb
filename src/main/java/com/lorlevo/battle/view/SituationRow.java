/*
 * Base for rows in the battle situation list: each row sizes itself to a width, paints, refreshes
 * its time and handles pointer presses.
 */
package com.lorlevo.battle.view;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class SituationRow {
	abstract public int getHeight();
		
	abstract public void paint(Graphics g, int x, int y, boolean hasFocus);
	
	abstract public void init(Hashtable images,int width);
	
	abstract public void refreshTime();
	
	abstract public void pointerPressed(int x,int y);
	
	abstract public void pointerReleased(int x,int y);
}
