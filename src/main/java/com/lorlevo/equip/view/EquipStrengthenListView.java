/*
 * Lists the player's equipment in a paged grid, one row per item, under the strengthen tab.
 * Tapping an item opens a detail view over this one. Items that have a next equipment id open the
 * upgrade view. All others open the strengthen view. The tapped cell is kept as the focus, and a
 * later equipment update rebuilds the list through the two loading hooks.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.util.GridUtil;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

/**
 * 主城-装备-强化-列表
 */
public class EquipStrengthenListView extends EquipView {
	public static final int TAB_INDEX = 0;
	
	public EquipStrengthenListView() {
		super("equip_strengthen_list.bin");
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
	}
	
	public void initEquipBeans() {
		// Takes the current array straight from the equipment manager; setEquipList builds the
		// rows from it.
		playerEquipBeans = EquipManager.getInstance().getPlayerEquips();
	}
	
	public void setEquipList() {
		if (playerEquipBeans != null) {
			// Builds one row per equipment, so the grid's page count tracks the array length. Row
			// width comes from gridCom, which the base init binds before it calls this.
			rows = new EquipStrengthenRow[playerEquipBeans.length];
			for (int i = 0; i < playerEquipBeans.length; i++) {
				rows[i] = new EquipStrengthenRow(playerEquipBeans[i]);
				rows[i].init(getImages(), this, gridCom.getGridWidth());
			}
		}else {
			// With no equipment the rows are dropped and the focus is cleared to row -1, column
			// -1.
			rows = null;
			row = -1;
			column = -1;
		}
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof Grid) {
			Grid grid = (Grid)obj;
			// Turns page, row and column into a flat index; cells past the end of the array are
			// ignored.
			int tempIndex = GridUtil.getIndex(gridCom, grid.getPage(), grid.getRow(), grid.getColumn());
			if (playerEquipBeans != null && tempIndex < playerEquipBeans.length) {
				PlayerEquipBean equipBean = playerEquipBeans[tempIndex];
				if (equipBean != null) {
					// A null or empty next id means the item has no next stage, so only
					// strengthening is offered.
					if (equipBean.getNextEquipId() != null && !"".equals(equipBean.getNextEquipId())) {
						getParent().addView(new EquipUpgradeDetailView(playerEquipBeans[tempIndex], null));
					} else {
						getParent().addView(new EquipStrengthenDetailView(playerEquipBeans[tempIndex], null));
					}
				}
				
				//记录焦点
				row = grid.getRow();
				column = grid.getColumn();
			}
		}
		// Runs last, so close and tab presses still reach the base handler after a grid tap.
		super.touchAction(obj);
	}
	
	public int getSelectedIndex(TabComponent tabCom) {
		return TAB_INDEX;
	}
}
