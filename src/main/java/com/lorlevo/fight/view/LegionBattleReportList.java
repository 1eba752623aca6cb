/*
 * Shows a legion's battle reports as a scrollable list: each report becomes a
 * LegionBattleReportRow that this view sizes, paints and forwards touches to, serving both as the
 * list model and as the rows' callback. A tap on a row's report button reaches openReport, which
 * pushes a loading view and requests the content. The reply comes back through
 * BattleReportContentHandler, which is registered in init and removed in release.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.valueObject.LegionBattleReport;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class LegionBattleReportList extends DefaultView implements ListModel, LegionBattleReportModel{
	private ListComponent listCom;
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	
	private Vector rows;
	private LegionBattleReport[] legionBattleReports;
	/**
	 * Receives report-content replies only while registered, between init and release.
	 */
	private ClientEventHandler handler;
	
	public LegionBattleReportList(LegionBattleReport[] legionBattleReports) {
		super("legion_battle_result.bin");
		rows = new Vector();
		handler = new BattleReportContentHandler(this);
		this.legionBattleReports = legionBattleReports;
	}

	
	protected void init(UI ui, Hashtable images, int w, int h) {
		EventHandlerManager.getInstance().addHandler(handler);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		// Must be set before building the rows, because each row is sized to this list's content
		// width.
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		setBattleReportList();
	}
	
	private void setBattleReportList(){
		// Clearing first means a rebuild never duplicates rows; a null report array leaves the
		// list empty.
		rows.removeAllElements();
		if(legionBattleReports != null){
			for (int i = 0; i < legionBattleReports.length; i++) {
				// Rows are built in array order, so list row index i matches rows element i and
				// report i.
				LegionBattleReportRow row =new LegionBattleReportRow(legionBattleReports[i], this);
				row.init(getImages(), listCom.getContentWidth(), this);
		        rows.addElement(row);
			}
		}
		
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				this.getParent().removeView(this);
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		// The list gets the view coordinates with a zero offset so it can scroll and select; the
		// base view then handles buttons such as close.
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

	protected void pressOn(Object obj) {
		// A Row carries its list index and a row-local touch point, and the matching row does its
		// own hit test against that point.
		if(obj instanceof Row){
			Row row = (Row)obj;
			((LegionBattleReportRow)rows.elementAt(row.getIndex())).pointerPressed(row.getX(), row.getY());
		}
		super.pressOn(obj);
	}

	protected void releaseFrom(Object obj) {
		if(obj instanceof Row){
			Row row = (Row)obj;
			((LegionBattleReportRow)rows.elementAt(row.getIndex())).pointerReleased(row.getX(), row.getY());
		}
		super.releaseFrom(obj);
	}

	public int getRowHeight(ListComponent com, int row) {
		// An empty list reports height 0 rather than indexing an empty vector.
		return rows.size() > 0 ?((LegionBattleReportRow)rows.elementAt(row)).getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows.size();
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean selected, int x, int y, int w, int h) {
		// Skips any row index beyond the rows built so far.
		if(row < rows.size()){
			((LegionBattleReportRow)rows.elementAt(row)).paint(g, x, y, selected);
		}
	}


	public void openReport(LegionBattleReport report) {
		// A report without a URL is ignored; otherwise the LoadingView stays up until
		// BattleReportContentHandler removes it.
		if(report != null && report.getReportUrl() != null && report.getReportUrl().length() > 0){
			this.getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().battle_getReportContent(report.getReportUrl());
		}
	}
	
	protected void release() {
		super.release();
		// Unregisters the handler so a closed list no longer gets replies.
		EventHandlerManager.getInstance().removeHandler(handler);
	}



}
