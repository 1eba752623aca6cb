/*
 * Guide brush that draws the quest guide with the main quest's name as its text by delegating to
 * QuestGuideUtil. The helper is initialized at construction and again on every init call, and
 * loadResources passes the UI item table straight through.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.quest.object.QuestGuideUtil;
import com.lorlevo.quest.object.QuestViewManager;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**  
* <p>Title: DialogGuideBrush.java</p>  
 */
public class DialogGuideBrush extends GuideBrushBase{

	private QuestGuideUtil questGuideUtil = new QuestGuideUtil();
	
	public DialogGuideBrush(){
		try {
			questGuideUtil.init();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void paint(Graphics g, int x, int index) {
		questGuideUtil.refreshOffset();
		// The main quest is read from QuestViewManager on every paint, so the text always follows
		// the current main quest.
		questGuideUtil.paint(g, QuestViewManager.getInstance().getMainQuestBean().getQuestName(), x,index);
	}

	@Override
	public void init() {
		try{
			questGuideUtil.init();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	@Override
	public void loadResources(Hashtable uiitems) {
		questGuideUtil.loadResources(uiitems);
	}
	
}
