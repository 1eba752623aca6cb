/*
 * Shows a building's name layout with three indicator components whose visibility comes from
 * overridable hooks. init looks the components up and sets them once, and paint sets them again
 * each frame before the parent draws. This keeps the subclasses' hook results in step with live
 * game state.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.player.Player;
import com.brinefen.component.Component;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DefaultFunctionBuildingInfoDisplay extends FunctionBuildingInfoDisplay {
    
    private final String LABEL_COM_IDLE = "空闲";
    private final String LABEL_COM_FOOD_LOW = "粮食过低";
    private final String LABEL_COM_PEOPLE_LOW = "人口不足";
    
    /**
     * Null until init runs, so paint must follow init.
     */
    private Component idleCom;
    private Component foodCom;
    private Component peopleCom;
    
    public DefaultFunctionBuildingInfoDisplay(FunctionBuilding hall) {
        super("building_name.bin", hall);
    }
    
    public void init(Hashtable images) {
        super.init(images);
        idleCom = ui.getComponent(LABEL_COM_IDLE);
        foodCom = ui.getComponent(LABEL_COM_FOOD_LOW);
        peopleCom = ui.getComponent(LABEL_COM_PEOPLE_LOW);
        
        idleCom.setVisiable(isIdleOn());
        foodCom.setVisiable(isFoodOn());
        peopleCom.setVisiable(isPeopleOn());
    }
    
    /**
     * The hooks default to off; subclasses override the one they need.
     */
    protected boolean isIdleOn() {
        return false;
    }
    
    protected boolean isFoodOn() {
        return false;
    }
    
    protected boolean isPeopleOn() {
        return false;
    }
    
    /**
     * True while the player's level is under 40, e.g. 39 gives true and 40 gives false.
     */
    protected boolean isPlayerLevelOn() {
        if (Player.getInstance().getBean().getLevel() < 40)
            return true;
        
        return false;
    }
    
    public void paint(Graphics g, int x, int y,FunctionBuilding hall) {
        idleCom.setVisiable(isIdleOn());
        foodCom.setVisiable(isFoodOn());
        peopleCom.setVisiable(isPeopleOn());
        
        super.paint(g, x, y, hall);
    }
}
