/*
 * Lists enemy nations and, when one is tapped, fetches page 1 of its cities from the server and
 * opens EnemyCityListView. init registers the response handler and builds one EnemyNationRowView
 * per nation, which the ListModel methods use for row count, height and painting. A row tap stores
 * the nation id, sets pageRequest, shows a LoadingView and sends the request. The handler acts
 * only while pageRequest is set, removes the LoadingView if it is on top and opens the city list
 * or an error dialog. release unregisters the handler.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.map.CitysResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 敌国列表
 */
public class EnemyNationListView extends DefaultView implements ListModel {

	// 关闭按钮
	private String LABEL_BUTTON_CLOSE = "关闭";
	// 列表
	private String LABEL_LIST = "列表";

	/**
	 * Built in init with one row per nation at the same index; it stays null when no nations were
	 * given, and the list methods then report zero rows.
	 */
	private EnemyNationRowView[] rows;
	private NationBean[] enemyNations;

	private ListComponent listCom;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		// Ignores responses this view did not ask for; clearing the flag first means one response
		// is handled per request.
		public void onMapEnemyCitysRes(CitysResponse res){
			if(pageRequest){
				pageRequest = false;
				
				// Checks the type of the top view so that only a loading indicator is removed.
				if(getParent().getCurrentView() instanceof LoadingView){
					getParent().removeView(getParent().getCurrentView());
				}

				if(res.get_ok() == 1){
					// Passes on the nationID saved when the row was tapped, together with the page
					// numbers and cities from the response.
					getParent().addView(new EnemyCityListView(nationID, res.getCurrPage(), res.getMaxPage(), res.getCitys()));
				}else{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		}
	};

	// 是否对请求响应
	private boolean pageRequest;
	// 国ID
	private int nationID;
	
	public EnemyNationListView(NationBean[] enemyNations) {
		super("enemy_nation_list.bin");
		this.enemyNations = enemyNations;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);

		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		
		if(enemyNations != null){
			rows = new EnemyNationRowView[enemyNations.length];
			for(int i=0; i<rows.length; i++){
				rows[i] = new EnemyNationRowView(enemyNations[i]);
				rows[i].init(getImages(), listCom.getWidth(), this);
			}
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;			
			if (button.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
					getParent().removeView(this);
				}
			}

		} else if (obj instanceof Row) {
			Row row = (Row)obj;
			int rowIndex = row.getIndex();
			
			// A tap past the last row or on a null nation entry sends nothing.
			if(rowIndex < rows.length && enemyNations[rowIndex] != null){
				pageRequest = true;
				nationID = enemyNations[rowIndex].getNationId();
				getParent().addView(new LoadingView());
			
				// Requests page 1 of the tapped nation's cities, with FieldManager's last id as
				// the first argument.
				GameMIDlet.getGameNet().getFactory().map_enemyCitys(
						FieldManager.getInstance().getLastId(), 
						enemyNations[rowIndex].getNationId(), 
						1);
			}
		}
	}

	public int getRowHeight(ListComponent component, int row) {
		// Gives 0 when no rows were built; otherwise row must be below rows.length.
		return rows != null ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent component) {
		return rows != null ? rows.length : 0;
	}

	/**
	 * Each pointer event goes to the list at zero offset first, then to the base view.
	 */
	protected void pointerPressed(int x, int y) {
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

	public void paintListContent(ListComponent component, Graphics g, int row, boolean isFocus, int x, int y, int width, int height) {
		if (rows != null && row < rows.length) {
			rows[row].paint(g, x, y, isFocus);
		}
	}

	public void release() {
		// The handler is removed after the base release, so no later responses reach this view.
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
}
