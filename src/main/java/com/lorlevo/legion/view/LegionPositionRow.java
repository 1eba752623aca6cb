/*
 * Draws one grid cell for a legion title. The cell's button shows the title name, looked up by
 * title id, and a text label shows current over maximum members. Both strings are built once in
 * init, so init must run before paint or getHeight.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.MemberTitleBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionTextInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionPositionRow {
	private MemberTitleBean titleBean;
	private UI ui;
	private Component currentCom;
	private String LABEL_COM = "职位行";
	private final String LABEL_TEXT_POSITION_COUNT = "职位人数";
	
	public LegionPositionRow(MemberTitleBean titleBean) {
		this.titleBean = titleBean;
	}
	
	protected void init(Hashtable images, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "legion_position_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// For example, currCount 3 and maxCount 5 give "3/5"; because this is built only once,
			// later changes to the bean are not shown.
			final String positionCount = new StringBuffer().append(titleBean.getCurrCount()).append("/").append(titleBean.getMaxCount()).toString();
			// The title name is resolved once here and returned on every call to getButtonText.
			final String legionOffice = LegionTextInfo.getInstance().getLegionTitle(titleBean.getTitleId());
			
			currentCom = ui.getComponent(LABEL_COM);
			
			// The width comes from the grid's cell width, so the cell fills its slot.
			currentCom.setAllWidth(width);
			
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					if(com.getLabel().equals(LABEL_TEXT_POSITION_COUNT)) {
						return positionCount;
					}
					return null;
				}
			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_POSITION_COUNT)).setModel(textModel);
			
			ButtonModel buttonModel = new ButtonModel() {
				public String getButtonText(ButtonComponent com) {
					return legionOffice;
				}

				// The button has no extra custom drawing.
				public void paintOnComponent(Component com, boolean onFocused, Graphics g, int x, int y, int w, int h) {
					
				}
			};
			
			((ButtonComponent) ui.getComponent(LABEL_COM)).setModel(buttonModel);
		} catch (final IOException e) {
			// On IOException currentCom stays null.
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean onFocused) {
		if(onFocused) {
			currentCom.getFocused();
		} else {
			currentCom.loseFocused();
		}
		// Subtracting the layout position puts the cell's top-left corner at (x, y).
		currentCom.paint(g, x - currentCom.getX(), y - currentCom.getY());
	}
	
	public int getHeight() {
		return currentCom.getHeight();
	}
}
