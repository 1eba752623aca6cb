/*
 * Guide brush that draws an animated arrow by delegating to QuestArrowsUtil. The helper is
 * initialized at construction and again on every init call, and loadResources passes the UI item
 * table straight through.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.quest.object.QuestArrowsUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**  
* <p>Title: ArrowsGuideBrush.java</p>  
 */
public class ArrowsGuideBrush extends GuideBrushBase{

	private QuestArrowsUtil questArrowsUtil = new QuestArrowsUtil();
	
	public ArrowsGuideBrush(){
		try {
			questArrowsUtil.init();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void paint(Graphics g, int x, int index) {
		// The offset advances before each draw, so the arrow moves one step per paint call.
		questArrowsUtil.refreshOffset();
		questArrowsUtil.paint(g, x,index);
	}

	@Override
	public void init() {
		try{
			questArrowsUtil.init();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	@Override
	public void loadResources(Hashtable uiitems) {
		questArrowsUtil.loadResources(uiitems);
	}
	
	
}
