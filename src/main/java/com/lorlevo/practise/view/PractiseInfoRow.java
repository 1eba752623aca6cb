/*
 * Builds one cell of the practice exercise grid from a layout file and an exercise bean. It picks
 * the enabled or the disabled row component by comparing the exercise id with the highest unlocked
 * id it is given. init must run before paint, which draws the chosen component at a cell position
 * with its focus state set.
 */
package com.lorlevo.practise.view;

import com.common.valueObject.ExerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.NumberComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.NumberModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PractiseInfoRow{
	private Component rowCom;
	
	private ExerBean bean;
	
	public PractiseInfoRow(ExerBean bean){
		this.bean = bean;
	}
	
	public ExerBean getBean() {
		return bean;
	}

	/**
	 * maxId is the highest unlocked exercise id, and an exercise whose id equals maxId still
	 * counts as unlocked. Each call loads a fresh UI instance and adds its resources to the given
	 * images table.
	 */
	public void init(int maxId, int width, int height, Hashtable images){
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "practise_info_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			// Only unlocked rows get data bound; locked rows show the disabled component as laid
			// out.
			if(maxId >= bean.getExerId()){
				// One model serves both text fields by dispatching on the component label. It
				// reads the bean on every call and returns null for labels it does not know.
				TextModel textModel = new TextModel(){

					public String getText(TextComponent component) {
						if(LABEL_TEXT_CHAPTER_NAME.equals(component.getLabel()))
							return bean.getName();
						else if(LABEL_TEXT_LEVEL_NAME.equals(component.getLabel()))
							return bean.getMissionName();
						return null;
					}
					
				};
				((TextComponent)ui.getComponent(LABEL_TEXT_CHAPTER_NAME)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL_NAME)).setModel(textModel);
				
				NumberModel numModel = new NumberModel(){
	
					public String getValue(NumberComponent component) {
						if(LABEL_NUM_CHAPTER.equals(component.getLabel()))
							return String.valueOf(bean.getExerId());
						return null;
					}
					
				};
				((NumberComponent)ui.getComponent(LABEL_NUM_CHAPTER)).setModel(numModel);
				
				rowCom = ui.getComponent(LABEL_COM_ENABLE);
			}else 
				rowCom = ui.getComponent(LABEL_COM_DISABLE);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("static-access")
	public void paint(Graphics g, int x, int y, boolean focused){
		if(focused)
			rowCom.getFocused();
		else
			rowCom.loseFocused();
		// Subtracting the component's own layout position cancels its offset, so it draws at (x,
		// y): a component laid out at (10, 5), painted for cell (100, 40), gets offset (90, 35).
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}
	
	private final String LABEL_COM_DISABLE = "未开启";
	private final String LABEL_COM_ENABLE = "开启";
	
	private final String LABEL_NUM_CHAPTER = "章节";
	
	private final String LABEL_TEXT_CHAPTER_NAME = "章节名";
	private final String LABEL_TEXT_LEVEL_NAME = "关卡名";
	
}
