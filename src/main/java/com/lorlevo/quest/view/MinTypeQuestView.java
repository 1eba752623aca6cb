/*
 * Shows a paged grid of quest rows under a tab bar, serving as both tab model and grid model for
 * components taken from the loaded UI. The constructor stores the quest beans and the selected
 * tab. init registers the event handler, binds the models and builds one QuestRowView per bean,
 * then derives the page count from grid capacity. Touching a cell records that quest's award text
 * and opens a MinTypeQuestInfoView. An award response replaces the beans, rebuilds the rows and
 * shows the recorded award text. The handler is added in init and removed in release.
 */
package com.lorlevo.quest.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.quest.object.QuestViewManager;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MinTypeQuestView extends DefaultView implements TabModel, GridModel{
	private String LABEL_TAB = "标签";
	private final String LABEL_GRID = "网格";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * Selected cell reported back to the grid; set from the last touched cell, and reset to -1
	 * after a main quest award response.
	 */
	private int row;
	private int column;
	private AwardMessageUtil awardMessageUtil;
	/**
	 * Award text captured when a cell is touched and shown later by the response handlers; it
	 * keeps the value from the most recent touch.
	 */
	private String questAwardStr;
	
	private int tab;
	private Object[] questBeans;
	private GridComponent gridCom;
	/**
	 * QuestRowView objects in the same order as questBeans, so one grid index addresses both.
	 */
	private Vector rows = new Vector();
	/**
	 * Page count, the ceiling of row count over cells per page; left unchanged when questBeans is
	 * null.
	 */
	private int maxPage;
	
	public MinTypeQuestView(Object[] questBeans, int tab){
		super("quest.bin");
		this.questBeans = questBeans;
		this.tab = tab;
	}

	protected void init(UI ui, Hashtable images, int gameWidth, int gameHeight) {
		// Registered here so award responses reach this view; release removes the same handler
		// instance.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			TabComponent tabCom = (TabComponent) ui.getComponent(LABEL_TAB);
			tabCom.setModel(this);
			gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			awardMessageUtil = new AwardMessageUtil();
			awardMessageUtil.init(images);
			setQuestList();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds rows from questBeans. Example: a 2 by 3 grid holds 6 cells, so 13 beans give 13 / 6
	 * = 2 full pages plus one for the remaining bean, a maxPage of 3.
	 */
	private void setQuestList(){
		// Cleared first so repeated calls from the response handlers don't append a second copy of
		// every row.
		rows.removeAllElements();
		if(questBeans != null){
			for(int i = 0; i < questBeans.length; i++){
				QuestRowView row = new QuestRowView(questBeans[i]);
				row.init(getImages(), gridCom.getGridWidth());
				rows.addElement(row);
			}
			int num = gridCom.getColumn() * gridCom.getRow();
			maxPage = rows.size() / num;
			if(rows.size() % num != 0){
				maxPage += 1;
			}
		}
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		} else if(obj instanceof Grid){
			Grid grid = (Grid)obj;
			row = grid.getRow();
			column = grid.getColumn();
			// Turns page, row and column into a flat position in questBeans; the bound check below
			// skips empty cells on the last page.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if(questBeans != null && index < questBeans.length){
				questAwardStr = QuestViewManager.getInstance().getQuestAward(questBeans[index]);
				getParent().addView(new MinTypeQuestInfoView(questBeans[index]));
			}
		} else if(obj instanceof Tab){
			int index = ((Tab) obj).getIndex();
			// Tab switches are handed to QuestViewManager along with this view and the tab index.
			QuestViewManager.getInstance().open(getParent(), this, index);
		}
	}
	
	protected void paint(Graphics g) {
		super.paint(g);
		if(awardMessageUtil != null){
			// Drawn after the base view so the award message appears over it, centred on the
			// screen.
			awardMessageUtil.paint(g, getScreenWidth() / 2, getScreenHeight() / 2);
		}
	}

	/**
	 * Always reports the tab given to the constructor; touching a tab does not change this value.
	 */
	public int getSelectedIndex(TabComponent com) {
		return tab;
	}

	public int getTabNum(TabComponent com) {
		return QuestViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent com, int index) {
		return QuestViewManager.getInstance().getTabNames()[index];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent com, Graphics g, int index,
			int x, int y, int width, int height) {}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public int getMaxPage(GridComponent com) {
			return maxPage;
	}

	public int getSelectedColumn(GridComponent com) {
		return column;
	}
	
	public int getSelectedRow(GridComponent com) {
		return row;
	}
	
	public void paintContent(GridComponent com, Graphics g, int page, int row,int column, boolean isSelected, int x, int y, int width, int height) {
		int index = GridUtil.getIndex(com, page, row, column);
		// Cells past the last row on the final page are left blank.
		if(index < rows.size()){
			((QuestRowView)rows.elementAt(index)).paint(g, x, y, isSelected);
		}
	}

	/**
	 * Kept in a field so the same instance can be added in init and removed in release.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){

		public void onQuestAwardDailyQuestRes(DailyQuestResponse res) {
			// The top view is removed before the result is checked, so this happens on success and
			// on failure.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				questBeans = res.getDailyQuest();
				setQuestList();
				awardMessageUtil.setText(questAwardStr);
				awardMessageUtil.clearOffset();
				MainQuestGuideManager.getInstance().showViewDialogue(getParent());
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onQuestAwardMainQuestRes(MainQuestResponse res) {
			// Only a LoadingView on top is removed, unlike the daily handler, which removes
			// whatever view is on top.
			if(getParent().getCurrentView() instanceof LoadingView){
				getParent().removeView(getParent().getCurrentView());
			}
			if(res.get_ok() == 1){
				questBeans = res.getMainQuest();
				setQuestList();
				// Clears the selection so no cell shows as selected in the refreshed list.
				row = -1;
				column = -1;
				
				awardMessageUtil.setText(questAwardStr);
				awardMessageUtil.clearOffset();
				MainQuestGuideManager.getInstance().showViewDialogue(getParent());
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}	
	};
}
