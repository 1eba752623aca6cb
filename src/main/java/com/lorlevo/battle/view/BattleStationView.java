/*
 * Lists battle stations, building one BattleStationRowView for each bean. It acts as the list
 * model, the title's text model and the rows' callback. Pointer events go to the list component,
 * and pressed or released rows go to the matching row view. Tabs switch screens through
 * BattleSituationViewManager. Rows call join to open a BattleStationJoinView with this view's
 * permissions, and call remove to drop a finished station and rebuild all rows.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.BattleStationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleStationView extends DefaultView implements ListModel,
		BattleSituationJoinModel, TextModel {

	private BattleStationRowView[] rows;

	private String LABEL_LIST = "列表";

	private String LABEL_TITLE = "标题";

	private String LABEL_BUTTON_CLOSE = "关闭";

	private ListComponent listCom;

	private String title;

	private BattleStationBean[] battleStations;
	
	/**
	 * Both flags are passed on to every join view opened from this list.
	 */
	private boolean canJoinDefence = true;
	private boolean canCancelBattle = true;
	
	public BattleStationView(BattleStationBean[] battleStations) {
		super("battle_station.bin");
		this.battleStations = battleStations;
	}
	
	public BattleStationView(BattleStationBean[] battleStations, boolean canJoinDefence, boolean canCancelBattle) {
		this(battleStations);
		this.canJoinDefence = canJoinDefence;
		this.canCancelBattle = canCancelBattle;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			title = Properties.create(GameMIDlet.getLanguagePath() + "ui-battle.properties", "utf-8")
					.getProperties("battle_situation.标题");
		}catch(IOException io) {
			io.printStackTrace();
		}
		((TextComponent) ui.getComponent(LABEL_TITLE)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = ((ListComponent) ui.getComponent(LABEL_LIST));
		// Rows are built after listCom is set, because each row takes its width.
		setBattleStationList();
	}
	
	/**
	 * Rebuilds every row from the current array. A null array leaves rows null, and the list then
	 * reports zero rows.
	 */
	private void setBattleStationList() {
		if (battleStations != null) {
			rows = new BattleStationRowView[battleStations.length];
			for (int i = 0; i < battleStations.length; i++) {
				rows[i] = new BattleStationRowView(battleStations[i], this);
				rows[i].init(getImages(), listCom.getContentWidth());
			}
		} else {
			rows = null;
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null
					&& button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		}else if(obj instanceof Tab) {
			int index = ((Tab)obj).getIndex();
			BattleSituationViewManager.getInstance().open(getParent(), this, index);
		}
	}

	public int getRowHeight(ListComponent com, int row) {
		// Expects row to be a valid index in rows.
		return ((rows != null)&&(rows.length>0)) ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		if (rows != null) {
			rows[row].paint(g, x, y, focused);
			// Refreshing after painting keeps the countdowns moving as the list repaints. A
			// refresh that reaches 0 calls remove, which replaces rows.
			rows[row].refreshTime();
		}
	}

	protected void pointerPressed(int x, int y) {
		// The list is placed at the screen origin, so screen coordinates pass through unchanged.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pressOn(Object obj) {
		if ((rows != null) && (obj instanceof Row)) {
			Row row = (Row) obj;
			// The bounds check covers row indices left over from a list that has since shrunk.
			if (row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
		super.pressOn(obj);
	}
	
	protected void pointerDragged(int x,int y){
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	protected void releaseFrom(Object obj) {
		if ((rows != null) && (obj instanceof Row)) {
			Row row = (Row) obj;
			if (row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
		super.releaseFrom(obj);
	}

	public void join(BattleStationBean battleStation) {
		getParent().addView(new BattleStationJoinView(battleStation, canJoinDefence, canCancelBattle));
	}

	public void remove(BattleStationBean battleStation) {
		if (battleStations != null && battleStations.length > 0
				&& battleStation != null) {
			// Copies every station whose id differs. The new array is one shorter, so it fits
			// exactly one matching id; for example, 3 stations with one match give 2.
			BattleStationBean[] tmp = new BattleStationBean[battleStations.length - 1];
			for (int i = 0, index = 0; i < battleStations.length; i++) {
				if (battleStations[i].getId() != battleStation.getId()) {
					tmp[index++] = battleStations[i];
				}
			}
			battleStations = tmp;
			setBattleStationList();
		}
	}
	
	protected void release() {		
		super.release();
	}

	/**
	 * Returns null for any label other than the title.
	 */
	public String getText(TextComponent com) {
		if (com.getLabel().equals(LABEL_TITLE)) {
			return title;
		}
		return null;
	}

}
