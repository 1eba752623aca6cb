/*
 * Info displays receive the image table through init, then paint at a given position for a
 * function building.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public interface BuildingInfoDisplay {
    
    public void init(Hashtable images);
    public void paint(Graphics g, int x, int y,FunctionBuilding hall);
}
