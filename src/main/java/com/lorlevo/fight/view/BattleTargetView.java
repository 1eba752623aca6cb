/*
 * Shows every battle target from FightInfo as a BattleTargetRow in a paged grid, with this view
 * acting as both grid model and page model. init creates and initialises one row per id and works
 * out the page count; paintContent and touchAction map a grid cell to a row index with the same
 * page-major formula. A tap on an unlocked cell goes to function, which either opens a local view
 * directly or shows a loading view and sends a network request. The matching response arrives at
 * the handler registered in init and removed in release, which swaps the loading view for the
 * result list or an error dialog.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionBattleResponse;
import com.common.controller.map.CitysResponse;
import com.common.controller.map.NationsResponse;
import com.common.valueObject.FiefDataBean;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.arena.object.ArenaViewManager;
import com.lorlevo.arena.object.ViewOpenCallback;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.field.object.FightInfo;
import com.lorlevo.map.view.MapView;
import com.lorlevo.map.view.MapViewControl;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.practise.view.PractiseInfoView;
import com.lorlevo.sweep.view.SweepListView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleTargetView extends DefaultView implements GridModel, PageModel{


	/**
	 * These ids are compared against the ids returned by FightInfo; ids 1 and 2 also drive the
	 * remaining-count text in BattleTargetRow.
	 */
	public static final int JOIN_EXERCISE = 1;
	public static final int SWEEP_HEISTER = 2;
	public static final int PLUNDER_PLAYER = 3;
	public static final int PLUNDER_FIELD = 4;
	public static final int ATTACK_CITY = 5;
	public static final int DISPATCH_ARMY = 6;
	public static final int CAPTURE_TREASURE = 7;
	public static final int LEGION_WAR = 8;
	public static final int NATION_WAR = 9;
	public static final int ARENA= 10;
	
	private String LABEL_BUTTON_CLOSE = "关闭";
	private GridComponent gridCom;
	private BattleTargetRow[] rows;
	
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private int maxPage;
	
	private MapViewControl control;

	public BattleTargetView()
	{
		super("battle_target.bin");
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registered before any request can be sent from this view; release removes it.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			// If the properties file cannot be read, the message stays null and the dispatch
			// dialog gets null text.
			noDispatchFief = Properties.create(GameMIDlet.getLanguagePath() + "ui-fight.properties", "utf-8").getProperties("ui_fight.无可派遣封地");
		} catch (IOException e) {
			e.printStackTrace();
		}
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		
		String[] battleTargetIds = FightInfo.getInstance().getBattleTargetIds();
		rows = new BattleTargetRow[battleTargetIds.length];
		for(int i = 0;i<rows.length;i++){
			rows[i] = new BattleTargetRow(battleTargetIds[i]);
			// Each row is sized to one grid cell, and this view is passed in as the download
			// listener for its icon.
			rows[i].init(images,gridCom.getGridWidth(), this);
		}
		
		// Rounded-up division: a 2 by 3 grid holds 6 cells, so 10 rows give 10 / 6 = 1 with
		// remainder 4, hence 2 pages; no rows give 0 pages.
		int temp = gridCom.getColumn() * gridCom.getRow();
		maxPage = rows.length / temp;
		if((rows.length % temp) != 0){
			maxPage ++;
		}
		
		gridCom.setModel(this);
		
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
	}
	
	
	/**
	 * Each response callback first removes the current view, which takes off the LoadingView
	 * pushed by function before the request.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		//敌方郡列表返回 
		public void onMapEnemyNationsRes(NationsResponse res) {
			// On success a second removal also drops the view beneath, so the enemy list replaces
			// it; on error that view stays and the dialog goes on top.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new EnemyNationListView(res.getNations()));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		//敌方城列表返回
		public void onMapEnemyAroundCitysRes(CitysResponse res) {
			// Reuses an open MapView by going back to it; otherwise clears the whole stack and
			// builds a map at the last fief's coordinates, then stacks FindNextView over the map.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				View view = getParent().getView(MapView.class);
				if(view != null){
					control = (MapView)view;
					getParent().backToView(view);
				}else{
					FiefDataBean bean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
					getParent().removeAll();
					view = new MapView(bean,bean.getFief().getX(), bean.getFief().getY());
					control = (MapView)view;
					getParent().addView(view);
				}
				getParent().addView(new FindNextView(control, res.getCitys()));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		//军团战场列表返回
		public void onLegionBattlesPageRes(LegionBattleResponse res) {
			// Same pattern as the nation response: loading view off, then on success one more
			// removal before the legion battle list is pushed.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new LegionBattleView(res));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	
	protected void touchAction(Object source) {
		if (source instanceof ButtonComponent)
		{
			ButtonComponent com = (ButtonComponent)source;
			// Buttons without a label are ignored so the equals check below never runs on null.
			if (com.getLabel() == null)
				return;
			if (com.getLabel().equals(LABEL_BUTTON_CLOSE))
			{
				getParent().removeView(this);
			}
		}
		else if (source instanceof Grid)
		{
			Grid grid = (Grid)source;
			// Example: in a 2-column, 3-row grid, page 1, row 0, column 1 gives 2*3*1 + 2*0 + 1 =
			// 7.
			int index = getIndex(gridCom,grid.getColumn(), grid.getRow(), grid.getPage());
			// Empty cells on the last page and locked targets (required level above the player's)
			// are ignored, matching the locked layout the row shows.
			if(index < rows.length && rows[index].getBattleTargetLevel() <= Player.getInstance().getBean().getLevel()){
				action(index);
			}
		}
	}
	/**
	 * Both stay at -1 until pressOn records a pressed cell; the grid reads them through
	 * getSelectedRow and getSelectedColumn.
	 */
	protected int row = -1;
	protected int column = - 1;
	
	/**
	 * Checks only the bounds, not the level; touchAction checks the level before calling it.
	 */
	public void action(int index) {
		if(index < rows.length){
			int id = rows[index].getBattleTargetId();
			function(index,id);
		}
	}
	
	private String noDispatchFief;
	/**
	 * The index is passed on to BattleAdjustMenuView; the id selects what to open.
	 */
	private void function(int index, int id){
		if(id > 0){
			// Legion war skips the fief check; the arena uses fiefCanBattle(false) and every other
			// target fiefCanBattle(). When the check fails, the adjust menu opens instead and the
			// target is not entered.
			if(!(id == ARENA && FieldManager.getInstance().fiefCanBattle(false)) && !(id != ARENA && FieldManager.getInstance().fiefCanBattle()) && !(id == LEGION_WAR)){
				getParent().addView(new BattleAdjustMenuView(index));
				return;
			}
			switch (id) {
			case JOIN_EXERCISE://练兵
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new PractiseInfoView());
				break;
			case SWEEP_HEISTER://扫荡
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new SweepListView());
				break;
			case PLUNDER_PLAYER://掠夺玩家
				// The result comes back through onMapEnemyNationsRes, which removes this
				// LoadingView.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().map_enemyNations(FieldManager.getInstance().getLastId());
				break;
			case PLUNDER_FIELD://掠夺郡
				// Same map reuse as the city response, but FieldTargetView gets the map view
				// directly instead of waiting on a server reply.
				View view = getParent().getView(MapView.class);
				if(view != null){
					getParent().backToView(view);
					getParent().addView(new FieldTargetView((MapView)view));
				}else{
					FiefDataBean bean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
					getParent().removeAll();
					view = new MapView(bean,bean.getFief().getX(), bean.getFief().getY());
					getParent().addView(view);
					getParent().addView(new FieldTargetView((MapView)view));
				}
				
				break;
			case ATTACK_CITY://攻城
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().map_enemyAroundCitys(FieldManager.getInstance().getLastId());
				break;
			case DISPATCH_ARMY://派遣
				getParent().removeView(getParent().getCurrentView());
				// Dispatching needs at least two fiefs; with one or none, a dialog shows the
				// message loaded in init.
				if(FieldManager.getInstance().getFields() != null && FieldManager.getInstance().getFields().length > 1){
					getParent().addView(new DispatchHeroListView(FieldManager.getInstance().getDispatchFields()));
				}else{
					getParent().addView(new InfoDialogView(noDispatchFief));
				}
				break;
			case LEGION_WAR://军团战
				// Answered by onLegionBattlesPageRes.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().legion_battlesPage();
				break;
			case ARENA://竞技场
				getParent().removeView(getParent().getCurrentView());
				// The callback does nothing; opening the arena is left to ArenaViewManager.
				ArenaViewManager.getInstance().openArenaMainView(getParent(), new ViewOpenCallback() {
					
					public void viewOpened(View view) {
					}
				});
				break;
			default:
				break;
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		// The grid receives raw screen coordinates with a zero offset before the default handling
		// runs; the other pointer methods below follow the same order.
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	/**
	 * Records the pressed cell so the grid can highlight it through getSelectedRow and
	 * getSelectedColumn.
	 */
	protected void pressOn(Object source){
		super.pressOn(source);
		if (source instanceof Grid){
			Grid grid = (Grid)source;
			this.row = grid.getRow();
			this.column = grid.getColumn();
		}
	}
	
	/**
	 * Row-major within a page, pages laid end to end: cells per page times page, plus columns
	 * times row, plus column.
	 */
	private int getIndex(GridComponent grid, int column, int row, int page)
	{
		return grid.getColumn() * grid.getRow() * page + grid.getColumn() * row + column;
	}
	
	public int getMaxPage(GridComponent grid) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent grid) {
		return column;
	}

	public int getSelectedRow(GridComponent grid) {
		return row;
	}

	public void paintContent(GridComponent grid, Graphics g, int page, int row,
			int column, boolean focused, int x, int y, int width, int height) {
		// Cells past the last row on the final page are left blank.
		int index = getIndex(grid, column, row, page);
		if(index < rows.length){
			rows[index].paint(g, x, y, focused);
		}
	}

	public int getCurrentPage(PageComponent component) {
		// The page indicator follows the grid's focus page instead of tracking its own.
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent component) {
		return getMaxPage(gridCom);
	}

	
	protected void release() {
		super.release();
		// Unregisters the handler added in init, so later responses no longer reach this view.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

}
