/*
 * Abstract base for a paged, tabbed grid of troop rows that acts as its own tab, grid and page
 * model. init wires the three components to this object, reads the tab names from the hero
 * language properties and calls setBeans. setBeans builds and initialises one row per troop and
 * works out the page count. The grid asks paintContent for each cell, which maps page, row and
 * column to a row index. Pointer events go to the grid first, and a press on a cell records its
 * row and column. Subclasses choose the highlighted tab.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.PlayerTroop;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class HeroAmryInfoView extends DefaultView implements GridModel,TabModel,PageModel{
	private final String LABEL_TAB = "标签";						//标签
	private final String LABEL_GRID = "网格";						//网格
	private final String LABEL_PAGE = "页号";						//页号
	private final String LABEL_BUTTON_CLOSE = "关闭";				//按钮 关闭
	
	protected HeroAmryInfoRow[] rows;
	private int maxPage;
	/**
	 * These stay -1 until pressOn sees a Grid, so no cell is reported as selected before the first
	 * press.
	 */
	protected int row = -1;
	protected int column = -1;
	protected GridComponent gridCom;
	protected Properties properties;
	private String[] tabNames;
	protected FiefDataBean fieldBean;
	protected PlayerTroop[] beans;
	
	public HeroAmryInfoView(String file,FiefDataBean bean,PlayerTroop[] beans){
		super(file);
		this.fieldBean = bean;
		this.beans = beans;
	}
	
	protected void setBeans(PlayerTroop[] beans){
		this.beans = beans;
		// This uses gridCom for the cell width and size, so it only works once init has set
		// gridCom.
		rows = new HeroAmryInfoRow[beans.length];
		
		for(int i=0;i<beans.length;i++){
			rows[i] = new HeroAmryInfoRow(beans[i]);
			rows[i].init(this, getImages(),gridCom.getGridWidth());
		}
				
		int num = gridCom.getColumn() * gridCom.getRow();
		
		// The page count is the number of troops divided by the cells per page, rounded up. With 7
		// troops in a 3-column, 2-row grid, 7 / 6 = 1 with remainder 1, which gives 2 pages. With
		// no troops it gives 0.
		this.maxPage = beans.length / num;
		if(beans.length%num != 0){
			this.maxPage ++;
		}
	}
	
	protected void init(UI ui, Hashtable pool, int width, int height) {
		try {
			((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
			gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			tabNames = TextUtil.split(properties
					.getProperties("将领列表.标签"), ",");
			
			setBeans(beans);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent com = (ButtonComponent)obj;
			if(com.getLabel() != null && com.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}else if(obj instanceof Tab){
			Tab tab = (Tab)obj;
			// A tab press hands the switch to HeroViewManager, passing this view and the chosen
			// tab index.
			HeroViewManager.getInstance().switchHerosView(fieldBean,getParent(),this,tab.getIndex());
		}
	}
	
	protected int getIndex(GridComponent grid,int col,int row,int page){
		// Whole pages are counted first, then whole rows. With 3 columns and 2 rows, page 1, row
		// 1, column 2 gives 6 + 3 + 2 = 11.
		return grid.getColumn() * grid.getRow() * page + grid.getColumn() * row + col;
	}
	
	public int getSelectedColumn(GridComponent grid) {
		return this.column;
	}

	public int getSelectedRow(GridComponent grid) {
		return this.row;
	}

	public int getMaxPage(GridComponent grid) {
		return this.maxPage;
	}

	public void paintContent(GridComponent grid, Graphics g, int page, int row,
			int column, boolean isSelected, int x, int y, int width, int height) {
		int index = getIndex(grid, column, row, page);
		// Cells past the last troop on the final page are left blank.
		if(index < rows.length){
			rows[index].paint(g, x, y, isSelected);
		}
	}

	public int getCurrentPage(PageComponent page) {
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent page) {
		return getMaxPage(gridCom);
	}

	public int getTabNum(TabComponent tab) {
		return tabNames.length;
	}

	public int getSelectedIndex(TabComponent tab) {
		return getTabIndex();
	}
	
	public void paintTabContent(TabComponent tab, Graphics g, int index,
			int x, int y, int width, int height) {
	}
	
	protected abstract int getTabIndex();

	public boolean isPaintByDefault() {
		return true;
	}

	public String getTabText(TabComponent tab, int index) {
		return tabNames[index];
	}
	
	protected void pointerPressed(int x, int y) {
		// The grid sees the press with a zero offset before the base view handles it.
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pressOn(Object obj) {
		super.pressOn(obj);
		if(obj instanceof Grid){
			Grid grid = (Grid)obj;
			this.row = grid.getRow();
			this.column = grid.getColumn();
		}
	}
	
	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	protected abstract void clearChooseRecord();
}
