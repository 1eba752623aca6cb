/*
 * Tab screen that lists garrisoned marches. It builds one ArmyDefendedRowView per MarchBean and
 * feeds the rows to a list component through the ListModel callbacks, while the TabModel callbacks
 * show the manager's tab names with this tab selected. init registers an event handler that
 * rebuilds rows on march updates and reports recall replies; release unregisters it. List touches
 * are forwarded to the row under the pointer. The rows call recall or lookup, which open either a
 * confirm dialog that sends the recall request or a hero list view.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.MarchUpdate;
import com.common.valueObject.MarchBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.role.view.ArmyGarrisonListView;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArmyDefendedView extends DefaultView implements ListModel,TabModel,MilitarySituationModel{

	/**
	 * Position of this view among the tabs, always reported as the selected tab.
	 */
	public final static int TAB_INDEX = 1;
	private ListComponent listCom;
	private String recallConfirm;
	private String recallSuccess;
	
	private ArmyDefendedRowView[] rows;
	private String LABEL_TAB = "标签";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onMarchUpdate(MarchUpdate event) {
			if(event != null ){
				// Reloads marches from the manager, rebuilds every row, then resets the list.
				marches = BattleSituationManager.getInstance().getArmyDefendedData();
				setMarchList();
				listCom.reset();
			}
		}

		public void onHeroCallBackMarchRes(CommonResponse res) {
			// Drops the current top view, then shows either the success text or the server's error
			// message.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1 ){
				getParent().addView(new InfoDialogView(recallSuccess));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	private MarchBean[] marches;
	private Properties properties;
	
	public ArmyDefendedView(MarchBean[] marches,Properties properties){
		super("battle_situation.bin");
		this.marches = marches;
		this.properties = properties;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler is added here and removed in release; listCom must be set before
		// setMarchList, which reads its content width.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = ((ListComponent)ui.getComponent(LABEL_LIST));
		recallConfirm = properties.getProperties("battle_situation.部队召回确认");
		recallSuccess = properties.getProperties("battle_situation.召回成功");
		setMarchList();
	}

	private void setMarchList(){
		if(marches != null){
			rows = new ArmyDefendedRowView[marches.length];
			for(int i = 0; i < marches.length; i++){
				rows[i] = new ArmyDefendedRowView(this,marches[i]);
				// Each row loads its own UI using this view's images and the list's content width.
				rows[i].init(getImages(),listCom.getContentWidth());
			}
		} else {
			rows = null;
		}
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = ((ButtonComponent)obj);
			if(button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		} else if(obj instanceof Tab){
			int index = ((Tab)obj).getIndex();
			// Switching tabs is handed to the manager with the chosen index.
			BattleSituationViewManager.getInstance().open(getParent(),this,index);
		}
	}

	public int getRowHeight(ListComponent com, int row) {
		// With no rows the height is 0; otherwise the row index is used unchecked.
		return rows!= null && rows.length > 0 ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean isFoucsed, int x, int y, int width, int height) {
		if(rows != null){
			rows[row].paint(g, x, y, isFoucsed);
		}
	}

	protected void pointerPressed(int x, int y) {
		// The list gets raw coordinates with a zero origin before the base class handles the
		// press.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x,y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0,0,x,y);
		super.pointerReleased(x,y);
	}

	protected void pressOn(Object obj) {
		if(rows != null ){
			if(obj instanceof Row){
				Row row = (Row)obj;
				// Presses on row indexes past the end of the array are ignored.
				if(row.getIndex() < rows.length){
					rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
				}
			}
		}
		super.pressOn(obj);
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x,y);
	}
	
	protected void releaseFrom(Object obj) {
		if(rows != null ){
			if(obj instanceof Row){
				Row row = (Row)obj;
				if(row.getIndex() < rows.length){
					rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
				}
			}
		}
		super.releaseFrom(obj);
	}
	
	protected void release() {
		super.release();
		// Unregistering stops march events from rebuilding rows once the view is gone.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	public int getSelectedIndex(TabComponent com) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent com) {
		return BattleSituationViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent com, int index) {
		return BattleSituationViewManager.getInstance().getTabNames()[index];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent com, Graphics g, int index,
			int x, int y, int width, int height) {
	}

	public void speed(MarchBean march){
		
	}
	
	public void recall(final MarchBean march){
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

			public String getTip() {
				return recallConfirm;
			}

			public void confirmAction(ConfirmDialogView view) {
				getParent().addView(new LoadingView());
				// Sends the recall with the march's starting fief id and march id; the reply
				// arrives in onHeroCallBackMarchRes.
				GameMIDlet.getGameNet().getFactory().hero_callBackMarch(march.getStartFief().getFiefId(), march.getId());
			}}));
		
	}
	
	public void lookup(MarchBean march){
		getParent().addView(new ArmyGarrisonListView("march_army.bin",march.getHeroes()));
	}
}
