/*
 * Draws a quest-guide panel whose title shows a given string, bobbing it vertically the same way
 * as the arrow helper. init loads the layout, finds the panel and binds the title component to a
 * model that reads questTitle. paint therefore stores the title first and then draws the panel.
 */
package com.lorlevo.quest.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class QuestGuideUtil {

	private String LABEL_COM = "任务引导";
	private String LABEL_TEXT_TITLE = "标题";
	
	private Component com_2;
	
	private String questTitle;
	
	private UI ui;
	
	private int pixelOffset = 1;
	private int questGuideOffset = 0;
	private final int MAX_OFFSET = 20;
	
	private Hashtable images = new Hashtable();
	
	/**
	 * The title is read at paint time, so the string that paint last stored is the one drawn.
	 */
	private TextModel textModel = new TextModel() {

		@Override
		public String getText(TextComponent com) {
			return questTitle;
		}
	};
	
	public QuestGuideUtil() {
	}
	
	public void init() throws IOException{
		ui = new UI(GameMIDlet.getUiPath()+"quest_guide.bin", images, PixelFontUtil.getBuffer());
		
		LoadUtil.LoadUIResources(ui, images);
		
		com_2 = ui.getComponent(LABEL_COM);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(textModel);
		
	}
	
	public void loadResources(Hashtable images){
		LoadUtil.LoadUIResources(ui, images);
	}
	
	public void refreshOffset(){
		if (questGuideOffset == 0) {
			pixelOffset = 1;
		}else if (questGuideOffset == MAX_OFFSET) {
			pixelOffset = -1;
		}
		questGuideOffset += pixelOffset;
	}
	
	public void paint(Graphics g,String questTitle,int x,int y){
		this.questTitle = questTitle;
		// Puts the component's top-left at (x, y) plus the bob offset, cancelling the component's
		// position inside the layout.
		com_2.paint(g, x-com_2.getX(), y-com_2.getY()+questGuideOffset);
	}
}
