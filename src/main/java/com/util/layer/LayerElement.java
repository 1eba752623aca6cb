/*
 * Base for anything a Layer draws: it holds a position and a priority, and each setter reports the
 * change to the listener that Layer.addElement installs, so the layer can re-sort. Subclasses
 * supply painting, per-frame update and a box given by width, height and left/top offsets from the
 * position.
 */
package com.util.layer;

import javax.microedition.lcdui.Graphics;

public abstract class LayerElement {
	protected int priority;
	private int x;
	private int y;
	private LayerElementListener listener;
	void setListener(LayerElementListener listener){
		this.listener = listener;
	}
	public void notifyChanged(){
		if(listener != null){
			listener.elementChanged(this);
		}
	}
	public int getX(){
		return x;
	}
	public void setX(int wX){
		this.x = wX;
		notifyChanged();
	}
	public int getY(){
		return y;
	}
	public void setY(int wY){
		this.y = wY;
		notifyChanged();
	}
	public int getPriority(){
		return priority;
	}
	public void setPriority(int priority){
		this.priority = priority;
		notifyChanged();
	}
	public abstract void paint(Graphics g, int offsetX, int offsetY);
	public abstract void update();
	public abstract int getWidth();
	public abstract int getHeight();
	public abstract int getLeft();
	public abstract int getTop();
}
