/*
 * Shows the player's marches as a list of rows and lets the player speed up, recall or inspect a
 * march. init registers an event handler, makes this view the model of the tab and list
 * components, reads the prompt texts and builds one row view per MarchBean. release unregisters
 * the handler. A march update event refetches the marches from BattleSituationManager, rebuilds
 * the rows and resets the list. Speed-up and recall push a LoadingView and send a network request;
 * the handler's response callbacks remove the top view and show the result in an InfoDialogView.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.MarchUpdate;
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

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class MilitarySituationView extends DefaultView implements ListModel,
		TabModel,MilitarySituationModel{
	private String LABEL_TAB = "标签";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_CLOSE = "关闭";
	public static final int TAB_INDEX=1;
	private ListComponent listCom;
	private String recallConfirm;
	private String recallSuccess;
	private MilitarySituationRowView[] rows;
	/**
	 * The response callbacks remove whatever view is on top, expecting it to be the LoadingView
	 * pushed by speed or recall; if another view were on top, that view would be closed instead.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onMarchUpdate(MarchUpdate event) {
			if (event != null) {
				// Marches are reread from the manager, not taken from the event, so the rows match
				// the manager's current state.
				marches = BattleSituationManager.getInstance()
						.getMilitarySituation();
				setMarchList();
				// The reset comes after the rows are rebuilt, so the list asks again for the row
				// count and row heights.
				listCom.reset();
			}
		}

		public void onHeroCallBackMarchRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().addView(new InfoDialogView(recallSuccess));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		public void onHeroSpeedUpMarchRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().addView(new InfoDialogView("行军加速成功"));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	private MarchBean[] marches;
	private Properties properties;
	public MilitarySituationView(MarchBean[] marches, Properties properties) {
		super("battle_situation.bin");
		this.marches = marches;
		this.properties = properties;
	}
	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler is registered here and removed in release, so events reach this view only
		// while it is open.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		// listCom must be set before setMarchList runs, because each row's init uses the list's
		// content width.
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		recallConfirm = properties.getProperties("battle_situation.部队召回确认");
		recallSuccess = properties.getProperties("battle_situation.召回成功");
		setMarchList();
	}
	private void setMarchList() {
		if(marches != null){
			// The rows are rebuilt from scratch each time; null marches leave rows null, and the
			// list callbacks then report zero rows.
			rows = new MilitarySituationRowView[marches.length];
			for (int i = 0; i < marches.length; i++) {
				rows[i]=new MilitarySituationRowView(this, marches[i]);
				rows[i].init(getImages(), listCom.getContentWidth());
			}
		}else{
			rows = null;
		}
	}
	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) object;
			if (button.getLabel() != null
					&& button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		}else if (object instanceof Tab) {
			// Tab switching is handed to BattleSituationViewManager, which receives the parent,
			// this view and the tapped index.
			int index = ((Tab) object).getIndex();
			BattleSituationViewManager.getInstance().open(getParent(), 
					this, index);
		}
	}
	public int getRowHeight(ListComponent component, int rowIndex) {
		// A row index is assumed to be in range whenever rows is non-empty.
		return rows!=null&&rows.length>0?rows[rowIndex].getHeight():0;
	}
	public int getRowNum(ListComponent component) {
		return rows!=null?rows.length:0;
	}
	public void paintListContent(ListComponent component, Graphics g,
			int index, boolean focus, int x, int y, int width, int height) {
		if(rows != null){
			// refreshTime runs after every paint of a row, so each repaint of the list also
			// refreshes that row.
			rows[index].paint(g, x, y, focus);
			rows[index].refreshTime();
		}
		
	}
	protected void pointerPressed(int x, int y) {
		// Offsets of 0,0 pass the raw screen coordinates to the list, which uses them for
		// scrolling.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	protected void pressOn(Object object) {
		if (rows!=null&&object instanceof Row) {
			Row row = (Row) object;
			// The index is checked because a march update can rebuild rows with a different
			// length.
			if (row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
		super.pressOn(object);
	}
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	protected void releaseFrom(Object object) {
		if (rows!=null&&object instanceof Row) {
			Row row = (Row) object;
			if (row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
		super.releaseFrom(object);
	}
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	public int getSelectedIndex(TabComponent tab) {
		// Always reports TAB_INDEX (1), so this view's own tab is the one shown as selected.
		return TAB_INDEX;
	}
	public int getTabNum(TabComponent tab) {
		return BattleSituationViewManager.getInstance().getTabNames().length;
	}
	public String getTabText(TabComponent tab, int index) {
		return BattleSituationViewManager.getInstance().getTabNames()[index];
	}
	public boolean isPaintByDefault() {
		return true;
	}
	public void paintTabContent(TabComponent component, Graphics graphics,
			int index, int x, int y, int width, int height) {
		
	}
	/**
	 * Choosing an item closes the item list, shows a LoadingView and sends the start fief id,
	 * march id and item id; the reply arrives in onHeroSpeedUpMarchRes.
	 */
	public void speed(final MarchBean march) {
		getParent().addView(new ItemListView(ItemTypeManager.getInstance()
				.getMarchSpeedupItems()) {
			public void action(ItemType itemType) {
				getParent().removeView(this);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_speedUpMarch(
						march.getStartFief().getFiefId(), march.getId(), 
						itemType.getItemId());
			}
		});
	}
	public void recall(final MarchBean march) {
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
			public String getTip() {
				return recallConfirm;
			}
			// Sends the start fief id and march id; the reply arrives in onHeroCallBackMarchRes.
			public void confirmAction(ConfirmDialogView view) {
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_callBackMarch(
						march.getStartFief().getFiefId(), march.getId());
			}
		}));
	}
	public void lookup(MarchBean march) {
		// Opens a garrison list built from the heroes carried by this march.
		getParent().addView(new ArmyGarrisonListView("march_army.bin",march.getHeroes()));
	}

}
