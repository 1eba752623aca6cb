/*
 * Lists every troop type a barracks building can produce as a paged grid of row views and routes
 * pointer input to those rows. init reads the building type's troop ids from a properties file.
 * Troops whose required building level is above the building's level get a disabled row; the rest
 * get an enabled row with the current troop count. The view then serves as the grid's own model.
 * Presses and releases are mapped from grid cells back to row indexes through GridUtil, and the
 * cell pressed last is kept in grid both for routing and for the selection the grid shows.
 */
package com.lorlevo.barracks.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.TroopDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.util.GridUtil;
import com.brinefen.component.GridComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BarracksListView extends BarrackView implements GridModel {

	/**
	 * One row per configured troop id, in properties order; the index of a grid cell picks the
	 * row.
	 */
	private BarracksRowView[] rows;
	
	private GridComponent gridCom;
	
	/**
	 * Cell pressed last; null until the first press and not reset on release, so the selection
	 * stays on it.
	 */
	private Grid grid;
	
	private int page;
	
	private final String LABEL_GRID = "网格";
	
	public BarracksListView(FunctionBuilding building) {
		super("barracks.bin", building);
	}
	
	/**
	 * Scans the player troops of the field given by FieldManager's last id and returns the count
	 * of the first entry with this troop id, or 0 when there is none.
	 */
	protected int getTroopCount(int troopId) {
		FiefDataBean bean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
		for(int i = 0; i < bean.getPlayerTroops().length; i++) {
			if(bean.getPlayerTroops()[i].getTroopId() == troopId) {
				return bean.getPlayerTroops()[i].getCount();
			}
		}
		return 0;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		try {
			Properties properties = Properties.create(GameMIDlet.getPropertiesPath()+"properties_barracks.properties", "UTF-8");
			
			// The value is a comma-separated list of troop ids stored under a key built from the
			// building type.
			String[] troopIds = TextUtil.split(properties.getProperties("建筑类型."+building.getBean().getType()+".建筑生产兵种ID"), ",");
			rows = new BarracksRowView[troopIds.length];
			
			for(int i = 0; i < rows.length; i++) {
				int troopId = Integer.parseInt(troopIds[i]);
				TroopDataBean data = BarracksTypeManager.getInstance().getTroopData(troopId);
				if(data.getBuildingLevel() > building.getBean().getLevel()) {
					rows[i] = new BarracksDisableRowView(troopId);
				} else {
					rows[i] = new BarracksEnableRowView(building, troopId, getTroopCount(troopId));
				}
				// Each row is sized to one grid cell.
				rows[i].init(getParent(), this, images, gridCom.getGridWidth(), gridCom.getGridHeight());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Pages round up: 7 rows on a 2 by 2 grid give 7 / 4 = 1, plus one for the remainder 3, so
		// 2 pages.
		int sub = gridCom.getColumn()*gridCom.getRow();
		page = rows.length / sub;
		if(rows.length % sub != 0) {
			page ++;
		}
		
		gridCom.setModel(this);
	}
	
	protected void pointerPressed(int x, int y) {
		// The grid gets the raw point with a zero origin, then the base view handles the same
		// event.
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
	
	protected void pressOn(Object object) {
		if(object instanceof Grid) {
			grid = (Grid)object;
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			// Cells past the last row, such as blanks on the final page, are ignored.
			if(index < rows.length) {
				rows[index].pointerPressed(grid.getX(), grid.getY());
			}
		}
		super.pressOn(object);
	}
	
	protected void releaseFrom(Object object) {
		if(object instanceof Grid) {
			Grid g = (Grid)object;
			if(grid != null) {
				int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
				if(index < rows.length) {
					// A release on the pressed cell passes the real position; a release elsewhere
					// passes Integer.MAX_VALUE coordinates, far outside the row.
					if(grid.equals(g)) {
						rows[index].pointerReleased(g.getX(), g.getY());
					} else {
						rows[index].pointerReleased(Integer.MAX_VALUE, Integer.MAX_VALUE);
					}
				} 
			}
		}
		super.releaseFrom(object);
	}

	public int getSelectedColumn(GridComponent component) {
		return grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent component) {
		return grid != null ? grid.getRow() : -1;
	}

	public int getMaxPage(GridComponent component) {
		return page;
	}

	public void paintContent(GridComponent grid, Graphics g, int pageNumber, int row, int column, boolean onFocused, int x, int y, int width, int height) {
		// Uses the grid component passed in, not the grid field, to map page, row and column to a
		// row index. Cells with no row are left unpainted.
		int index = GridUtil.getIndex(grid, pageNumber, row, column);
		if(index < rows.length) {
			rows[index].paint(g, x, y, onFocused);
		}
	}
}
