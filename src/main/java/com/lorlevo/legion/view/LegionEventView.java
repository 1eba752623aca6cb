/*
 * Shows the legion's event history as a list inside the tabbed legion screens. init builds one
 * LegionEventRowView per event bean, sized to the list's content width, and the ListModel methods
 * serve rows from that vector. The TabModel methods take the tab names from LegionViewManager and
 * mark tab TAB_INDEX as selected. Touching another tab hands control to LegionViewManager.open,
 * and closing removes this view and clears the manager.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionEventBean;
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
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class LegionEventView extends DefaultView implements ListModel, TabModel {
	/**
	 * Position of this view among the manager's tab names; getSelectedIndex reports it so the tab
	 * bar highlights this page.
	 */
	public final static int TAB_INDEX = 4;

	private ListComponent listCom;

	private String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private Vector rows = new Vector();
	private LegionEventBean[] eventBeans;

	private Properties properties;

	public LegionEventView(LegionEventBean[] eventBeans, Properties properties) {
		super("legion_event.bin");
		this.eventBeans = eventBeans;
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable images, int screenWidth,
			int screenHeight) {
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);

		// Rows are built only here, from the array given to the constructor; a null array leaves
		// the list empty.
		setLegionEventList();
	}

	private void setLegionEventList() {

		if (eventBeans != null) {
			for (int i = 0; i < eventBeans.length; i++) {
				LegionEventRowView row = new LegionEventRowView(eventBeans[i]);
				row.init(getImages(), listCom.getContentWidth(), properties);
				rows.addElement(row);
			}
		}

	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent) obj;
			if (bc.getLabel() != null) {
				if (bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
					// The manager is cleared after this view is removed.
					LegionViewManager.getInstance().clear();
				}
			}
		} else if (obj instanceof Row) {

		} else if (obj instanceof Tab) {
			int index = ((Tab) obj).getIndex();
			LegionViewManager.getInstance().open(getParent(), this, index);
		}
	}

	protected void pointerPressed(int x, int y) {
		// Every pointer event goes to the list first, at origin (0, 0), so it can scroll, then to
		// the default handling for buttons and tabs.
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

	// list actions
	public int getRowHeight(ListComponent com, int index) {
		// An index past the built rows reports a height of 0.
		return index < rows.size() ? ((LegionEventRowView) rows.elementAt(index)).getHeight() : 0;
	}
	
	public int getRowNum(ListComponent com) {
		return rows.size();
	}
	
	public void paintListContent(ListComponent com, Graphics g, int index, boolean focus, int x, int y, int width, int height) {
        if (rows != null) {
        	// Even indexes draw the single style and odd ones the double style, so index 0 is
        	// single, 1 double and 2 single, giving alternating rows.
        	if(index % 2 == 0) {
        		((LegionEventRowView) rows.elementAt(index)).paint(g, x, y, focus, true);
        	} else {
        		((LegionEventRowView) rows.elementAt(index)).paint(g,x,y,focus,false);
        	}
        }
    }

	// tab actions
	public int getSelectedIndex(TabComponent com) {
		return TAB_INDEX;
	}
	public int getTabNum(TabComponent com) {
		return LegionViewManager.getInstance().getTabNames().length;
	}
	public String getTabText(TabComponent com, int index) {
		return LegionViewManager.getInstance().getTabNames()[index];
	}
	public boolean isPaintByDefault() {
		return true;
	}
	public void paintTabContent(TabComponent com, Graphics g, int index, int x, int y, int width, int height) {
	}
}
