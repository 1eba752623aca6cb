/*
 * Opens over the building tab to list the fief's buildings whose status is 0, meaning the ones
 * that can take a new build or upgrade. The constructor filters them into an array, and init
 * builds one row view per entry using texts from ui_role.properties. Tapping a row opens BuildView
 * when the building type is 0 and UpgradeView otherwise, and the close button removes this view.
 */
package com.lorlevo.role.view;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.build.view.BuildView;
import com.lorlevo.building.view.UpgradeView;
import com.lorlevo.view.DefaultView;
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

public class RoleChooseBuildingView extends DefaultView implements ListModel{
	
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	
	private Properties properties;
	
	private ListComponent listCom;
	private ChooseBuildingRowView[] rows;
	private FiefDataBean fief;
	private BuildingBean[] buildings;
	
	/**
	 * Filters the fief's buildings once, so the list stays fixed while this view is open. The
	 * array is null rather than empty when nothing has status 0.
	 */
	public RoleChooseBuildingView(FiefDataBean fief){
		super("role_choose_building.bin");
		this.fief = fief;
		Vector vector = new Vector();
		BuildingBean[] buildingBeans = fief.getBuildings();
		if(buildingBeans != null){
			for(int i = 0; i < buildingBeans.length; i++){
				if(buildingBeans[i].getStatus() == 0){
					vector.addElement(buildingBeans[i]);
				}
			}
		}
		if(vector.size() > 0){
			buildings = new BuildingBean[vector.size()];
			vector.copyInto(buildings);
			vector.removeAllElements();
		} else {
			buildings = null;
		}
	}

	/**
	 * The list component is bound before the properties load. If the load throws IOException, no
	 * rows are built and the list shows zero rows.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		try{
			((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
			listCom = (ListComponent) ui.getComponent(LABEL_LIST);
			// The properties file is read from the current language directory as UTF-8.
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_role.properties", "utf-8");
			if(buildings != null){
				rows = new ChooseBuildingRowView[buildings.length];
				for(int i = 0; i < rows.length; i++){
					rows[i] = new ChooseBuildingRowView(buildings[i]);
					rows[i].init(images, listCom.getWidth(), properties);
				}
			}
		} catch (IOException e){
			e.printStackTrace();
		}
	}
	
	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}
			}
		} else if(obj instanceof Row){
			Row row = (Row)obj;
			// Indexes outside the filtered array are ignored.
			if(buildings != null && row.getIndex() < buildings.length){
				BuildingBean building = buildings[row.getIndex()];
				// A type of 0 appears to mark an empty lot, so the full list of build types is
				// offered. Any other type goes to upgrading that building.
				if(building.getType() == 0){
					getParent().addView(new BuildView(fief.getFief().getFiefId(), building, BuildingTypeManager.getInstance().getBuildTypes()));
				} else {
					
					getParent().addView(new UpgradeView(fief.getFief().getFiefId(), building));
				}
			}
		}
	}
	
	public int getRowHeight(ListComponent com, int row) {
		// Unlike the building tab, each row reports its own height.
		return rows != null ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		if(rows != null){
			rows[row].paint(g, x, y, focused);
		}
	}

	
	/**
	 * Forwards each pointer event to the list at a zero offset before the superclass handles it.
	 */
	protected void pointerPressed(int i, int j){
		listCom.pointerPressed(0, 0, i, j);
		super.pointerPressed(i, j);
	}
	
	protected void pointerReleased(int i, int j){
		listCom.pointerReleased(0, 0, i, j);
		super.pointerReleased(i, j);
	}
	
	protected void pointerDragged(int i, int j){
		listCom.pointerDragged(0, 0, i, j);
		super.pointerDragged(i, j);
	}
}
