/*
 * Base class for the equipment screens that share a tab bar, a paged grid of equipment rows and a
 * page indicator. The class serves as the model for all three. init registers the equipment-update
 * handler, binds the components and then calls the two abstract hooks, so the subclass loads its
 * equipment and builds its rows. The same two hooks run again on each equipment update. The grid's
 * row and column focus is stored here and read back when the grid is drawn. release unregisters
 * the handler that init added.
 */
package com.lorlevo.equip.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.EquipUpdate;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.equip.object.EquipViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Tab;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 装备-基础类
 */
public abstract class EquipView extends DefaultView implements TabModel, GridModel, PageModel {
	private TabComponent tabCom;
	private String LABEL_TAB = "标签"; 
	private String LABEL_GRID = "网格"; 
	private final String LABEL_PAGE = "页号"; 
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	protected GridComponent gridCom;
	protected PlayerEquipBean[] playerEquipBeans;
	protected EquipRow[] rows;
	//当前焦点
	protected int row;
	protected int column = -1;
	
	public EquipView(String uiFile) {
		super(uiFile);
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler is added on init and removed in release, so each opened view gets update
		// events only while it is open.
		EventHandlerManager.getInstance().addHandler(handler);
		
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		tabCom = (TabComponent)ui.getComponent(LABEL_TAB);
		tabCom.setModel(this);
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		
		// The order matters: setEquipList uses the beans that initEquipBeans loads and the gridCom
		// bound just above.
		initEquipBeans();
		setEquipList();
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			//关闭
			if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab)obj;
			//Tab切换
			if (getSelectedIndex(tabCom) != tab.getIndex()) {
				getParent().removeView(getInstance());
				EquipViewManager.getInstance().open(getParent(), tab.getIndex());
			}
		}
	}
	
	public int getTabNum(TabComponent tabCom) {
		return EquipViewManager.getInstance().getTabNames().length;
	}
	
	public String getTabText(TabComponent tabCom, int index) {
		return EquipViewManager.getInstance().getTabNames()[index];
	}
	
	public boolean isPaintByDefault() {
		return true;
	}
	
	public void paintTabContent(TabComponent tabCom, Graphics g, int index, int x, int y, int w, int h) {}
	
	public int getSelectedColumn(GridComponent grid) {
		return column;
	};
	
	public int getSelectedRow(GridComponent grid) {
		return row;
	};
	
	public int getMaxPage(GridComponent gridCom) {
		int maxPage = 0;
		if (rows != null) {
			int length = rows.length;
			// Ceiling of row count over cells per page. For example, 7 rows in a 2x3 grid give 7/6
			// = 1, and the remainder of 1 makes it 2 pages. With no rows the count is 0.
			maxPage = length / (gridCom.getRow() * gridCom.getColumn());
			if (length % (gridCom.getRow() * gridCom.getColumn()) != 0) {
				maxPage++;
			}
		}
		return maxPage;
	}
	
	public void paintContent(GridComponent gridCom, Graphics g, int page, int row, int column, boolean focus, int x, int y, int w, int h) {
		if (rows != null) {
			int tempIndex = GridUtil.getIndex(gridCom, page, row, column);
			// Cells past the last row, or holding null, are left blank.
			if (tempIndex < rows.length && rows[tempIndex] != null) {
				rows[tempIndex].paint(g, x, y, focus);
			}
		}
	}
	
	protected void pointerPressed(int x, int y) {
		// The grid gets the press and release at offset 0,0 before the view's own handling. A drag
		// is passed on after it.
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		gridCom.pointerDragged(true, 0, 0, x, y);
	}
	public int getCurrentPage(PageComponent pageCom) {
		// The page indicator follows the grid's focused page.
		return gridCom.getFocusPage();
	}
	
	public int getPageNum(PageComponent pageCom) {
		return getMaxPage(gridCom);
	}

	public abstract int getSelectedIndex(TabComponent tabCom);
	
	public abstract void initEquipBeans();
	public abstract void setEquipList();
	
	protected void release(){
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	/**
	 * An equipment update event reloads the equipment and rebuilds the rows while the view is
	 * registered.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onEquipUpdate(EquipUpdate equipUpdate) {
			initEquipBeans();
			setEquipList();
		}
	};
}
