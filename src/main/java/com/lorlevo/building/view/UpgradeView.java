/*
 * Shows the cost and effect of raising a building one level, and sends the upgrade request. The
 * view is its own text and text-field model. init fills the effect, food, copper, time and
 * prerequisite strings from the current and next level rules, and the UI reads them back through
 * getContent and getText, matched by component label. The upgrade button puts a field view in
 * place, stacks a loading view on it and sends the request.
 */
package com.lorlevo.building.view;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.BuildingDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildingType;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class UpgradeView extends DefaultView implements TextFieldModel, TextModel {
    
    private BuildingBean building;
    private int fieldId;
    
    private String LABEL_BUTTON_UPGRADE = "升级";
    private String LABEL_BUTTON_CLOSE = "关闭";
    private String LABEL_FIELD_EFFECT = "升级效果";
    
    private String LABEL_TEXT_FOOD = "粮食";
    private String LABEL_TEXT_COPPER = "铜钱";
    private String LABEL_TEXT_BUILDING = "建筑";
	private String LABEL_TEXT_TIME = "时间";
	private String LABEL_TEXT_LEVEL = "等级";
    
    /**
     * Display strings filled once by init; any left unset stay null, and the models then return
     * null for that component.
     */
    private String effect;
    private String food;
    private String copper;
	private String requestBuilding;
	private String time;

    public UpgradeView(int fieldId, BuildingBean bean) {
        super("building_upgrade.bin");
        this.fieldId = fieldId;
		this.building = bean;
    }
    /**
     * Only the effect field gets content; any other text field gets null.
     */
    public String getContent(TextFieldComponent component) {
        if (component.getLabel().equals(LABEL_FIELD_EFFECT))
            return effect;
        
        return null;
    }
    protected void touchAction(Object value) {
        if (value instanceof ButtonComponent) {
            ButtonComponent btn = (ButtonComponent) value;
            // Buttons without a label are ignored, which also keeps the equals calls below from
            // running on null.
            if (btn.getLabel() == null)
                return ;
            
            if (btn.getLabel().equals(LABEL_BUTTON_CLOSE))   
                getParent().removeView(this);
            else if (btn.getLabel().equals(LABEL_BUTTON_UPGRADE)) {
                // Reuse a field view already in the stack; otherwise clear all views and open a
                // fresh one for this field, so the player is back on the field while the request
                // runs.
                if (getParent().containView(FieldView.class))
					getParent().backToView(FieldView.class);
				else {
					getParent().removeAll();
					getParent().addView(new FieldView(FieldManager.getInstance().getField(fieldId)));
				}
				// The loading view is added after the field view is in place, then the request
				// names the building by field id and position.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().building_upgradeBuilding(fieldId, building.getPosition());
            }
        }
    }
    protected void init(UI ui, Hashtable images, int width, int height) {
		int type = building.getType();
		// Costs and time come from the next level rule; the current rule only supplies the effect
		// number to contrast with.
		BuildingDataBean nextBuildingRule = BuildingTypeManager.getInstance().getRule(type, building.getLevel() + 1);
		BuildingDataBean curBuildingRule = BuildingTypeManager.getInstance().getRule(type, building.getLevel());
		
		// The properties file is opened before any string is set, so an IOException there leaves
		// all five strings null; the trace is only printed.
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-building.properties", "utf-8");
			
			effect = BuildingInfo.getInstance().getUpgradeEffectDes(building.getType(), curBuildingRule.getEffectNumber(), nextBuildingRule.getEffectNumber());
			food = String.valueOf(nextBuildingRule.getFood());
			copper = String.valueOf(nextBuildingRule.getCopper());
			time = StringUtil.getTime(nextBuildingRule.getCd());
			
			String buildingFormat = p.getProperties("building_upgrade.前提建筑");
			// The template's ${level} placeholder becomes the next level, e.g. a level 3 building
			// shows 4.
			requestBuilding = TextUtil.replace(buildingFormat, "${level}", String.valueOf(nextBuildingRule.getLevel()));
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        BuildingType buildingType = BuildingTypeManager.getInstance().getType(building.getType());
        IconUtil.setToPaint(images, ui, buildingType.getIcon(), this);
        
        ((TextFieldComponent)ui.getComponent(LABEL_FIELD_EFFECT)).setModel(this);
        
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_BUILDING)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
    
    }
	/**
	 * Level is read live from the bean; the other labels return strings cached by init, and
	 * unknown labels get null.
	 */
	public String getText(TextComponent component) {
		return component.getLabel().equals(LABEL_TEXT_LEVEL)?String.valueOf(building.getLevel()):
			component.getLabel().equals(LABEL_TEXT_BUILDING)?requestBuilding:
				component.getLabel().equals(LABEL_TEXT_FOOD)?food:
				component.getLabel().equals(LABEL_TEXT_COPPER)?copper:
				component.getLabel().equals(LABEL_TEXT_TIME)?time:null;
	}
}
