/*
 * A breakdown-list row whose check box shows as ticked while the row has focus: paint stores the
 * focus flag, and the check box model attached in init reads it back.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;

import javax.microedition.lcdui.Graphics;

public class EquipDecomposeRow extends EquipRow {

	private final String LABEL_CHECKBOX = "选中";
	
	private boolean isSelect;

	public EquipDecomposeRow(PlayerEquipBean bean) {
		super(bean);
	}

	protected String getUIFile() {
		return "equip_decompose_row.bin";
	}

	protected void init(UI ui, int width) {
		// The check box mirrors the row's focus state from the last paint
		CheckBoxModel model = new CheckBoxModel() {
			public boolean isSelect(CheckBoxComponent component) {
				return isSelect;
			}
		};

		CheckBoxComponent checkBoxCom = (CheckBoxComponent) ui
				.getComponent(LABEL_CHECKBOX);
		checkBoxCom.setModel(model);
	}

	public void paint(Graphics g, int x, int y, boolean onFocused) {
		// Stored before delegating, so the check box reads the focus state of this paint.
		isSelect  = onFocused;
		super.paint(g, x, y, onFocused);
	}
	
}
