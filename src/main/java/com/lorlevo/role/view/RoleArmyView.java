/*
 * Shows the army tab of the role screen: a list of the player's fiefs as RoleResourceRowView rows,
 * plus hero, captive, troop and wounded counts for the selected fief. The constructor fetches the
 * fiefs from FieldManager. init binds this view as both list and text model, builds the rows, and
 * selects the first fief. Counts are computed only in setSelection, when a different row is
 * chosen; getText merely formats the cached values. Each view button opens the heroes view for the
 * selected fief with its own mode number.
 */
package com.lorlevo.role.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.PlayerTroop;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.view.HeroViewManager;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class RoleArmyView extends RoleView implements TextModel, ListModel{

	/**
	 * RoleViewManager uses this as a switch case label, so it must remain a compile-time constant.
	 */
	public static final int TAB_INDEX = 3;
	
	private final String LABEL_LIST = "列表";
	private String LABEL_TEXT_HERO = "将领";
	private String LABEL_BUTTON_HERO = "查看将领";
	private String LABEL_TEXT_CAPTURE = "俘虏";
	private String LABEL_BUTTON_CAPTURE = "查看俘虏";
	private String LABEL_TEXT_TROOP = "兵力";
	private String LABEL_BUTTON_TROOP = "查看兵力";
	private String LABEL_TEXT_INJURE = "伤兵";
	private String LABEL_BUTTON_INJURE = "查看伤兵";
	
	private FiefDataBean[] fiefBeans;
	private RoleResourceRowView[] rows;
	
	private ListComponent listCom;
	
	private FiefDataBean selectionFiefBean;
	private FiefDataBean fiefBean;
	/**
	 * Starts at 0 to match the initial selection of fiefBeans[0], so tapping the first row does
	 * not recompute.
	 */
	private int rowIndex;
	/**
	 * One height is shared by all rows: the last built row's height wins, so rows are assumed to
	 * be equally tall.
	 */
	private int rowHeight;
	private int heroCount;
	private int captureCount;
	private int troopCount;
	private int injureCount;
	
	
	public RoleArmyView(){
		super("role_army.bin", TAB_INDEX);
		fiefBeans = FieldManager.getInstance().getFields();
		fiefBean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
	}
	
	protected void init(UI ui, Hashtable images, int wordWidth, int wordHeight) {
		super.init(ui, images, wordWidth, wordHeight);
		
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_HERO)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CAPTURE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_INJURE)).setModel(this);
		
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		// listCom must be assigned before this call, because the rows read its content width.
		setResourceList();
		
		// With no fiefs, selectionFiefBean stays null, and getText falls through to the base class
		// for every label.
		if(fiefBeans!=null&&fiefBeans.length>0){
			setSelection(fiefBeans[0]);
		}
	}
	
	private void setResourceList(){
		if(fiefBeans!=null){
			// One row per fief, indexed the same way as fiefBeans, so a list row index can pick
			// its fief directly.
			rows = new RoleResourceRowView[fiefBeans.length];
			for(int i = 0; i < fiefBeans.length; i++){
				rows[i] = new RoleResourceRowView(fiefBeans[i], TAB_INDEX);
				rows[i].init(getImages(), listCom.getContentWidth(), roleProperties, this);
				rowHeight = rows[i].getHeight();
			}
		}else{
			rows = null;
			selectionFiefBean = null;
		}
	}
	
	private void setSelection(FiefDataBean bean){
		selectionFiefBean = bean;
		
		if(selectionFiefBean!=null){
			// getHeroCount sets heroCount and captureCount itself instead of returning a value.
			getHeroCount();
			troopCount = getPlayerTroop();
			injureCount = getInjureTroop();
		}else{
			// -1 marks "no value"; getText renders negative counts as an empty string.
			captureCount = -1;
			heroCount = -1;
			troopCount = -1;
			injureCount = -1;
		}
	}
	
	private void getHeroCount(){
		HeroBean[] heros = selectionFiefBean.getHeros();
		captureCount = 0;
		heroCount = 0;
		if(heros!=null){
			for( int i = 0 ; i < heros.length ; ++i ){
				// Heroes with status 5 are counted as captives and all others as heroes; for
				// example, statuses {1, 5, 2} give heroCount 2 and captureCount 1.
				if( heros[i].getStatus() == 5 )
					captureCount++;
				else
					heroCount++;
			}
		}
	}
	
	private int getPlayerTroop(){
		int troopCount = 0;
		PlayerTroop[] playerTroops = selectionFiefBean.getPlayerTroops();
		if(playerTroops!=null){
			for( int i = 0 ; i < playerTroops.length ; ++i ){
				// Sums getCount over every troop entry; a null array yields 0.
				troopCount+=playerTroops[i].getCount();
			}
		}
		return troopCount;
	}
	
	private int getInjureTroop(){
		int injureCount = 0;
		PlayerTroop[] injureTroops = selectionFiefBean.getInjureTroops();
		if(injureTroops!=null){
			for( int i = 0 ; i < injureTroops.length ; ++i ){
				injureCount+=injureTroops[i].getCount();
			}
		}
		return injureCount;
	}
	
	private int getGarrisonCount(){
		int garrisonCount = 0;
		MarchBean[] marches = BattleSituationManager.getInstance().getArmyDefendedData();
		if(marches!=null){
			garrisonCount = marches.length;
		}
		return garrisonCount;
	}
	
	protected void touchAction(Object obj) {
		// The base class handles its own touch actions first, then this tab's buttons and rows are
		// checked.
		super.touchAction(obj);
		
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel()!=null){
				if(button.getLabel().equals(LABEL_BUTTON_HERO)){
					if(selectionFiefBean!=null){
						// Each button passes its own mode number (0, 3, 4 or 5) with the selected
						// fief; nothing opens when no fief is selected.
						HeroViewManager.getInstance()
						.openHerosView(selectionFiefBean, this.getParent(), 0);
					}
				}else if(button.getLabel().equals(LABEL_BUTTON_CAPTURE)){
					if(selectionFiefBean!=null){
						HeroViewManager.getInstance()
						.openHerosView(selectionFiefBean, this.getParent(), 3);
					}
				}else if(button.getLabel().equals(LABEL_BUTTON_TROOP)){
					if(selectionFiefBean!=null){
						HeroViewManager.getInstance()
						.openHerosView(selectionFiefBean, this.getParent(), 4);
					}
				}else if(button.getLabel().equals(LABEL_BUTTON_INJURE)){
					if(selectionFiefBean!=null){
						HeroViewManager.getInstance()
						.openHerosView(selectionFiefBean, this.getParent(), 5);
					}
				}
			}
		}else if(obj instanceof Row){
			Row row = (Row)obj;
			// Counts are recomputed only when a different row is touched, and only if that index
			// falls within fiefBeans.
			if(rowIndex!=row.getIndex()){
				if(fiefBeans!=null&&row.getIndex()<fiefBeans.length){
					rowIndex = row.getIndex();
					setSelection(fiefBeans[row.getIndex()]);
				}
			}
		}
	}
	
	public String getText(TextComponent com) {
		if(selectionFiefBean!=null){
			if(com.getLabel().equals(LABEL_TEXT_HERO)){
				return heroCount<0?"":String.valueOf(heroCount);
			}else if(com.getLabel().equals(LABEL_TEXT_CAPTURE)){
				return captureCount<0?"":String.valueOf(captureCount);
			}else if(com.getLabel().equals(LABEL_TEXT_TROOP)){
				return troopCount<0?"":String.valueOf(troopCount);
			}else if(com.getLabel().equals(LABEL_TEXT_INJURE)){
				return injureCount<0?"":String.valueOf(injureCount);
			}
		}
		// Unmatched labels, and every label when no fief is selected, fall back to RoleView's
		// text.
		return super.getText(com);
	}
	
	protected void pointerPressed(int x, int y) {
		// The list handles the pointer with zero offset before the base view does.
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

	public int getRowHeight(ListComponent component, int rowIndex) {
		// Returns the shared height whatever rowIndex is asked for.
		return rowHeight;
	}

	public int getRowNum(ListComponent component) {
		return rows!=null?rows.length:0;
	}

	public void paintListContent(ListComponent component, Graphics g,
			int index, boolean isFocus, int x, int y, int w, int h) {
		
		if(rows!=null&&rows.length>0){
			// index must fall within rows; the list takes its count from getRowNum.
			rows[index].paint(g, x, y, isFocus);
		}
	}
}
