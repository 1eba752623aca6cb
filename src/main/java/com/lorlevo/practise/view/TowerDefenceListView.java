/*
 * Shows a tower stage's details: the stage and mission names, up to three drop rewards, a
 * scrolling list of defending heroes, and up to two players whose battle reports can be replayed.
 * init builds one DefenceHeroRowView per hero and a three-slot reward text array, then registers
 * this view as the text and list model, so getText, getRowNum, getRowHeight and paintListContent
 * all read that prepared state. A report button shows a LoadingView and requests the report
 * content, and the registered handler later opens an error dialog or a BattleFieldView. The
 * challenge button swaps this view for hero selection on a TowerMission. The handler is registered
 * in init and removed in release.
 */
package com.lorlevo.practise.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.TowerNpc;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.object.mission.TowerMission;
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

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class TowerDefenceListView extends DefaultView implements TextModel,ListModel{
	
	/**
	 * Three fixed reward slots, filled with items first and then equips; a slot left unfilled
	 * stays null, and getText returns that null for its label.
	 */
	private String[] items;
	private ListComponent listCom;
	/**
	 * One row per hero, in the same order as heros; the list component asks for rows by index.
	 */
	private DefenceHeroRowView[] rows;
	
	/**
	 * These labels must match the component labels in the layout file, because touchAction and
	 * getText pick a component by comparing its label with them.
	 */
	private final String LABEL_TEXT_EXER_NAME="关卡名";
	private final String LABEL_TEXT_HERO_NAME="部队名";
	private final String LABEL_TEXT_ITEM_1="道具1";
	private final String LABEL_TEXT_ITEM_2="道具2";
	private final String LABEL_TEXT_ITEM_3="道具3";
	private final String LABEL_LIST="列表";
	private final String LABEL_TEXT_REPORT_NAME_1="通关玩家1";
	private final String LABEL_TEXT_REPORT_BUTTON_1="攻略1";
	private final String LABEL_TEXT_REPORT_NAME_2="通关玩家2";
	private final String LABEL_TEXT_REPORT_BUTTON_2="攻略2";
	private final String LABEL_BUTTON_CHANLENGE="挑战";
	private final String LABEL_BUTTON_CLOSE="关闭";
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onBattleGetReportContentRes(
				BattleReportResponse res) {
			// Removes whatever view is on top, normally the LoadingView pushed by touchAction,
			// before showing the result in its place.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()!=1){
				getParent().addView(new InfoDialogView(res.get_errorMsg()));	
			}else{
				// Joins the content pieces in array order, so pieces "ab" and "cd" become "abcd"
				// for the battle field view.
				StringBuffer buffer = new StringBuffer();
				for(int i = 0;i<res.getContents().length;i++){					
					buffer.append(res.getContents()[i]);
				}
				getParent().addView(new BattleFieldView(buffer.toString(),true));
			}
		};
	};
	
	private TowerNpc towerNpc;
	private SimpleHeroBean[] heros;
	private PlayerReportBean[] reports;
	private boolean showReplay;
	public TowerDefenceListView(TowerNpc towerNpc,SimpleHeroBean[] heros,PlayerReportBean[] reports,
			boolean showReplay){
		super("tower_defence_list.bin");
		this.towerNpc = towerNpc;
		this.heros = heros;
		this.reports = reports;
		this.showReplay = showReplay;
	}
	
	/**
	 * Passes the pointer to the list first, with a (0,0) origin, so it can scroll and select; the
	 * superclass then handles the buttons.
	 */
	protected void pointerPressed(int x, int y){
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y){
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	protected void pointerDragged(int x, int y){
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof Component){
			Component com = (Component) obj;
			if(com.getLabel() == null) return;
			if(com.getLabel().equals(LABEL_BUTTON_CLOSE)){
				super.getParent().removeView(this);
			}else if(LABEL_TEXT_REPORT_BUTTON_1.equals(com.getLabel())){
				super.getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().battle_getReportContent(
						reports[0].getReportUrl());
			}else if(LABEL_TEXT_REPORT_BUTTON_2.equals(com.getLabel())){
				// With fewer than two reports the second button does nothing, and no loading view
				// is shown.
				if(reports == null || reports.length < 2) return;
				super.getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().battle_getReportContent(
						reports[1].getReportUrl());
			}else if(com.getLabel().equals(LABEL_BUTTON_CHANLENGE)){
				// Builds the mission from the last fief id held by FieldManager; this view is
				// removed before hero selection is added, so it is not left underneath.
				int fiefId = FieldManager.getInstance().getLastId();
				Mission mission = new TowerMission(fiefId,towerNpc,heros);
				getParent().removeView(this);
				getParent().addView(new HeroSelectListView(mission,showReplay));
			}
		}
	}
	
	
	protected void init(UI ui, Hashtable images, int w, int h) {
		EventHandlerManager.getInstance().addHandler(handler);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		// heros must be non-null here, since the row array is sized from it.
		rows = new DefenceHeroRowView[heros.length];
		for(int i = 0;i<rows.length;i++){
			rows[i] = new DefenceHeroRowView(heros[i]);
			rows[i].init(images, listCom.getContentWidth());
		}
		// Example: two drop items and two equips give two item texts and one equip text, and the
		// second equip is dropped; each text is name, "x", count, so a count of 5 gives "namex5".
		items = new String[3];
		int temp = 0;
		PlayerItem[] tempItems = towerNpc.getDrop().getItems();
		for(int i = 0;tempItems!=null && i<tempItems.length;i++){
			ItemType type = ItemTypeManager.getInstance().getType(tempItems[i].getItemId());
			items[temp++] = new StringBuffer().append(type.getName()).append("x").
				append(tempItems[i].getCount()).toString();
			if(temp>=items.length)break;
		}
		
		KeyValueBean[] equips = towerNpc.getDrop().getEquips();
		// temp is checked in the loop condition too, so equips are skipped entirely when items
		// already filled all three slots.
		for(int i =0;equips!=null && i<equips.length && temp<items.length;i++){
			EquipType type = EquipManager.getInstance().getType(equips[i].getId());
			items[temp++] = new StringBuffer().append(type.getBean().getName()).append("x").
				append(equips[i].getValue()).toString();
			if(temp>=items.length)break;
		}
		
		// No reports hide only the first name, and the second name gets no model; one report binds
		// the first and hides the second; two or more bind both.
		if(reports == null || reports.length< 1){
			ui.getComponent(LABEL_TEXT_REPORT_NAME_1).setVisiable(false);
		}else if(reports.length<2){
			((TextComponent) ui.getComponent(LABEL_TEXT_REPORT_NAME_1)).setModel(this);
			ui.getComponent(LABEL_TEXT_REPORT_NAME_2).setVisiable(false);
		}else{
			((TextComponent) ui.getComponent(LABEL_TEXT_REPORT_NAME_1)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_REPORT_NAME_2)).setModel(this);
		}
		
		((TextComponent) ui.getComponent(LABEL_TEXT_EXER_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_HERO_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_1)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_3)).setModel(this);
		listCom.setModel(this);
	}

	protected void release() {
		// Unregistering stops this closed view from receiving report responses.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public int getRowHeight(ListComponent component, int rowNum) {
		// Heights come from each hero row, so rows may differ in height.
		return rows[rowNum].getHeight();
	}

	public int getRowNum(ListComponent component) {
		return rows.length;
	}

	public void paintListContent(ListComponent component, Graphics g, 
			int index, boolean focus, int x, int y, int width, int height) {
		rows[index].paint(g, x, y, focus);
	}

	public String getText(TextComponent component) {
		// Compares the label against each known label in turn and returns null for any other; the
		// report names are read only from components that init bound, and it binds them only when
		// enough reports exist.
		return component.getLabel().equals(LABEL_TEXT_EXER_NAME)?
				towerNpc.getName():component.getLabel().equals(LABEL_TEXT_HERO_NAME)?
				towerNpc.getMissionName():component.getLabel().equals(LABEL_TEXT_ITEM_1)?
				items[0]:component.getLabel().equals(LABEL_TEXT_ITEM_2)?
				items[1]:component.getLabel().equals(LABEL_TEXT_ITEM_3)?
				items[2]:component.getLabel().equals(LABEL_TEXT_REPORT_NAME_1)?
				reports[0].getName():component.getLabel().equals(LABEL_TEXT_REPORT_NAME_2)?
				reports[1].getName():null;
	}
}
