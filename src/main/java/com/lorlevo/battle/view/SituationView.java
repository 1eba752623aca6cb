/*
 * Shows the battle situation tab as one scrolling list. Its rows come from BattleSituationManager
 * in a fixed order: alarm stations, then marches, then defended armies, each wrapped in its own
 * SituationRow subclass. The view acts as its own list and tab model, and the rows call back into
 * it to join a station, recall or speed up a march, or look up a march's heroes. Server pushes
 * about stations or marches rebuild the whole row array, and replies to recall and speed-up
 * requests replace the loading view with an info dialog. init registers the event handler and
 * release unregisters it.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.AlarmStationUpdate;
import com.common.events.MarchUpdate;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.MarchBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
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

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SituationView extends DefaultView implements ListModel, TabModel,BattleSituationJoinModel, MilitarySituationModel{
	/**
	 * This view is tab 0, and getSelectedIndex reports the same index.
	 */
	public static final int TAB_INDEX = 0;
	private ListComponent listCom;
	private SituationRow[] rows;
	private String recallConfirm;
	private String recallSuccess;	
	private String LABEL_TAB = "标签";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_CLOSE = "关闭";

	public SituationView() {
		super("battle_situation.bin");
	}	
	private void initList() {		
		BattleStationBean[] stations = BattleSituationManager.getInstance().getAlarmStationBean();
		// A null array counts as empty.
		int stationLength=stations==null?0:stations.length;		
		MarchBean[] militarys=BattleSituationManager.getInstance().getMilitarySituation();	
		int militarysLength=militarys==null?0:militarys.length;
		MarchBean[] defends=BattleSituationManager.getInstance().getArmyDefendedData();
		int defendsLength=defends==null?0:defends.length;
		// Rows share one array, placed by offset. With 2 stations, 3 marches and 1 defended army,
		// the stations take indices 0-1, the marches 2-4 and the defended army 5.
		this.rows = new SituationRow[stationLength+militarysLength+defendsLength];
		int i;
		for (i = 0; i < stationLength; i++) {
			this.rows[i] = new BattleStationRowView(stations[i],this);
			// Each row is sized to the list's content width, so listCom must be set before the
			// first call.
			this.rows[i].init(getImages(), listCom.getContentWidth());
		}
		for (i=0;i<militarysLength;i++){
			this.rows[stationLength+i]=new MilitarySituationRowView(this,militarys[i]);
			this.rows[stationLength+i].init(getImages(),listCom.getContentWidth());
		}
		int len=stationLength+militarysLength;
		for (i=0;i<defendsLength;i++){
			this.rows[len+i]=new ArmyDefendedRowView(this, defends[i]);
			this.rows[len+i].init(this.getImages(), listCom.getContentWidth());
		}
	}
	private ClientEventHandler handler=new ClientEventHandler(){
		// Both updates rebuild every row from the manager and reset the list, discarding the old
		// rows.
		public void onAlarmStationUpdate(AlarmStationUpdate noti) {
			initList();
			listCom.reset();
		}
		public void onMarchUpdate(MarchUpdate noti){			
			initList();
			listCom.reset();			
		}			
		@Override
		public void onHeroCallBackMarchRes(CommonResponse res) {			
			// Removes the current top view, which is the LoadingView pushed when the request was
			// sent, before showing the outcome. A get_ok of 1 means success; any other value shows
			// the server's error message.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok()==1) {				
				getParent().addView(new InfoDialogView(recallSuccess));								
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}	
		@Override
		public void onHeroSpeedUpMarchRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() ==1) {								
				getParent().addView(new InfoDialogView("行军加速成功"));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}		
	};

	/**
	 * The close button removes this view; tapping a tab asks BattleSituationViewManager to open
	 * the view for that tab index.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {				
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					this.getParent().removeView(this);
				}
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			int index = tab.getIndex();
			BattleSituationViewManager.getInstance().open(this.getParent(),this, index);
		}
	}

	protected void init(UI ui,Hashtable images, int width, int height) {
		// Registered here and removed in release, so events stop rebuilding rows once the view is
		// gone.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		initList();
		try {
			// If the properties fail to load, the recall texts stay null and only the stack trace
			// is printed.
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-battle.properties", "utf-8");
			recallConfirm = properties.getProperties("battle_situation.部队召回确认");
			recallSuccess = properties.getProperties("battle_situation.召回成功");			
		} catch (IOException e) {
			e.printStackTrace();
		}
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
	}

	public int getRowHeight(ListComponent com, int index) {
		// An empty list reports a height of 0 instead of indexing into an empty array.
		if (rows == null || rows.length <= 0) {
			return 0;
		}
		return rows[index].getHeight();
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent com, Graphics g, int index,boolean isTouch, int x, int y, int width, int height) {
		if (rows != null) {
			rows[index].paint(g, x, y, isTouch);
			// Each painted row runs refreshTime right after drawing, so it is refreshed once per
			// paint of that row.
			this.rows[index].refreshTime();
		}		
	}	
	protected void pointerPressed(int x,int y){
		// Pointer events go to the list with a zero origin so it can scroll, and then to the
		// default handling.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x,int y){		
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	protected void pressOn(Object obj) {
		// The row index is checked against the current array, which updates can rebuild at any
		// time.
		if (rows != null && obj instanceof Row) {
			Row row = (Row) obj;
			if (row.getIndex() < rows.length) {
				this.rows[row.getIndex()].pointerPressed(row.getX(),row.getY());
			}
		}
		super.pressOn(obj);
	}
	protected void pointerDragged(int x,int y){		
		listCom.pointerDragged(0, 0, x, y);			
		super.pointerDragged(x, y);
	}	
	protected void releaseFrom(Object obj) {
		if (rows != null && obj instanceof Row) {
			Row row = (Row) obj;
			if (row.getIndex() < rows.length) {
				this.rows[row.getIndex()].pointerReleased(row.getX(),row.getY());
			}
		}
		super.releaseFrom(obj);
	}
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	public int getSelectedIndex(TabComponent tab) {
		return 0;
	}

	public int getTabNum(TabComponent tab) {
		// Tab count and names come from BattleSituationViewManager.
		return BattleSituationViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent com, int index) {
		return BattleSituationViewManager.getInstance().getTabNames()[index];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent compoent, Graphics g,int index, int x, int y, int width, int height) {

	}
	public void join(BattleStationBean battleStation) {		
		getParent().addView(new BattleSituationChooseView(battleStation));
	}
	public void remove(BattleStationBean battleStation) {		
	}
	public void recall(final MarchBean march) {
		this.getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
			// Confirming shows a loading view and sends the recall with the march's starting fief
			// and id; the reply arrives in onHeroCallBackMarchRes.
			public void confirmAction(ConfirmDialogView dialog) {				
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_callBackMarch(march.getStartFief().getFiefId(),march.getId());
			}
			public String getTip() {				
				return recallConfirm;
			}
		}));		
	}
	@Override
	public void lookup(MarchBean march) {
		// Opens the garrison list of the heroes in the march.
		getParent().addView(new ArmyGarrisonListView("march_army.bin", march.getHeroes()));
	}
	@Override
	public void speed(final MarchBean march) {		
		// Lists the march speed-up items. Choosing one closes the list, shows a loading view and
		// sends the item id with the march; the reply arrives in onHeroSpeedUpMarchRes.
		getParent().addView(new ItemListView(ItemTypeManager.getInstance().getMarchSpeedupItems()){
			public void action(ItemType type) {
				getParent().removeView(this);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_speedUpMarch(march.getStartFief().getFiefId(),march.getId(),type.getItemId());
			}
		});
	}		
}
