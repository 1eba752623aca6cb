/*
 * Shows the player's arena battle records in a scrolling list and opens a record's battle report
 * when its view button is clicked. The view acts as the list's model: init builds one
 * ArenaRecordRow per kept record, and touch events are passed down to the row under the pointer. A
 * click on a row calls back viewArenaRecord, which shows a loading view and sends the request.
 * When the response arrives, the registered handler removes the current view and opens either the
 * battle field or an error dialog; the handler is added in init and removed in release.
 */
package com.lorlevo.arena.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.valueObject.AthleticReport;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ArenaRecordListView extends DefaultView implements ListModel,ArenaRecordRowModel{
	/**
	 * 外层滚动列表
	 */
	private ListComponent listCom;
	/**
	 * 列表行高
	 */
	private int rowHeight;
	
	/**
	 * 多语言属性文件
	 */
	private Properties properties;
	/**
	 * 控件名称
	 */
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * 数据行集合
	 */
	private Vector rows = new Vector();
	
	/**
	 * 竞技场记录集合
	 */
	private AthleticReport[] athleticReports;

	public ArenaRecordListView(AthleticReport[] athleticReports) {
		super("arena_record_list.bin");
		this.athleticReports = athleticReports;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Pairs with the removal in release; until then, battle report responses reach this view.
		EventHandlerManager.getInstance().addHandler(handler);
		//加载多语言属性文件
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-arena.properties","UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		
		listCom = ((ListComponent) ui.getComponent(LABEL_LIST));
		
		// Must follow the listCom assignment, since each row is sized from the list's content
		// width.
		setArenaRecordList(athleticReports);
	}

	private void setArenaRecordList(AthleticReport[] athleticReports) {
		rows.removeAllElements();
		if(athleticReports == null){
			return;
		}
		for (int i = 0; i < athleticReports.length; i++) {
			// Only records where the player attacked or won get a row, so list indices match rows,
			// not the athleticReports array.
			if(athleticReports[i].isAsAttack() || athleticReports[i].isWin()){
				ArenaRecordRow row = new ArenaRecordRow(athleticReports[i], properties, this);
				row.init(getImages(), listCom.getContentWidth());
				// Every row overwrites this, so all rows use the height of the last one built; it
				// stays 0 when no record passes the filter.
				rowHeight = row.getHeight();
				rows.addElement(row);
			}
		}
	}
	
	/**
	 * 响应方法
	 * @param focus
	 */
	protected void touchAction(Object focus) {
		if (focus instanceof ButtonComponent) {
			ButtonComponent button = ((ButtonComponent) focus);
			if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
				return;
			}
		}
	}
	
	protected void pointerPressed(int x, int y) {
		// The list gets each pointer event first, at offset 0,0, and then the base view handles
		// it.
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

	protected void pressOn(Object focus) {
		if (rows != null && focus instanceof Row) {
			Row row = ((Row) focus);
			int index = row.getIndex();
			// A row index beyond the built rows is ignored.
			if (index < rows.size()) {
				((ArenaRecordRow) rows.elementAt(index)).pointerPressed(row.getX(), row.getY());
			}
		}
		super.pressOn(focus);
	}
	
	protected void releaseFrom(Object focus) {
		if (rows != null && focus instanceof Row) {
			Row row = ((Row) focus);
			int index = row.getIndex();
			if (index < rows.size()) {
				((ArenaRecordRow) rows.elementAt(index)).pointerReleased(row.getX(), row.getY());
			}
		}
		super.releaseFrom(focus);
	}

	public int getRowHeight(ListComponent component, int row) {
		return rowHeight;
	}

	public int getRowNum(ListComponent component) {
		return rows.size();
	}

	public void paintListContent(ListComponent component, Graphics g, int index, boolean isFocus, int dx, int dy, int width, int height) {
		if (index < rows.size()) {
			((ArenaRecordRow) rows.elementAt(index)).paint(g, dx, dy, width, height, isFocus);
		}
	}
	
	protected void release(){
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	/**
	 * 消息处理
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onBattleGetReportContentRes(BattleReportResponse response) {
			// Removes whatever view is on top, which viewArenaRecord made the loading view when
			// the request went out.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				// The report arrives in pieces that are joined in order; if ok is 1 but no pieces
				// come, no new view is opened.
				if(response.getContents() != null && response.getContents().length > 0){
					StringBuffer content = new StringBuffer();
					for (int i = 0; i < response.getContents().length; i++) {
						content.append(response.getContents()[i]);
					}
					getParent().addView(new BattleFieldView(content.toString(), true));
					return;
				}
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	/**
	 * 观看战报
	 */
	public void viewArenaRecord(AthleticReport athleticReport) {
		if(athleticReport != null && athleticReport.getReportUrl() != null){
			this.getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().battle_getReportContent(athleticReport.getReportUrl());//请求战报
		}
	}
	
}
