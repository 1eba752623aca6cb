/*
 * Shows one exercise level: its name and mission name, up to three drop entries, a scrolling list
 * of defending hero rows and up to two report links. The view serves as text model for its labels
 * and as list model for the hero rows. Challenge builds an ExerMission from the last fief id and
 * swaps this view for hero selection. A report button shows a loading view and requests the report
 * content. The response handler, registered in init and removed in release, then replaces the top
 * view with a battle field or an error dialog.
 */
package com.lorlevo.practise.view;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.valueObject.ExerBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.ExerMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.DefenceHeroRowView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;

public class PractiseDefenceView extends DefaultView implements TextModel, ListModel{

	/**
	 * Holds one row per hero, built in init and indexed by list row.
	 */
	private ListComponent listCom;
	private DefenceHeroRowView[] rows;
	/**
	 * Holds three display slots for drop entries, formatted as name x count; slots left unfilled
	 * stay null.
	 */
	private String[] items;
	
	private final String LABEL_TEXT_EXER_NAME = "关卡名";
	private final String LABEL_TEXT_HERO_NAME = "部队名";
	private final String LABEL_TEXT_ITEM_1 ="道具1";
	private final String LABEL_TEXT_ITEM_2 ="道具2";
	private final String LABEL_TEXT_ITEM_3 ="道具3";
	
	private final String LABEL_LIST ="列表";
	private final String LABEL_BUTTON_CHANLENGE = "挑战";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private final String LABEL_TEXT_REPORT_NAME_1 = "通关玩家1";
	private final String LABEL_TEXT_REPORT_BUTTON_1 = "攻略1";
	private final String LABEL_TEXT_REPORT_NAME_2 = "通关玩家2";
	private final String LABEL_TEXT_REPORT_BUTTON_2 = "攻略2";
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onBattleGetReportContentRes(BattleReportResponse res) {
			// Removes the view on top, which is the loading view pushed before the request.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()== 1){
				// The report arrives in pieces that are joined in order before replay.
				StringBuffer buffer = new StringBuffer();
				for(int i=0; i<res.getContents().length; i++){
					buffer.append(res.getContents()[i]);
				}
				getParent().addView(new BattleFieldView(buffer.toString(), true));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	
	private ExerBean bean;
	private SimpleHeroBean[] heros;
	private PlayerReportBean[] reports;

	public PractiseDefenceView(ExerBean bean, SimpleHeroBean[] heros, PlayerReportBean[] reports) {
		super("practise_defence.bin");
		this.bean = bean;
		this.heros = heros;
		this.reports = reports;
	}
	
	protected void pointerPressed(int x, int y) {
		// The list gets each pointer event first, with a zero origin, and then the base view
		// handles it.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void touchAction(Object obj) {
		if(obj instanceof Component){
			Component com = (Component)obj;
			if(com.getLabel()!=null){
				if(com.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(com.getLabel().equals(LABEL_BUTTON_CHANLENGE)){
					int fiefId = FieldManager.getInstance().getLastId();// last fief id
					Mission mission = new ExerMission(fiefId, bean, heros);
					// This view is removed before hero selection is pushed, so closing that screen
					// does not return here.
					getParent().removeView(this);
					getParent().addView(new HeroSelectListView(mission));
				}else if(LABEL_TEXT_REPORT_BUTTON_1.equals(com.getLabel()) && reports != null && reports.length > 0){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().battle_getReportContent(reports[0].getReportUrl());
				}else if(LABEL_TEXT_REPORT_BUTTON_2.equals(com.getLabel()) && reports != null && reports.length > 1){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().battle_getReportContent(reports[1].getReportUrl());
				}
			}
		}
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		// Rows follow hero order and are sized to the list's content width.
		rows = new DefenceHeroRowView[heros.length];
		for(int i=0; i< rows.length; i++){
			rows[i] = new DefenceHeroRowView(heros[i]);
			rows[i].init(images, listCom.getContentWidth());
		}
		
		// Drop items fill the slots first, then equipment fills any free ones: 2 items and 3
		// equips give two item entries and the first equip in slot 3.
		items = new String[3];
		int index = 0;
		PlayerItem[] tempItems = bean.getDrop().getItems();
		for(int i = 0; tempItems != null && i < tempItems.length; i++){
			ItemType type = ItemTypeManager.getInstance().getType(tempItems[i].getItemId());
			items[index++] = type.getName()+"x"+tempItems[i].getCount();
			if(index >= items.length){
				break;
			}
		}
		KeyValueBean[] equips = bean.getDrop().getEquips();
		// The equipment loop only runs while a slot is still free, so items may already have
		// filled all three slots.
		for(int i = 0; equips != null && index < items.length && i < equips.length; i++){
			EquipType type = EquipManager.getInstance().getType(equips[i].getId());
			items[index++] = type.getBean().getName()+"x"+equips[i].getValue();
			if(index >= items.length){
				break;
			}
		}
		
		// With no reports only the first name is hidden. With one, the first name is bound and the
		// second hidden. With two or more, both are bound.
		if(this.reports==null || this.reports.length < 1){
			ui.getComponent(LABEL_TEXT_REPORT_NAME_1).setVisiable(false);
		}else if(this.reports.length < 2){
			((TextComponent)ui.getComponent(LABEL_TEXT_REPORT_NAME_1)).setModel(this);
			ui.getComponent(LABEL_TEXT_REPORT_NAME_2).setVisiable(false);
		}else{

			((TextComponent)ui.getComponent(LABEL_TEXT_REPORT_NAME_1)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_REPORT_NAME_2)).setModel(this);
		}
		
		((TextComponent)ui.getComponent(LABEL_TEXT_EXER_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_HERO_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM_1)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM_2)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM_3)).setModel(this);
		// Binding the list last means its row methods only run once rows exist.
		listCom.setModel(this);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	/**
	 * Row heights come from each hero row view, so the row count equals the hero count.
	 */
	public int getRowHeight(ListComponent com, int row) {
		return rows[row].getHeight();
	}

	public int getRowNum(ListComponent com) {
		return rows.length;
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean curRow, int x, int y, int w, int h) {
		rows[row].paint(g, x, y, curRow);
	}

	public String getText(TextComponent com) {
		// Maps each label to its text; item slots can yield null, and any unmatched label yields
		// null.
		return com.getLabel().equals(LABEL_TEXT_EXER_NAME)?bean.getName():
			   com.getLabel().equals(LABEL_TEXT_HERO_NAME)?bean.getMissionName():
			   com.getLabel().equals(LABEL_TEXT_ITEM_1)?items[0]:
			   com.getLabel().equals(LABEL_TEXT_ITEM_2)?items[1]:
			   com.getLabel().equals(LABEL_TEXT_ITEM_3)?items[2]:
			   com.getLabel().equals(LABEL_TEXT_REPORT_NAME_1)?reports[0].getName():
			   com.getLabel().equals(LABEL_TEXT_REPORT_NAME_2)?reports[1].getName():
		  	   null;
	}

}
