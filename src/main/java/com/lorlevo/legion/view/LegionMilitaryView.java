/*
 * Screen that lists legion events inside a tab bar. init builds one row view per event. The list
 * draws even indexes with the single-line variant and odd indexes with the double-line variant.
 * Pointer events go to the list first and then to DefaultView, which calls back pressOn and
 * releaseFrom so the touched row view can handle them. Choosing a tab asks LegionViewManager to
 * open that tab's view; closing removes this view and clears the manager.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionEvent;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.view.DefaultView;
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

public class LegionMilitaryView extends DefaultView implements ListModel, TabModel {
	private ListComponent listCom;
	private String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private LegionEvent[] eventBeans;
	private LegionMilitaryRowView[] rows;
	/**
	 * Taken from the last row built; every row is reported with this one height.
	 */
	private int rowHeight;
	private Properties properties;
	
	//构造函数
	public LegionMilitaryView(LegionEvent[] eventBeans, Properties properties) {
		super("legion_event.bin");
		this.eventBeans = eventBeans;
		this.properties = properties;
		// index starts at 1 only when there are events, and paintListContent recomputes it for
		// each row it draws.
		if(eventBeans != null && eventBeans.length > 0) {
			index = 1;
		}
	}
	
	protected void init(UI ui, Hashtable images, int clientW, int clientH) {
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		
		// With null or empty events, rows stays null, so getRowNum returns 0 and painting and
		// press routing do nothing.
		if(eventBeans != null && eventBeans.length > 0) {
			rows = new LegionMilitaryRowView[eventBeans.length];
			for(int i = 0; i < rows.length; i++) {
				rows[i] = new LegionMilitaryRowView(eventBeans[i]);
				// Each row is as wide as the list's content area.
				rows[i].init(getImages(), listCom.getContentWidth(), properties);
				rowHeight = rows[i].getHeight();
			}
		}
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				// The view removes itself from its parent before the manager is cleared.
				getParent().removeView(this);
				LegionViewManager.getInstance().clear();
			}
		} else if (obj instanceof Row) {
		} else if(obj instanceof Tab) {
			int index = ((Tab) obj).getIndex();
			// The tab's index goes to the manager together with the parent and this view.
			LegionViewManager.getInstance().open(getParent(), this, index);
		}
	}
	
	protected void pointerPressed(int x, int y) {
		// Zero offsets give the list raw screen coordinates; the list handles the event before
		// DefaultView's own handling.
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
		if (rows != null && obj instanceof Row) {
			Row row = (Row) obj;
			// The bounds check keeps a row index past the array from reaching rows.
			if(row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
		super.pressOn(obj);
	}
	
	protected void releaseFrom(Object obj) {
		if (rows != null && obj instanceof Row) {
			Row row = (Row) obj;
			if(row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
		super.releaseFrom(obj);
	}
	
	public int getRowHeight(ListComponent com, int index) {
		return rowHeight;
	}
	
	public int getRowNum(ListComponent com) {
		return (rows != null) ? rows.length : 0;
	}
	
	public void paintListContent(ListComponent com, Graphics g, int index, boolean onFocused, int x, int y, int w, int h) {
		if(rows != null) {
			// For example, index 23 gives 23 / 10 + 1 = 3.
			this.index = index / 10 + 1;
			// Rows alternate by parity: row 0 uses the single variant, row 1 the double, row 2 the
			// single again.
			if(index % 2 == 0) {
				rows[index].paint(g, x, y, onFocused, true);
			} else {
				rows[index].paint(g, x, y, onFocused, false);
			}
		}
		
	}
	
	public boolean isPaintByDefault() {
		return true;
	}
	
	public int getSelectedIndex(TabComponent com) {
		// The tab bar always highlights tab 5 while this view is shown.
		return TAB_INDEX;
	}
	
	public int getTabNum(TabComponent com) {
		// Tab count and labels both come from the manager's name array, so every tab index falls
		// within it.
		return LegionViewManager.getInstance().getTabNames().length;
	}
	
	public String getTabText(TabComponent com, int index) {
		return LegionViewManager.getInstance().getTabNames()[index];
	}
	
	public void paintTabContent(TabComponent com, Graphics g, int index, int x, int y, int w, int h) {
		
	}
	
	//TAB下标
	public static final int TAB_INDEX = 5;
	
	private int index;

}
