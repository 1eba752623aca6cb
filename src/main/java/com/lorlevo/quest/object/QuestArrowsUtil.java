/*
 * Draws one arrow component from a UI layout, bobbing it up and down. init must run before paint,
 * and refreshOffset, called once per frame, moves the offset one pixel at a time between 0 and
 * MAX_OFFSET.
 */
package com.lorlevo.quest.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.UI;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class QuestArrowsUtil {

	private String LABEL_COM = "箭头";
	
	private Component com_2;
	
	private UI ui;
	
	private int pixelOffset = 1;
	private int questGuideOffset = 0;
	private final int MAX_OFFSET = 20;
	
	private Hashtable images = new Hashtable();
	
	public QuestArrowsUtil() {
	}
	
	public void init() throws IOException{
		ui = new UI(GameMIDlet.getUiPath()+"quest_arrows.bin", images, PixelFontUtil.getBuffer());
		
		LoadUtil.LoadUIResources(ui, images);
		
		com_2 = ui.getComponent(LABEL_COM);
	}
	
	public void loadResources(Hashtable images){
		LoadUtil.LoadUIResources(ui, images);
	}
	
	/**
	 * Direction flips only at the ends, so the offset runs 0, 1, …, 20, 19, …, 0 and repeats.
	 */
	public void refreshOffset(){
		if (questGuideOffset == 0) {
			pixelOffset = 1;
		}else if (questGuideOffset == MAX_OFFSET) {
			pixelOffset = -1;
		}
		questGuideOffset += pixelOffset;
	}
	
	public void paint(Graphics g,int x,int y){
		// Centres the arrow horizontally on x and puts its bottom 30 pixels above y, shifted down
		// by the bob offset.
		com_2.paint(g, x-com_2.getX()-com_2.getWidth()/2, y-com_2.getY()-com_2.getHeight()-20-10+questGuideOffset);
	}
}
