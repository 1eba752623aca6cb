/*
 * Shows the info panel for a house building, reusing BuildingView with the
 * "building_info_house.bin" layout. On top of the base panel it adds five text labels: the
 * building effect, a population-use title and value, and a total-output title and value. init runs
 * the base setup, loads the building UI properties, looks up the rule for the building's type and
 * level, and fills the strings through initInfo. It then registers this view as the model of those
 * five components, and getText falls back to the base class for every other label.
 */
package com.lorlevo.building.view;

import com.common.valueObject.BuildingDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class HouseView extends BuildingView{
	
	
	/**
	 * Component labels in the layout file, matched by equals in getText.
	 */
	private String LABEL_BUILDING_EFFECT = "建筑效果";
	private String LABEL_BUILDING_OUTPUT = "产出";
	private String LABEL_OUTPUT_VALUE = "产出值";
	private String LABEL_BUILDING_ALL_OUTPUT = "总产出";
	private String LABEL_ALL_OUTPUT_VALUE = "总产出值";
	
    /**
     * Protected display strings filled by initInfo, which subclasses can override to fill them
     * differently.
     */
    protected String buildingEffect;
    
    protected String outputTitle;
    
    protected String outputValue;
    
    protected String allOutputTitle;
    
    protected String allOutputValue;
    
	public HouseView(FunctionBuilding building) {
		super("building_info_house.bin", building);
	}

	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_BUILDING_EFFECT)) {
			return buildingEffect;
		}else if (component.getLabel().equals(LABEL_BUILDING_OUTPUT)) {
			return outputTitle;
		}else if (component.getLabel().equals(LABEL_OUTPUT_VALUE)) {
			return outputValue;
		}else if (component.getLabel().equals(LABEL_BUILDING_ALL_OUTPUT)) {
			return allOutputTitle;
		}else if (component.getLabel().equals(LABEL_ALL_OUTPUT_VALUE)) {
			return allOutputValue;
		}
		return super.getText(component);
	}

	protected void init(UI ui, Hashtable images,int screenWidth,int screenHeight) {
		// The base panel is set up first, so that the building and its type are ready before the
		// house-specific lookups below.
		super.init(ui, images,screenWidth,screenHeight);
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-building.properties","utf-8");
			// The rule is taken for the building's current type and level, and its effect number
			// is shown next to the effect name.
			BuildingDataBean dataBean = BuildingTypeManager.getInstance().getRule(building.getBean().getType(), building.getBean().getLevel());
			initInfo(properties,building.getType().getBuildingEffect(),String.valueOf(dataBean.getEffectNumber()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		TextComponent component = (TextComponent)ui.getComponent(LABEL_BUILDING_EFFECT);
		component.setModel(this);
		component = (TextComponent)ui.getComponent(LABEL_BUILDING_OUTPUT);
		component.setModel(this);
		component = (TextComponent)ui.getComponent(LABEL_OUTPUT_VALUE);
		component.setModel(this);
		component = (TextComponent)ui.getComponent(LABEL_BUILDING_ALL_OUTPUT);
		component.setModel(this);
		component = (TextComponent)ui.getComponent(LABEL_ALL_OUTPUT_VALUE);
		component.setModel(this);
	}
	/**
	 * Builds the effect line as name, "+" and number ("Population+5" for a number of 5), and sets
	 * the title from the "building_info_house.房屋人口占用" key. The value is used and maximum
	 * population from the shared Resources bean, such as "12/30".
	 */
	protected void initInfo(Properties properties,String effectName,String effectNumber){
		StringBuffer buffer = new StringBuffer();
		buffer.append(effectName);
		buffer.append("+");
		buffer.append(effectNumber);
		buildingEffect = buffer.toString();
		outputTitle = properties.getProperties("building_info_house.房屋人口占用");
		buffer = new StringBuffer();
		buffer.append(Resources.getInstance().getBean().getUsedPeople());
		buffer.append("/");
		buffer.append(Resources.getInstance().getBean().getMaxPeople());
		outputValue = buffer.toString();
		// Houses have no total output, so both fields get empty strings rather than null.
		allOutputTitle = "";
		allOutputValue = "";
	}
}
