/*
 * Loads a function building's UI layout and binds its name and level text fields to one shared
 * model. On each paint it shows one of three level labels, chosen by how far the building's level
 * trails the hall's. Subclasses pass in only the layout file name. init must run before paint,
 * because paint uses the components that init looks up.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FunctionBuildingInfoDisplay implements BuildingInfoDisplay {
	/**
	 * These label strings serve two purposes: they are the keys for looking up components in the
	 * layout, and the model compares against them to decide which text to return.
	 */
	private final String LABEL_TEXT_BUILDING_NAME = "名称";
	private final String LABEL_TEXT_BUILDING_LOW_LEVEL = "等级";
	private final String LABEL_TEXT_BUILDING_NORMAL_LEVEL = "绿色等级";
	private final String LABEL_TEXT_BUILDING_FULL_LEVEL = "黄色等级";
	
	private TextComponent fullCom;
	private TextComponent lowCom;
	private TextComponent normalCom;
	protected UI ui;
	protected FunctionBuilding building;
	private String uiFileName;
	private String name;
	private String level;
	
	protected FunctionBuildingInfoDisplay(String uiFileName, FunctionBuilding building){
		this.uiFileName = uiFileName;
		this.building = building;
	}
	public void init(Hashtable images) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + uiFileName, images, PixelFontUtil
					.getBuffer());
		} catch (IOException e) {
			e.printStackTrace();
		}
		LoadUtil.LoadUIResources(ui, images);

		// The name and level are captured once as strings, so the text keeps showing the level
		// from init time until init runs again.
		name = building.getType().getName();
		level = String.valueOf(building.getBean().getLevel());
		// One model is shared by all four fields and tells them apart by their label. Any other
		// label gets null.
		TextModel model = new TextModel(){

			public String getText(TextComponent label) {
				if(LABEL_TEXT_BUILDING_NAME.equals(label.getLabel())){
					return name;
				}else if(LABEL_TEXT_BUILDING_LOW_LEVEL.equals(label.getLabel())
						|| LABEL_TEXT_BUILDING_NORMAL_LEVEL.equals(label.getLabel())
						|| LABEL_TEXT_BUILDING_FULL_LEVEL.equals(label.getLabel())){
					return level;
				}
				return null;
			}
			
		};
		((TextComponent)ui.getComponent(LABEL_TEXT_BUILDING_NAME)).setModel(model);
		lowCom = (TextComponent)ui.getComponent(LABEL_TEXT_BUILDING_LOW_LEVEL);
		lowCom.setModel(model);
		normalCom = (TextComponent)ui.getComponent(LABEL_TEXT_BUILDING_NORMAL_LEVEL);
		normalCom.setModel(model);
		fullCom = (TextComponent)ui.getComponent(LABEL_TEXT_BUILDING_FULL_LEVEL);
		fullCom.setModel(model);
	}

	public void paint(Graphics g, int x, int y, FunctionBuilding hall) {
		// level colour depends on how far the building lags behind the hall
		fullCom.setVisiable(hall.getBean().getLevel() == building.getBean().getLevel());
		// With the hall at 10, a building at 9 or 8 is normal. At 7, 10-2=8 > 7, so it is low, and
		// at 10 it is full.
		normalCom.setVisiable(hall.getBean().getLevel() > building.getBean().getLevel() 
				&& hall.getBean().getLevel() - 2 <= building.getBean().getLevel());
		lowCom.setVisiable(hall.getBean().getLevel() - 2 > building.getBean().getLevel());
		
		ui.getRoot().paint(g, x, y);
	}
}
