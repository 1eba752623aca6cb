/*
 * Shows one quest as a row inside a grid cell, with its name and a check box for whether it is
 * finished. The constructor reads the name and finished flag from a MainQuestBean and treats any
 * other bean as a DailyQuestBean. init loads the row UI, binds the text and check box models, and
 * stretches the row to the grid width. paint sets focus from the selection before drawing. The
 * pointer methods keep the pressed button focused until release.
 */
package com.lorlevo.quest.view;

import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.MainQuestBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class QuestRowView{
	private final String LABEL_COM = "任务行";
	private final String LABEL_TEXT_QUEST = "任务名称";
	private final String LABEL_CHECKBOX_ISFINISH = "完成度";
	
	private UI ui;
	private Component rowComponent;
	private Object obj;
	private boolean isFinish;
	private String questName;
	
	public QuestRowView(Object questBean){
		if(questBean instanceof MainQuestBean){
			questName = ((MainQuestBean)questBean).getQuestName();
			isFinish = ((MainQuestBean)questBean).isFinish();
		} else {
			questName = ((DailyQuestBean)questBean).getQuestName();
			isFinish = ((DailyQuestBean)questBean).isIsfinish();
		}
	}
	
	public void init(Hashtable images, int gridWidth) {
		try {
			ui = new UI(GameMIDlet.getUiPath()
					+ "quest_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			TextModel textModel = new TextModel(){

				public String getText(TextComponent component) {
					if(component.getLabel().equals(LABEL_TEXT_QUEST)){
						return questName;
					}
					return "";
				}};
				
			TextComponent textCom = (TextComponent)ui.getComponent(LABEL_TEXT_QUEST);
			textCom.setModel(textModel);
			
			CheckBoxModel checkBoxModel = new CheckBoxModel(){

				public boolean isSelect(CheckBoxComponent com) {
					if(com.getLabel().equals(LABEL_CHECKBOX_ISFINISH)){
						return isFinish;
					}
					return false;
				}};
			CheckBoxComponent checkBoxCom = (CheckBoxComponent)ui.getComponent(LABEL_CHECKBOX_ISFINISH);
			checkBoxCom.setModel(checkBoxModel);
			
			rowComponent = ui.getComponent(LABEL_COM);
			// Sizes the row to the cell width passed in by the owning grid.
			rowComponent.setAllWidth(gridWidth);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean isSelected){
		// Focus is set on every paint, so the highlighted row follows the grid's current
		// selection.
		if(isSelected){
			rowComponent.getFocused();
		} else {
			rowComponent.loseFocused();
		}
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	public int getX(){
		return rowComponent.getX();
	}
	
	public int getY(){
		return rowComponent.getY();
	}
	
	public void pointerPressed(int x, int y){
		// Passes the row's negated position as offset so hit testing matches the row's own
		// coordinates; the hit is kept in obj for pointerReleased.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).getFocused();
		}
	}
	
	public void pointerReleased(int x, int y){
		Object newObj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if(newObj == obj){
			boolean isTouch = obj instanceof ButtonComponent;
		} 
		// Focus is taken off the pressed button even when the release lands somewhere else.
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).loseFocused();
		}
	}
}
