/*
 * One row of the garrisoned-army list: it loads its own layout, fills two text fields with march
 * info and status, and turns taps on its recall and lookup buttons into calls on the shared
 * MilitarySituationModel. init must run before paint and the pointer methods, which all use the
 * components it stores. A press records the touched component, and a release on that same
 * component fires the action.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.MarchBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleInfo;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArmyDefendedRowView extends SituationRow{

	private Component rootCom;
	private Component cover;
	/**
	 * Component under the last press, compared with the release target so a button acts only when
	 * the press and release both hit it.
	 */
	private Object obj;
	private UI ui;
	private final String LABEL_COM = "驻防行";
	private final String LABEL_TEXT_MARCH_INFO = "信息";
	private final String LABEL_TEXT_STATUS = "状态";
	private final String LABEL_BUTTON_RECALL = "召回";
	private final String LABEL_BUTTON_LOOKUP = "查看";
	private final String LABEL_COM_COVER = "面";
	
	private MilitarySituationModel model;
	private MarchBean march;
	
	public ArmyDefendedRowView(MilitarySituationModel model,MarchBean march){
		this.model = model;
		this.march = march;
	}
	
	public void init(Hashtable images, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "army_defended_row.bin",images,PixelFontUtil.getBuffer());	
			LoadUtil.LoadUIResources(ui, images);
			// One model serves both text components and chooses the text by label; any other label
			// gets an empty string.
			TextModel textModel = new TextModel(){

				public String getText(TextComponent com) {
					if(com.getLabel().equals(LABEL_TEXT_MARCH_INFO)){
						return BattleSituationViewManager.getInstance().getMarchInfo(march);
					} else if(com.getLabel().equals(LABEL_TEXT_STATUS)){
						return BattleInfo.getInstance().getMarchStatus(march.getType());
					}
					return "";
				}};
			((TextComponent)ui.getComponent(LABEL_TEXT_MARCH_INFO)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_STATUS)).setModel(textModel);
			
			ButtonComponent recallBtn = ((ButtonComponent)ui.getComponent(LABEL_BUTTON_RECALL));
			// Type 4 marches have no recall button.
			if(march.getType() == 4){ //类型为4的部队不显示召回按钮
				recallBtn.setVisiable(false);
			}
			cover = ui.getComponent(LABEL_COM_COVER);
			rootCom = ui.getComponent(LABEL_COM);
			rootCom.setAllWidth(width);
		} catch (IOException e) {
			// The error is only printed, so rootCom and cover stay null for later calls.
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean isFoucsed) {
		if(isFoucsed){
			cover.getFocused();
		} else{ 
			cover.loseFocused();
		}
		// Subtracting the root's own position draws the layout with its origin at (x, y).
		rootCom.paint(g,x - rootCom.getX(),y - rootCom.getY());
	}

	public void pointerPressed(int x, int y) {
		// Hit testing uses the same negated root offset as paint, so x and y are in row
		// coordinates.
		obj = rootCom.getTouchOn(-rootCom.getX(),-rootCom.getY(),x,y);
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).getFocused();
		} 
	}
	
	public void pointerReleased(int x, int y) {
		Object temp = rootCom.getTouchOn(-rootCom.getX(),-rootCom.getY(),x,y);
		if(temp == obj){
			if(obj instanceof ButtonComponent
					&& ((ButtonComponent)obj).getLabel() != null){
				if(((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_RECALL)){
					System.out.println("召回");
					model.recall(march);
				}else if(((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_LOOKUP)){
					System.out.println("查看");
					model.lookup(march);
				}
			}
		}
		// Button focus is cleared on every release, whether or not the action fired.
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).loseFocused();
		} 
	}
	
	public int getHeight() {
		return rootCom.getHeight();
	}

	public void refreshTime() {
	}

}
