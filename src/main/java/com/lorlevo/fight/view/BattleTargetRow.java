/*
 * Builds one cell of the battle target grid for a numeric target id and draws it on demand. The
 * constructor resolves the id and its required level; init must run next, loading the row layout
 * and binding text models to one of two layouts, picked by comparing the player's level with that
 * requirement. Those models answer by component label and read the title and remaining-count
 * fields that init fills first. paint then draws whichever layout init chose and toggles its
 * cover's focus state.
 */
package com.lorlevo.fight.view;

import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.field.object.FightInfo;
import com.lorlevo.player.Player;
import com.lorlevo.practise.object.PractiseManager;
import com.lorlevo.sweep.object.SweepManager;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleTargetRow {
	
	private Component cover;
	private UI ui;
	private int battleTargetId;
	private int needLevel;//要求等级才能进入
	
	/**
	 * @param battleTargetId 战斗目标编号
	 */
	public BattleTargetRow(String battleTargetId){
		// Integer.parseInt throws NumberFormatException on a non-numeric id, so a malformed id
		// fails construction before any UI work.
		this.battleTargetId = Integer.parseInt(battleTargetId);
		// Read once here and reused both by init and by the grid's click check through
		// getBattleTargetLevel.
		this.needLevel = FightInfo.getInstance().getBattleTargetLevel(this.battleTargetId);
	}
	
	private final String LABEL_FULFILL_COM = "达标行";
	private String LABEL_FULFILL_COM_COVER = "达标面";//完成图片
	private final String LABEL_FULFILL_CLIP_ICON = "达标图标";
	private String LABEL_TEXT_FULFILL_TITLE = "达标标题";
	private String LABEL_TEXT_BATTLE_TIME = "剩余次数";
	private String LABEL_TEXT_FULFILL_DESC = "出征说明";
	private String LABEL_TEXT_AWARD = "奖励";
	/**
	 * Root component of whichever layout init picks; paint draws only this one.
	 */
	private Component com_2;
	
	private final String LABEL_DEFICIENCY_COM = "未达标行";
	private final String LABEL_DEFICIENCY_CLIP_ICON = "未达标图标";
	private String LABEL_TEXT_DEFICIENCY_TITLE = "未达标标题";
	private String LABEL_TEXT_DEFICIENCY_PROMPT = "未达标提示";
	private String LABEL_DEFICIENCY_COM_COVER = "未达标面";//未完成图片
	
	public void init(final Hashtable images, int width, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "battle_target_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// Both fields must be set before the models below are created, since the anonymous
			// models read them through the enclosing instance at paint time.
			battleTargetTitle = FightInfo.getInstance().getBattleTargetTitle(battleTargetId);
			// Holds the raw template from FightInfo; getBattleTime later rewrites it in place, so
			// this call must come first.
			battleRemainTime = FightInfo.getInstance().getBattleRemainTime();
			
			// Strictly greater means an equal level counts as met: with needLevel 20, a level 19
			// player gets the locked layout and a level 20 player the full one.
			if(needLevel > Player.getInstance().getBean().getLevel()){
				//未达标 直接显示提示
				if(!GameMIDlet.isMinMachineType){
					IconUtil.setToPaint(images, ui, LABEL_DEFICIENCY_CLIP_ICON, FightInfo.getInstance().getBattleTargetIcon(battleTargetId), listener);
				}
				final String openPrompt = FightInfo.getInstance().getBattleTargetTip(battleTargetId);
				// One model serves both text components and picks its answer by label; any other
				// label yields an empty string.
				TextModel textModel = new TextModel() {
					public String getText(TextComponent com) {
						if(com.getLabel().equals(LABEL_TEXT_DEFICIENCY_TITLE)){
							return battleTargetTitle;
						}else if(com.getLabel().equals(LABEL_TEXT_DEFICIENCY_PROMPT)){
							return openPrompt;
						}else{
							return "";
						}
					}
				};
				
				((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_TITLE)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_PROMPT)).setModel(textModel);
				
				// cover is only used for its focus state in paint; com_2 is the part actually
				// drawn.
				cover = ui.getComponent(LABEL_DEFICIENCY_COM_COVER);
				com_2 = ui.getComponent(LABEL_DEFICIENCY_COM);
				// Stretches the row to the grid cell width passed in by the caller.
				com_2.setAllWidth(width);
			}else{
				getBattleTime();
//				设置战斗提示信息
				if(!GameMIDlet.isMinMachineType){
					IconUtil.setToPaint(images, ui, LABEL_FULFILL_CLIP_ICON, FightInfo.getInstance().getBattleTargetIcon(battleTargetId), listener);
				}
			
				final String battleTargetDesc = FightInfo.getInstance().getBattleTargetDesc(battleTargetId);
				final String battleAward = FightInfo.getInstance().getBattleTargetAward(battleTargetId);
				TextModel textModel = new TextModel() {
					public String getText(TextComponent com) {
						if(com.getLabel().equals(LABEL_TEXT_FULFILL_TITLE)){
							return battleTargetTitle;
						}else if(com.getLabel().equals(LABEL_TEXT_BATTLE_TIME)){
							return battleRemainTime;
						}else if(com.getLabel().equals(LABEL_TEXT_AWARD)){
							return battleAward;
						}else{
							return "";
						}
					}
				};
				
				((TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_TITLE)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_BATTLE_TIME)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_AWARD)).setModel(textModel);
				
				
				// The description goes through a text field component, so it needs a
				// TextFieldModel rather than the TextModel used for the other labels.
				TextFieldModel textFieldModel = new TextFieldModel() {
					
					public String getContent(TextFieldComponent com) {
						if(com.getLabel().equals(LABEL_TEXT_FULFILL_DESC)){
							return battleTargetDesc;
						}else{
							return "";
						}
					}
				};
				
				((TextFieldComponent)ui.getComponent(LABEL_TEXT_FULFILL_DESC)).setModel(textFieldModel);
				
				cover = ui.getComponent(LABEL_FULFILL_COM_COVER);
				com_2 = ui.getComponent(LABEL_FULFILL_COM);
				com_2.setAllWidth(width);
				
			}
				
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Only the fulfilled branch runs getBattleTime, so in the locked layout this keeps the
	 * unformatted template, which that layout never shows.
	 */
	private String battleRemainTime;
	private String battleTargetTitle;
	
	private void getBattleTime() {
		// Ids 1 and 2 fill the "${time}" placeholder with the practice or sweep remaining count,
		// e.g. a remaining count of 3 replaces the placeholder with "3"; any other id clears the
		// text.
		switch (battleTargetId) {
		case 1:
			//练兵
			battleRemainTime = TextUtil.replace(battleRemainTime, "${time}",String.valueOf(PractiseManager.getInstance().getPlayerBean().getRemain()));
			break;
		case 2:
			//扫荡
			battleRemainTime = TextUtil.replace(battleRemainTime, "${time}",String.valueOf(SweepManager.getInstance().getBean().getRemains()));
			break;

		default:
			battleRemainTime = "";
			break;
		}
	}
	public int getBattleTargetId(){
		return battleTargetId;
	}

	public int getBattleTargetLevel(){
		return needLevel;
	}
	
	/**
	 * Relies on init having set cover and com_2; the focused flag comes from the grid for the
	 * current cell.
	 */
	public void paint(Graphics g, int x, int y, boolean focused) {
		if(focused){
			cover.getFocused();
		}else{
			cover.loseFocused();
		}

		// Subtracts the component's own stored position from the cell coordinates, so the row
		// lands at the cell origin wherever it sits in the layout file.
		com_2.paint(g, x - com_2.getX(), y- com_2.getY());
	}
}
