/*
 * Shows cities as a paged grid, and tapping one moves the map to that city's coordinates while the
 * view stays open. The view is its own grid and page model. Cells map to bean indexes through
 * GridUtil, and a shared FindNextRowUtil paints each cell. The last tapped Grid is kept and drives
 * the selected row and column. onView tests a point against the dialog frame's bounds.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.SimpleCityBean;
import com.framework.view.SubView;
import com.lorlevo.map.view.MapViewControl;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 城池列表，选中后地图跳转到该城池
 * 
 */

public class FindNextView extends DefaultView implements PageModel, GridModel, SubView{
	private Component frame;
	private GridComponent gridCom;
	
	private FindNextRowUtil rowUtil;
	private Grid grid;
	private int maxPage;
	
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private final String LABEL_COM = "对话框";

	private SimpleCityBean[] beans;
	private MapViewControl control;
	
	public FindNextView(MapViewControl control, SimpleCityBean[] beans) {
		super("fight_find_next.bin");
		this.control = control;
		this.beans = beans;
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) obj;	
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}
			}
		} else if (obj instanceof Grid){
			// Kept so getSelectedRow and getSelectedColumn report the tapped cell.
			grid = (Grid)obj;
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(),
					grid.getColumn());
			// Cells on a partly filled last page map past the array and are ignored here and in
			// paintContent.
			if(index < beans.length){
				control.setViewToCity(beans[index].getX(), beans[index].getY());
			}
		}
	}
	
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		frame = ui.getComponent(LABEL_COM);
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		rowUtil = new FindNextRowUtil();
		// Each row is laid out at the width of one grid cell.
		rowUtil.init(gridCom.getGridWidth(), images);
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		// Ceiling division over cells per page. For example, 2 columns by 3 rows gives 6 cells; 13
		// beans give 13/6 = 2 with remainder 1, so 3 pages. No beans gives 0 pages.
		int num = gridCom.getColumn() * gridCom.getRow();
		maxPage = beans.length / num;
		if(beans.length % num != 0){ 
			maxPage = maxPage + 1;
		}
	}
	public int getSelectedColumn(GridComponent comp) {
		// -1 means nothing has been tapped yet.
		return grid != null ? grid.getColumn() : -1;
	}
	public int getSelectedRow(GridComponent comp) {
		return grid != null ? grid.getRow() : -1;
	}
	
	public int getMaxPage(GridComponent comp) {
		return maxPage;
	}
	
	public void paintContent(GridComponent comp, Graphics g, int page, int row,
			int column, boolean onFocused, int x, int y, int width, int height) {
		int index = GridUtil.getIndex(comp, page, row, column);
		if(index < beans.length){
			rowUtil.paint(g, x, y, onFocused, beans[index]);
		}
	}

	public int getCurrentPage(PageComponent comp) {
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent comp) {
		return maxPage;
	}
	public boolean onView(int x, int y) {
		// A point is inside when its distance from the frame centre is strictly less than half the
		// size on both axes. With x 10 and width 100 the centre is 60: x 109 gives 49 and is
		// inside, while x 110 gives 50 and is outside.
		return Math.abs(x - frame.getX() - frame.getWidth() / 2) < frame.getWidth() / 2 && 
				Math.abs(y - frame.getY() - frame.getHeight() / 2) < frame.getHeight() / 2;
	}
	
	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}

	public boolean isBlackBg() {
		return false;
	}
	public boolean isNeedRefreshBG() {
		return true;
	}
}
