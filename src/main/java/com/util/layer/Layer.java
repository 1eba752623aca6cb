/*
 * Holds layer elements in two vectors: elements keeps add order and drives update and enumeration,
 * while paintOrder is kept sorted by ascending Y, so elements with larger Y are painted later and
 * cover the others. Adding an element makes this layer its listener, so each setX, setY or
 * setPriority call comes back through elementChanged to re-sort paintOrder.
 */
package com.util.layer;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Layer implements LayerElementListener{
	private Vector elements = new Vector();
	private Vector paintOrder = new Vector();

	
	public Layer(){
    }
    /**
     * Culling uses each element's world box against the viewport wX, wY, width, height, but
     * drawing happens at the element's position shifted by X and Y.
     */
    public void paint(Graphics g, int X, int Y, int wX, int wY, int width, int height) {
		for(int i=0;i<paintOrder.size();i++){
			LayerElement element = (LayerElement)paintOrder.elementAt(i);
			// Both boxes are compared centre to centre against the sum of their half sizes.
			// Example: element x 100, left 0, width 20 has centre 110 and half 10; viewport wX 0,
			// width 100 has centre 50 and half 50; 60 is not below 60, so boxes that only touch
			// are skipped.
			int tempX = element.getX() + element.getLeft(), 
			    tempY = element.getY() + element.getTop(), 
			    tempWidth = element.getWidth(), 
			    tempHeight = element.getHeight();
			
			//2D Collision Detection
			if(
				Math.abs(tempX + (tempWidth >> 1) - ((width >> 1) + wX)) < (tempWidth >> 1) + (width >> 1)
				&&
				Math.abs(tempY + (tempHeight >> 1) - ((height >> 1) + wY)) < (tempHeight >> 1) + (height >> 1)
			)
					element.paint(g, element.getX() + X, element.getY() + Y);
		}
    }
	public void update() {
		for(int i=0;i<elements.size();i++){
			LayerElement e = (LayerElement)elements.elementAt(i);
			e.update();
		}
    }
	public void addElement(LayerElement element) {
		// Duplicates are ignored. A new element goes before the first one with strictly greater Y,
		// so among equal Y it lands after those already there.
		if(!elements.contains(element)){
			elements.addElement(element);
			//insert into paint order
			int index = -1;
			for(int i=0;index == -1 && i<paintOrder.size();i++){
				LayerElement e = (LayerElement)paintOrder.elementAt(i);
				if(e.getY() > element.getY()){
					index = i;
				}
			}
			if(index != -1)
				paintOrder.insertElementAt(element, index);
			else
				paintOrder.addElement(element);
		    element.setListener(this);
		}
    }
	public void removeElement(LayerElement element) {
		elements.removeElement(element);
		paintOrder.removeElement(element);
    }
	public Enumeration getElements() {
		return elements.elements();
    }
	private void swap(Vector queue, int index1, int index2){
		Object temp = queue.elementAt(index1);
		queue.setElementAt(queue.elementAt(index2), index1);
		queue.setElementAt(temp, index2);
	}
	/**
	 * Moves a changed element to its Y-sorted place past every element it passes, checking
	 * upward first and downward only if it did not move up.
	 */
	public void elementChanged(LayerElement element) {
		// Elements not added to this layer are ignored.
		if(elements.contains(element)){
			int index = paintOrder.indexOf(element);
			int newIndex = index;
			//Compare up?
			while(
				newIndex - 1 >= 0 &&
				((LayerElement)paintOrder.elementAt(newIndex - 1)).getY() > element.getY()
			  ){
				newIndex--;
					
			}
			//if have move up
			if(newIndex != index){
				//move in vector
				paintOrder.removeElementAt(index);
				paintOrder.insertElementAt(element, newIndex);
			} else {
				//Compare down?
				while(
					newIndex + 1 < paintOrder.size() &&
					((LayerElement)paintOrder.elementAt(newIndex + 1)).getY() < element.getY()
				){
					newIndex++;
				}
				//if have move down
				if(newIndex != index){
					//move in vector
					paintOrder.removeElementAt(index);
					// Removing at index shifted later entries up by one, so newIndex now points
					// just past the last smaller Y. Example: A1, E5, B2, C3, D9 gives newIndex 3,
					// and inserting there after removal yields A, B, C, E, D.
					paintOrder.insertElementAt(element, newIndex);
				}
			}
		}
	}
}
