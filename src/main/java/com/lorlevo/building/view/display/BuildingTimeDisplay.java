/*
 * Shows the building's remaining time as text, copying it from the building on each paint.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;
import com.brinefen.component.TextComponent;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BuildingTimeDisplay extends FunctionBuildingInfoDisplay {
    
    private final String LABEL_TEXT_TIME = "时间";
    private String time;
    
    public BuildingTimeDisplay(FunctionBuilding hall) {
        super("building_time.bin", hall);
    }
    /**
     * Lets subclasses reuse the time text with their own ui file.
     */
    protected BuildingTimeDisplay(String uiName, FunctionBuilding hall) {
        super(uiName, hall);
    }
    
    public void init(Hashtable images) {
        super.init(images);
        
        TextModel textModel = new TextModel() {
            public String getText(TextComponent text) {
                return LABEL_TEXT_TIME.equals(text.getLabel()) ? time : null;
            }
        };
        ((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(textModel);
    }
    
    /**
     * The time is refreshed before the parent paint, so the text model returns the current value
     * in this frame, not the one from the last paint.
     */
    public void paint(Graphics g, int x, int y,FunctionBuilding hall) {
        time = building.getTime();
        super.paint(g, x, y, hall);
    }
}
