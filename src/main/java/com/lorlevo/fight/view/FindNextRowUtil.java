/*
 * Paints one city entry, with its name, nation flag and nation label, for FindNextView's grid.
 * init loads the row layout once, plus a second layout that holds the per-nation flag components.
 * The text model and the clip model read the fields name, flagName and flag. paint sets those
 * fields and then paints the row, so that one set of components is reused for every city. init
 * must run before paint.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FindNextRowUtil {
	private String name, flagName;
	
	private Component rowCom, cover, flag;
	/**
	 * Holds one flag component per nation, looked up by the names "势力0" through "势力12"; a nation
	 * id past 12 gets no flag.
	 */
	private Component[] flags = new Component[13];
	
	private final String LABEL_CLIP_FLAG = "图标";
	private final String LABEL_TEXT_NAME = "国家名称";
	private final String LABEL_TEXT_FLAG = "国家";
	private final String LABEL_COM = "行";
	private final String LABEL_COM_COVER = "面";

	public void init(int width, Hashtable images){
		try{
			// If loading throws IOException, the stack trace is printed and the components
			// assigned later in this block stay unset.
			UI ui = new UI(GameMIDlet.getUiPath()+"fight_find_next_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			UI flagUI = new UI(GameMIDlet.getUiPath()+"flag.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(flagUI, images);
			for(int i = 0; i < flags.length; i++){
				flags[i] = flagUI.getComponent("势力"+i);
			}
		
		
			TextModel textModel = new TextModel(){
				public String getText(TextComponent comp) {
					// Any label other than the two name labels gets null text.
					return comp.getLabel().equals(LABEL_TEXT_NAME) ? name 
							: comp.getLabel().equals(LABEL_TEXT_FLAG) ? flagName : null;
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_FLAG)).setModel(textModel);
			
			ComponentModel comModel = new ComponentModel(){
				public void paintOnComponent(Component comp, boolean onFocused,
						Graphics g, int x, int y, int width, int height) {
					if (flag != null) {
						// Subtracting the flag's own layout position makes its top-left land at
						// the clip's x and y; the row is painted the same way below.
						flag.paint(g, x - flag.getX(), y - flag.getY());
					}
				}
			};
			((ClipComponent)ui.getComponent(LABEL_CLIP_FLAG)).setModel(comModel);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean focused, SimpleCityBean simpleCity) {
		name = CityInfo.getInstance().getName(simpleCity.getId());
		// A nation id of 13 or more leaves flag null, so the flag clip paints nothing for that
		// city.
		flag = simpleCity.getNationId() < flags.length ? flags[simpleCity.getNationId()] : null;
		flagName = simpleCity.getNationFlag();
		// The shared cover's focus state is reset on every paint, so the highlight follows
		// whichever cell is painted as focused.
		if(focused){
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}
}
