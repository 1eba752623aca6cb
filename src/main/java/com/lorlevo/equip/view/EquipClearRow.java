/*
 * Holds one equipment type in a grid row together with a selection flag that the view toggles. The
 * checkbox found by its label gets an anonymous model that reads the flag on each query, so the
 * box always shows the row's current state.
 */
package com.lorlevo.equip.view;

import com.lorlevo.equip.object.EquipType;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;

import javax.microedition.lcdui.Graphics;

public class EquipClearRow extends EquipRow {

	private boolean isSelect;
	
	private final String LABEL_CHECKBOX = "选中";
	
	public EquipClearRow(EquipType equipType) {
		super(equipType);
	}

	protected String getUIFile() {
		return "equip_decompose_row.bin";
	}

	protected void init(UI ui, int width) {
		CheckBoxModel model = new CheckBoxModel() {
			public boolean isSelect(CheckBoxComponent checkBox) {
				return isSelect;
			}
		};
		CheckBoxComponent checkboxCom = (CheckBoxComponent) ui.getComponent(LABEL_CHECKBOX);
		checkboxCom.setModel(model);
	}
	
	public void paint(Graphics g, int x, int y, boolean selected) {
		
		super.paint(g, x, y, selected);
	}

	/**
	 * This toggles rather than sets, so tapping the same grid cell again deselects the row.
	 */
	public void select() {
		isSelect = !isSelect;
	}
	
	public void cancelSelect() {
		isSelect = false;
	}
	
	public boolean getSelect() {
		return isSelect;
	}
	
}
