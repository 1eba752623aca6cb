/*
 * Builds one list row from the "field_target_row.bin" layout, showing the name that FieldInfo
 * gives for the row's field type. The name is looked up once during init. Focus is applied to the
 * row component itself when painting. init must run before paint or getHeight.
 */
package com.lorlevo.fight.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldTargetRowView{
	private UI ui;
	private Component rowCom,cover;
	private final String LABEL_COM = "目标行";
	private final String LABEL_TEXT_FIELD_TARGET = "野地目标";
	private final String LABEL_COM_COVER = "面";
	
	private String fieldTarget;
	private int fieldType;
	
	public FieldTargetRowView(int fieldType){
		this.fieldType = fieldType;
	}
	
	/**
	 * 初始化行数据
	 * @param images
	 */
	public void init(Hashtable images, int width){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"field_target_row.bin", images, PixelFontUtil.getBuffer());		
			LoadUtil.LoadUIResources(ui, images);
			
			// Resolved once here. The text model below returns it for any label that asks.
			fieldTarget = FieldInfo.getInstance().getName(fieldType);
			
			TextModel textModel = new TextModel(){
				public String getText(TextComponent com) {
					return fieldTarget;
				}
			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_FIELD_TARGET)).setModel(textModel);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int width, int height, boolean onFocus){
		// Focus is set on the row component itself before painting.
		if(onFocus){
			rowCom.getFocused();
		}
		else {
			rowCom.loseFocused();
		}
		// The row component's layout x and y are subtracted from the given origin.
		rowCom.paint(g, width - rowCom.getX(), height - rowCom.getY());
	}
	
	/**
	 * Lets the owning list tell which field type a selected row stands for.
	 */
	public int getFieldType(){
		return fieldType;
	}
	
	public int getHeight(){
		return rowCom.getHeight();
	}
}
