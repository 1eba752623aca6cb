/*
 * Common contract for guide brushes: they load resources from a UI item table, initialize again on
 * init, and draw at a given position on each paint.
 */
package com.lorlevo.quest.guide.object;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**  
* <p>Title: GuideBrushBase.java</p>  
 */
public abstract class GuideBrushBase {

	public abstract void paint(Graphics g,int x,int y);

	public abstract void init();

	public abstract void loadResources(Hashtable uiitems);
	
}
