/*
 * Builds one row of a building list. init loads the row layout, stretches the row component to the
 * given width, and feeds the name and description text components through a TextModel. The name is
 * a template from the role properties, with ${name} replaced by the building's name and ${level}
 * replaced by its level; for example, level 3 turns ${level} into "3". The description is the
 * building's function text. paint and getHeight rely on init having loaded the layout.
 */
package com.lorlevo.role.view;

import com.common.valueObject.BuildingBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ChooseBuildingRowView{

	private String LABEL_COM = "建筑行";
	private String LABEL_TEXT_BUILDING = "建筑名称";
	private final String LABEL_TEXT_DESCRIBE = "描述";
	private final String LABEL_COM_COVER = "面";
	
	private UI ui;
	
	/**
	 * The whole row component, drawn and measured as one unit.
	 */
	private Component com_2;
	/**
	 * Overlay component whose focus state follows the row's focus.
	 */
	private Component cover;
	private BuildingBean building;
	
	private String buildingName;
	private String buildingDes;
	
	public ChooseBuildingRowView(BuildingBean bean){
		this.building = bean;
	}
	
	public void init(Hashtable images, int width, Properties roleProperties) {
		try {
			// If loading throws IOException, the exception is only printed and cover and com_2
			// stay unset.
			ui = new UI(GameMIDlet.getUiPath()+"choose_building_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui,images);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			com_2 = ui.getComponent(LABEL_COM);
			com_2.setAllWidth(width);
			
			/** buildingName */
			{
				buildingName = roleProperties.getProperties("ui_role.建筑名称");
				buildingName = TextUtil.replace(buildingName, "${name}", BuildingInfo.getInstance().getName(building.getType()));
				buildingName = TextUtil.replace(buildingName, "${level}", String.valueOf(building.getLevel()));
			}
			
			/** buildingDes */
			{
				buildingDes = BuildingInfo.getInstance().getFunction(building.getType());
			}
			
			TextModel model = new TextModel(){
				public String getText(TextComponent component) {
					// Components with any other label get null text.
					if(component.getLabel().equals(LABEL_TEXT_BUILDING)){
						return buildingName;
					}else if(component.getLabel().equals(LABEL_TEXT_DESCRIBE)){
						return buildingDes;
					}
					return null;
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_BUILDING)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(model);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**重绘
	 */
	public void paint(Graphics g, int x, int y, boolean focus) {
		if(focus){
			// Focus is set on cover before each draw, so the row's focused look follows the list's
			// current focus.
			cover.getFocused();
		}else{
			cover.loseFocused();
		}
		// Subtracting the component's own layout offset places its top-left corner at (x, y).
		com_2.paint(g, x-com_2.getX(), y-com_2.getY());
	}
	public int getHeight() {
		return com_2.getHeight();
	}
}
