/*
 * Builds and paints one legion row of a list from a LegionBean, using the legion_row.bin layout.
 * The constructor only stores the bean. init must run before paint or getHeight, because it loads
 * the layout, sizes the row container and binds the name, population and prestige text fields to
 * one TextModel that answers by component label.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionRowView {
	private UI ui;
	private Component cover;
	private String LABEL_COM = "军团行";
	private String LABEL_COM_COVER = "面";
	private Component com_2;
	private String LABEL_TEXT_NAME = "军团名称";
	private final String LABEL_TEXT_POPULATION = "人数";
	private final String LABEL_TEXT_BATTLE = "战功";
	private LegionBean legionBean;
	private String legionName;
	private String legionPopu;
	public LegionRowView(LegionBean legionBean) {
		this.legionBean = legionBean;
	}

	/**
	 * Name and population are formatted once here; for example, currMember 12 and maxMember 30
	 * give "12/30". Prestige is read from the bean on each getText call. On IOException the trace
	 * is printed and the components stay unset.
	 */
	public void init(Hashtable images,int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+"legion_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			cover = ui.getComponent(LABEL_COM_COVER);
			com_2 = ui.getComponent(LABEL_COM);
			com_2.setAllWidth(width);
			if(GameMIDlet.isMinMachineType) {
				legionName = legionBean.getName();
			} else {
				legionName = legionBean.getName()+"("+NationInfo.getInstance().getFlag(legionBean.getNationId())+")";
			}
			legionPopu = new StringBuffer().append(legionBean.getCurrMember()).append("/").append(legionBean.getMaxMember()).toString();
			TextModel model = new TextModel() {
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NAME)) {
						return legionName;
					} else if (com.getLabel().equals(LABEL_TEXT_POPULATION)) {
						return legionPopu;
					} else if (com.getLabel().equals(LABEL_TEXT_BATTLE)) {
						return String.valueOf(legionBean.getPrestige());
					}
					return null;
				}
			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_POPULATION)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE)).setModel(model);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean onFocus) {
		if (onFocus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		
		// Subtracting the container's own position puts its top-left at (x, y): a container at (5,
		// 10) drawn for x=100, y=40 is passed 95, 30.
		com_2.paint(g, x - com_2.getX(), y - com_2.getY());
	}
	
	public int getHeight() {
		return com_2.getHeight();
	}
	
}
