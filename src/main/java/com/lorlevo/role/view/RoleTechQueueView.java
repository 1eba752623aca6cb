/*
 * Lists one row per fief held by FieldManager, each showing that fief's research state, and turns
 * taps into navigation. init registers a TechUpdate handler, binds the list component to this
 * model and builds the rows; every tech update rebuilds all rows, and release unregisters the
 * handler. Pointer events go to the list first and then to the default handling. Tapping a row
 * opens a FieldView when the fief has a building of type 4, and otherwise moves to the building
 * screens.
 */
package com.lorlevo.role.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.TechUpdate;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class RoleTechQueueView extends DefaultView implements ListModel {
	private String LABEL_BUTTON_CLOSE ="关闭";
	private String LABEL_LIST = "列表";
	/**
	 * Rebuilds every row on each tech update; it is added in init and removed in release, so those
	 * two calls must stay paired.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onTechUpdate(TechUpdate event) {
			setTechQueue();
		}

	};
	/**
	 * Parallel by index to FieldManager's fields array; null when there are no fields, in which
	 * case the model methods report zero rows.
	 */
	private TechQueueRowView rows[];
	private Properties properties;
	private ListComponent listCom;

	public RoleTechQueueView(Properties properties) {
		super("tech_queue_list.bin");
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
		EventHandlerManager.getInstance().addHandler(handler);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		// Must be assigned before setTechQueue runs, because each row reads this component's width
		// during its own init.
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		setTechQueue();
	}

	/**
	 * Discards the previous rows and rebuilds the whole array from the current fields, so rows
	 * always matches the field count at the last update.
	 */
	private void setTechQueue() {
		if(FieldManager.getInstance().getFields() != null) {
			rows = new TechQueueRowView[FieldManager.getInstance().getFields().length];
			for(int i = 0; i < rows.length; i++) {
				rows[i] = new TechQueueRowView(FieldManager.getInstance().getFields()[i], properties);
				// Passing the list width makes each row's layout as wide as the list.
				rows[i].init(getImages(), listCom.getWidth(), this.getInstance());
			}
		} else {
			rows = null;
		}
    }


	protected void touchAction(Object label) {
		if(label instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)label;
			if(button.getLabel() != null) {
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				}
			}
		} else if(label instanceof Row) {
			int index = ((Row)label).getIndex();
		    // Rows are built only at init and on tech updates, while the fief is read fresh from
		    // FieldManager here; the bound check keeps the index within the rows that were
		    // actually built.
		    if(rows != null && index < rows.length) {
		    	FiefDataBean fiefData = FieldManager.getInstance().getFields()[index];
		    	if(fiefData != null) {
		    		if(haveAcademy(fiefData)){
		    			// Clears the whole view stack so the FieldView becomes the only view.
		    			getParent().removeAll();
		    			getParent().addView(new FieldView(fiefData, 4));
		    		} else {
		    			// no academy in this fief: go to the building screen to choose one
		    			getParent().backToView(RoleInformationView.class);
			    		// After going back to RoleInformationView this removes the current view,
			    		// then pushes two views so the building chooser sits on top of
			    		// RoleBuildingView.
			    		getParent().removeView(getParent().getCurrentView());
			    		RoleBuildingView roleBuldingView = new RoleBuildingView();
				    	getParent().addView(roleBuldingView);
				    	getParent().addView(new RoleChooseBuildingView(fiefData));
		    		}
		    	}
		    }
		}
	}

	/**
	 * Linear scan that returns true at the first building of type 4; a null buildings array gives
	 * false.
	 */
	private boolean haveAcademy(FiefDataBean fiefData) {
		BuildingBean[] buildings = fiefData.getBuildings();
		if(buildings != null) {
			for(int i = 0; i < buildings.length; i++) {
				if(buildings[i].getType() == 4) {
					return true;
				}
			}
		}
		return false;
	}

	public int getRowHeight(ListComponent lc, int row) {
		// Relies on the list asking only for rows below getRowNum, since rows[row] is not bounds
		// checked.
		return rows != null ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent lc) {
		return rows != null ? rows.length : 0;
	}

	protected void pointerPressed(int x, int y) {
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

	public void paintListContent(ListComponent lc, Graphics g, int row,
			boolean b, int x, int y, int w, int h) {
		if(rows != null) {
			// The time is refreshed after painting, so each paint shows the text computed on the
			// previous paint and the countdown advances only as the list repaints.
			rows[row].paint(g, x, y, b);
			rows[row].refreshTime();
		}
	}

	public void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

}
