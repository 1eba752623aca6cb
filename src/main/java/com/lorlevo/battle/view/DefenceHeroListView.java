/*
 * Shows the defending heroes of a mission as a list, with a DefenceHeroRowView for each hero. It
 * acts as the list's model. Close removes the view, and the march button replaces it with a
 * HeroSelectListView for the same mission. Pointer events are passed straight to the list
 * component.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DefenceHeroListView extends DefaultView implements ListModel {
	
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	private String LABEL_BUTTON_BATTLE = "出征";
	
	private String LABEL_LIST = "列表";
	
	private ListComponent listCom;
	
	private DefenceHeroRowView[] rows;
	
	private Mission mission;
	
	private SimpleHeroBean[] beans;
	
	public DefenceHeroListView(Mission mission) {
		super("field_garrison.bin");
		this.mission = mission;
		// The defenders are read once here, so later changes to the mission are not shown.
		beans = mission.getDefences();
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		listCom = ((ListComponent) ui.getComponent(LABEL_LIST));
		// With no defenders, rows stays null and the list shows zero rows.
		if(beans != null) {
			rows = new DefenceHeroRowView[beans.length];
			for(int i = 0; i < rows.length; i++) {
				rows[i] = new DefenceHeroRowView(beans[i]);
				rows[i].init(images, listCom.getWidth());
			}
		}
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					this.getParent().removeView(this);
				} else if(button.getLabel().equals(LABEL_BUTTON_BATTLE)) {
					// Removes this view before pushing the picker, so the picker takes its place.
					getParent().removeView(this);
					getParent().addView(new HeroSelectListView(mission));
				}
			}
		}
	}
	
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x,int y){
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	public int getRowHeight(ListComponent com, int row) {
		// Expects row to be a valid index in rows.
		return ((rows != null) && (rows.length > 0)) ? rows[row].getHeight()
				: 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		if (rows != null) {
			// Rows draw themselves; focus is passed through for highlighting.
			rows[row].paint(g, x, y, focused);
		}
	}
}
