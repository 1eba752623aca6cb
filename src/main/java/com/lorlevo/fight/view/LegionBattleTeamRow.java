/*
 * Builds one row of the legion team list from a UI layout file, pairing an attacking legion with a
 * defending legion and their group names. Element 0 of the array is the attacker and element 1 the
 * defender. Group names are resolved once in init from tabGrops, and a shared text model supplies
 * the four labels when the row is painted. The owner calls init before paint or getHeight, since
 * both use the root component set there.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.LegionBattleBean;
import com.framework.load.DownloadListener;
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

public class LegionBattleTeamRow {

	private Component rootComponent;
	
	private UI ui;
	
	private final String LABEL_COM = "行";
	
	private String LABEL_TEXT_SEQUENCE_ATTACK = "组别_攻";
	private String LABEL_TEXT_SEQUENCE_DEFEND = "组别_守";
	private String LABEL_TEXT_LEGION_ATTACK = "军团_攻";
	private String LABEL_TEXT_LEGION_DEFEND = "军团_守";
	
	/**
	 * Two-element pair, attacker at index 0 and defender at index 1; either side may be null.
	 */
	private LegionBattleBean[] legionBattleGroups;
	private String sequenceAttackName;
	private String sequenceDefendName;
	
	private int index;
	public LegionBattleTeamRow(LegionBattleBean[] legionBattleGroups, int index) {
		this.legionBattleGroups = legionBattleGroups;
		this.index = index;
	}


	public void init(Hashtable images, int width, final String[] tabGrops, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() +"legion_join_team_row.bin" , images, PixelFontUtil.getBuffer());
			
			LoadUtil.LoadUIResources(ui, images);
			
			// Group numbers below 1 show "--", others map 1-based into tabGrops, so group 2 gives
			// tabGrops[1]; a null side leaves the name null.
			if(legionBattleGroups[0] != null){
				if(legionBattleGroups[0].getGroupNum() < 1){
					sequenceAttackName = "--";
				}else{
					sequenceAttackName = tabGrops[legionBattleGroups[0].getGroupNum() - 1];
				}
			}
			
			if(legionBattleGroups[1] != null){
				if(legionBattleGroups[1].getGroupNum() < 1){
					sequenceDefendName = "--";
				}else{
					sequenceDefendName = tabGrops[legionBattleGroups[1].getGroupNum() - 1];
				}
			}
			
			TextModel textModel = new TextModel() {
				
				@Override
				public String getText(TextComponent component) {
					// A null name or null side is shown as empty text.
					if(component.getLabel().equals(LABEL_TEXT_SEQUENCE_ATTACK)){
						return sequenceAttackName != null ? sequenceAttackName : "";
					}else if(component.getLabel().equals(LABEL_TEXT_SEQUENCE_DEFEND)){
						return sequenceDefendName != null ? sequenceDefendName : "";
					}else if(component.getLabel().equals(LABEL_TEXT_LEGION_ATTACK)){
						return legionBattleGroups[0] != null ? legionBattleGroups[0].getLegionName() : "";
					}else if(component.getLabel().equals(LABEL_TEXT_LEGION_DEFEND)){
						return legionBattleGroups[1] != null ? legionBattleGroups[1].getLegionName() : "";
					}
					return "";
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_SEQUENCE_ATTACK)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_SEQUENCE_DEFEND)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEGION_ATTACK)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEGION_DEFEND)).setModel(textModel);
			
			rootComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the list's content width.
			rootComponent.setAllWidth(width);
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}


	public void paint(Graphics g, int x, int y, boolean selected) {
		// Draws the root with its top-left corner at (x, y) by subtracting its own layout offset.
		rootComponent.paint(g, x - rootComponent.getX(), y - rootComponent.getY());
	}
	
	public int getHeight(){
		return rootComponent.getHeight();
	}
	
}
