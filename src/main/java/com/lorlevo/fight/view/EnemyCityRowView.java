/*
 * Builds one row of an enemy city list from the enemy_city_row.bin layout. init loads the layout
 * and fills a property template with the city's scale name, coordinates and nation flag. It then
 * binds one shared text model and an icon painter to the labelled components, and loads the icon
 * images into the caller's hashtable. init must run before getHeight or paint, because both read
 * components that init assigns. paint sets the cover's focus state and then draws the row shifted
 * so that its origin lands on the given point.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.SimpleCityBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class EnemyCityRowView {
	/**
	 * These strings must match component labels in the layout, because ui.getComponent looks
	 * components up by them and the text model compares against them.
	 */
	private final String LABEL_COM = "城市行";
	private final String LABEL_TEXT_CITY_NAME = "城市名称";
	private final String LABEL_TEXT_CITY_POS = "城市坐标";
	private final String LABEL_TEXT_FIEF_COUNT = "封地数";
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_COM_COVER = "面";
	
	private Component rowComponent;
	private Component cover;
	private UI ui;
	
	private int nationID;
	private SimpleCityBean cityBean;
	/**
	 * This is built once in init and returned unchanged by the text model on every paint.
	 */
	private String cityPosAttr;
	
	public EnemyCityRowView(int nationID,SimpleCityBean cityBean){
		this.nationID = nationID;
		this.cityBean = cityBean;
	}
	
	/**
	 * On IOException the trace is printed and all later steps are skipped, which leaves
	 * rowComponent and cover unassigned.
	 */
	public void init(Hashtable hashtabe,Properties properties, int allWidth, DownloadListener listener){
		try {

			ui = new UI(GameMIDlet.getUiPath()+"enemy_city_row.bin",hashtabe,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, hashtabe);
			
			cityPosAttr = properties.getProperties("ui_fight.城池坐标属性");
			// Placeholders are replaced one after another; a city at x=12, y=40 turns "${posX}"
			// into "12" and "${posY}" into "40".
			cityPosAttr = TextUtil.replace(cityPosAttr,"${city.type}",CityInfo.getInstance().getScaleName(cityBean.getType()));
			cityPosAttr = TextUtil.replace(cityPosAttr,"${posX}",String.valueOf(cityBean.getX()));
			cityPosAttr = TextUtil.replace(cityPosAttr,"${posY}",String.valueOf(cityBean.getY()));
			
			cityPosAttr = TextUtil.replace(cityPosAttr,"${flag}",NationInfo.getInstance().getFlag(nationID));
			
			TextModel model = new TextModel(){
				public String getText(TextComponent c) {
					if (c.getLabel().equals(LABEL_TEXT_CITY_NAME)) 
						return CityInfo.getInstance().getName(cityBean.getId());
					
					if (c.getLabel().equals(LABEL_TEXT_CITY_POS)) 
						return cityPosAttr;
					
					if (c.getLabel().equals(LABEL_TEXT_FIEF_COUNT)) 
						return String.valueOf(cityBean.getCurrFiefs());
					
					// Labels that this row does not handle get null.
					return null;
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_CITY_NAME)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_CITY_POS)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_FIEF_COUNT)).setModel(model);
			
			cover = ui.getComponent(LABEL_COM_COVER);

			rowComponent = ui.getComponent(LABEL_COM);
			// This forces the row to the caller's width so that every row in the list lines up.
			rowComponent.setAllWidth(allWidth);
			
			final Animation icon = CityInfo.getInstance().getIcon(cityBean.getType(), hashtabe);
			// Each image name of the animation is loaded from the PNG path, with the listener
			// passed to Load, and stored in the shared hashtable under that same name.
			for (int i = 0; i < icon.getImageList().length; i++) {
				hashtabe.put(icon.getImageList()[i],Load.getInstance().getImage( GameMIDlet.getPngPath()+icon.getImageList()[i], listener));
			}
			
			ComponentModel model2 = new ComponentModel(){
				// For example, with x=10, width=60 and an icon 20 wide, frame 0 is drawn at x=30.
				public void paintOnComponent(Component component,	boolean focused, Graphics g, int x, int y, int width, int height) {
					// centered horizontally, aligned to the bottom
					icon.paint(g,x+(width-icon.getWidth(0))/2,y+height-icon.getHeight(0),0);
				}};
				
			((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(model2);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	public void paint(Graphics g,int x,int y,boolean isFocus){
		// The focus state is refreshed on every paint, so only the row painted as focused shows
		// the focused cover.
		if (isFocus) 
			cover.getFocused();
		else
			cover.loseFocused();
		
		// The row's own offset is subtracted so its top-left corner lands on (x,y); a component at
		// (5,8) painted at (100,50) is passed (95,42).
		rowComponent.paint(g,x-rowComponent.getX(),y-rowComponent.getY());
	}
}
