/*
 * Draws one row of the legion event list from a small UI layout that holds two alternative row
 * components, a single style and a double style. init loads the layout, sizes both components to
 * the list width and binds their info and time texts to the event bean through one shared text
 * model. paint then draws whichever style the caller asks for. init must run before paint or
 * getHeight, since the components are only set there.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionEventBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.object.CalendarHelper;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionEventRowView {

	private UI ui;
	private String LABEL_COM_SINGLE = "单行";
	private Component singleCom;
	private String LABEL_INFO_SINGLE = "单行信息";
	private final String LABEL_TIME_SINGLE = "单行时间";

	private String LABEL_COM_DOUBLE = "双行";
	private Component doubleCom;
	private String LABEL_INFO_DOUBLE = "双行信息";
	private final String LABEL_TIME_DOUBLE = "双行时间";

	private LegionEventBean eventBean;

	public LegionEventRowView(LegionEventBean bean) {
		this.eventBean = bean;
	}

	public void init(Hashtable images, int width, Properties properties) {

		try {
			String uiFilePath = GameMIDlet.getUiPath() + "legion_event_row.bin";
			ui = new UI(uiFilePath, images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			singleCom = ui.getComponent(LABEL_COM_SINGLE);
			doubleCom = ui.getComponent(LABEL_COM_DOUBLE);

			singleCom.setAllWidth(width);
			doubleCom.setAllWidth(width);

			// One model serves all four text components and picks the value by the component's
			// label; any other label gets null.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_INFO_SINGLE)) {
						return eventBean.getContent();
					} else if (com.getLabel().equals(LABEL_TIME_SINGLE)) {
						return getEventTime();
					} else if (com.getLabel().equals(LABEL_INFO_DOUBLE)) {
						return eventBean.getContent();
					} else if (com.getLabel().equals(LABEL_TIME_DOUBLE)) {
						return getEventTime();
					}
					return null;
				}
			};

			((TextComponent) ui.getComponent(LABEL_INFO_SINGLE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TIME_SINGLE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_INFO_DOUBLE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TIME_DOUBLE)).setModel(textModel);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focus, boolean single) {
		if (single) {
			// Focus is set on the component before each paint, so one row object can be drawn
			// either focused or not.
			if (focus)
				singleCom.getFocused();
			else
				singleCom.loseFocused();
			// Subtracting the component's own position cancels its offset inside the layout, so
			// its top-left corner lands at (x, y).
			singleCom.paint(g, x - singleCom.getX(), y - singleCom.getY());
		} else {
			if (focus)
				doubleCom.getFocused();
			else
				doubleCom.loseFocused();
			doubleCom.paint(g, x - doubleCom.getX(), y - doubleCom.getY());
		}
	}

	/**
	 * The height always comes from the single-style component, whichever style is painted.
	 */
	public int getHeight() {
		return singleCom.getHeight();
	}

	private String getEventTime() {
		// The bean's time value is formatted by the shared CalendarHelper.
		return CalendarHelper.getInstance().format(eventBean.getTime());
	}
}
