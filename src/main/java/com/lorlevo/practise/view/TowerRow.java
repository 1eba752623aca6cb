/*
 * Draws one row of the tower chapter list from its own layout file. The constructor records the
 * NPC, the skip ids and the last and finished flags, and works out once whether the NPC's id is
 * among the skip ids. init loads the layout, binds the chapter name, level name and chapter number
 * to the NPC, chooses which of the skip and pass marks to show, and keeps the "格" component as the
 * part that gets painted. paint needs init to have succeeded first.
 */
package com.lorlevo.practise.view;

import com.common.valueObject.TowerNpc;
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

public class TowerRow {

	private Component rowCom;
	private final String LABEL_COM_ENABLE="格";
	private final String LABEL_TEXT_SKIP="跳过";
	private final String LABEL_TEXT_PASS="通过";
	private final String LABEL_NUM_CHAPTER="章节";
	private final String LABEL_TEXT_CHAPTER_NAME="章节名";
	private final String LABEL_TEXT_LEVEL_NAME="关卡名";
	
	private TowerNpc towerNpc;
	private int[] skipIds;
	private boolean isLastNpc;
	private boolean haveFinished;
	private boolean isSkip;
	
	public TowerRow(TowerNpc towerNpc, int[] skipIds,boolean isLastNpc,boolean haveFinished){
		this.towerNpc = towerNpc;
		this.skipIds = skipIds;
		this.isLastNpc = isLastNpc;
		this.haveFinished = haveFinished;
		isSkip = isTowerSkip(skipIds);
	}
	
	private boolean isTowerSkip(int[] skipIds){
		// Linear scan of the skip ids; a null NPC or a null id array counts as not skipped.
		if(towerNpc!=null && skipIds!=null){
			for(int i =0;i<skipIds.length;i++){
				if(towerNpc.getId()==skipIds[i])
					return true;
			}
		}
		return false;
	}
	
	public TowerNpc getTowerNpc(){
		return towerNpc;
	}
	
	public boolean isLastNpc(){
		return isLastNpc;
	}
	
	public boolean isFinished(){
		return haveFinished;
	}
	
	public void init(int w, int h, Hashtable v) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath()+"tower_row.bin",
					v, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, v);
			TextModel textModel = new TextModel(){
				public String getText(TextComponent component) {
					return LABEL_TEXT_CHAPTER_NAME.equals(component.getLabel())?
							towerNpc.getName():LABEL_TEXT_LEVEL_NAME.equals(component.getLabel())?
							towerNpc.getMissionName():null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_CHAPTER_NAME)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL_NAME)).setModel(textModel);
			NumberModel numModel = new NumberModel(){
				public String getValue(NumberComponent component) {
					// The chapter number shows the NPC's id as text; any other label gets null.
					return LABEL_NUM_CHAPTER.equals(component.getLabel())?
							String.valueOf(towerNpc.getId()):null;
				}
			};
			((NumberComponent) ui.getComponent(LABEL_NUM_CHAPTER)).setModel(numModel);
			// A finished or non-last row shows exactly one mark, skip when the NPC's id is among
			// the skip ids and pass otherwise; an unfinished last row shows neither.
			if(haveFinished){
				ui.getComponent(LABEL_TEXT_SKIP).setVisiable(isSkip);
				ui.getComponent(LABEL_TEXT_PASS).setVisiable(!isSkip);
			}else if(isLastNpc){
				ui.getComponent(LABEL_TEXT_SKIP).setVisiable(false);
				ui.getComponent(LABEL_TEXT_PASS).setVisiable(false);
			}else{
				ui.getComponent(LABEL_TEXT_SKIP).setVisiable(isSkip);
				ui.getComponent(LABEL_TEXT_PASS).setVisiable(!isSkip);
			}
			// rowCom is set only when loading succeeds.
			rowCom = ui.getComponent(LABEL_COM_ENABLE);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y,boolean focus) {
		// The focus state is applied on every paint, so the same component can draw both focused
		// and unfocused rows.
		if(focus){
			rowCom.getFocused();
		}else{
			rowCom.loseFocused();
		}
		// Subtracting the component's own layout position makes it draw at the given x and y
		// rather than at its position in the layout.
		rowCom.paint(g, x-rowCom.getX(), y-rowCom.getY());
	}
}
