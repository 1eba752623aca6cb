/*
 * Draws one row of the legion event list from a UI layout file, in either a single-line or a
 * double-line variant that share the same text. init must run before paint, and paint must run
 * before the pointer handlers, because paint is what sets currentCom. The info and time labels get
 * their text from a model on every draw. The info text comes from a property template whose
 * ${member} and ${position} placeholders are filled from the event bean.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.CityAttackMilitaryBean;
import com.common.valueObject.FiefPillageMilitaryBean;
import com.common.valueObject.LegionEvent;
import com.lorlevo.GameMIDlet;
import com.lorlevo.object.CalendarHelper;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionMilitaryRowView {
	private LegionEvent eventBean;
	private UI ui;
	/**
	 * Holds the component hit on press, so that release can check it lands on the same target.
	 */
	private Object obj;
	/**
	 * Set by paint to whichever variant was drawn last; both pointer handlers read it, so they
	 * need at least one earlier paint call.
	 */
	private Component currentCom;
	
	private Component singleCom;
	private String LABEL_COM_SINGLE = "单行";
	private String LABEL_INFO_SINGLE = "单行信息";
	private final String LABEL_TIME_SINGLE = "单行时间";
	private final String LABEL_ASSIST_SINGLE = "单行助攻";
	
	private Component doubleCom;
	private String LABEL_COM_DOUBLE = "双行";
	private String LABEL_INFO_DOUBLE = "双行信息";
	private final String LABEL_TIME_DOUBLE = "双行时间";
	private final String LABEL_ASSIST_DOUBLE = "双行助攻";
	
	public LegionMilitaryRowView(LegionEvent eventBean) {
		this.eventBean = eventBean;
	}
	
	public void init(Hashtable images, int width, final Properties properties) {
		// If loading the layout throws IOException, the trace is printed and the component fields
		// stay null.
		try {
			ui = new UI(GameMIDlet.getUiPath() + "legion_military_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			singleCom = ui.getComponent(LABEL_COM_SINGLE);
			doubleCom = ui.getComponent(LABEL_COM_DOUBLE);
			
			// Both variants get the same width, so either one fills the row the list gives it.
			singleCom.setAllWidth(width);
			doubleCom.setAllWidth(width);
			
			// One shared model serves all four text labels and builds their text on each getText
			// call, so the text follows eventBean at draw time; any other label gets null.
			TextModel model = new TextModel() {
				public String getText(TextComponent com) {
					if(com.getLabel().equals(LABEL_INFO_SINGLE)) {
						return getEventInfo(properties);
					} else if(com.getLabel().equals(LABEL_TIME_SINGLE)) {
						return getEventTime();
					} else if(com.getLabel().equals(LABEL_INFO_DOUBLE)) {
						return getEventInfo(properties);
					} else if(com.getLabel().equals(LABEL_TIME_DOUBLE)) {
						return getEventTime();
					}
					return null;
				}
			};
			
			((TextComponent) ui.getComponent(LABEL_INFO_SINGLE)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TIME_SINGLE)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_INFO_DOUBLE)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TIME_DOUBLE)).setModel(model);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	public void pointerPressed(int x, int y) {
		// Passing the negated component position cancels the offset that paint subtracts, so the
		// touch is tested in the same space the row was drawn in.
		obj = currentCom.getTouchOn(-currentCom.getX(), -currentCom.getY(), x, y);
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).getFocused();
		}
	}
	
	public void pointerReleased(int x, int y) {
		Object temp = currentCom.getTouchOn(-currentCom.getX(), -currentCom.getY(), x, y);
		
		// An action runs only when release hits the same labelled button that was pressed.
		if (temp == obj && obj instanceof ButtonComponent && ((ButtonComponent) obj).getLabel() != null) {
			if (((ButtonComponent) obj).getLabel().equals("单行助攻")) {
				System.out.println("单行助攻");
			} else if(((ButtonComponent) obj).getLabel().equals("双行助攻")) {
				System.out.println("双行助攻");
			}
		}
		// Focus is cleared on the pressed button even when release lands elsewhere.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean onFocused, boolean isSingle) {
		// Focus is set before drawing so the row shows the list's focus state; the chosen variant
		// becomes the target for later touches.
		if(isSingle) {
			if(onFocused) {
				singleCom.getFocused();
			} else {
				singleCom.loseFocused();
			}
			currentCom = singleCom;
			// Subtracting the component's layout position puts its top-left corner at (x, y).
			singleCom.paint(g, x - singleCom.getX(), y - singleCom.getY());
		} else {
			if(onFocused) {
				doubleCom.getFocused();
			} else {
				doubleCom.loseFocused();
			}
			currentCom = doubleCom;
			doubleCom.paint(g, x - doubleCom.getX(), y - doubleCom.getY());
		}
	}
	
	/**
	 * Only the single variant's height is used; the list gives every row that one height.
	 */
	public int getHeight() {
		return singleCom.getHeight();
	}
	
	/**
	 * Gives an empty string for a null bean or for event types other than the two handled. For
	 * example, with a template like "${member} @ ${position}", player "A" and coordinate "3,7",
	 * the result is "A @ 3,7".
	 */
	private String getEventInfo(Properties properties) {
		String eventStr = "";
		if(eventBean != null) {
			if(eventBean instanceof CityAttackMilitaryBean) {//城池攻击军情
				eventStr = properties.getProperties("legion_event.成员对城池攻击事件");
				eventStr = TextUtil.replace(eventStr, "${member}", ((CityAttackMilitaryBean) eventBean).getPlayerName());
				eventStr = TextUtil.replace(eventStr, "${position}", ((CityAttackMilitaryBean) eventBean).getCoord());
			} else if(eventBean instanceof FiefPillageMilitaryBean) {//封地掠夺军情
				eventStr = properties.getProperties("legion_event.成员对封地掠夺事件");
				eventStr = TextUtil.replace(eventStr, "${member}", ((FiefPillageMilitaryBean) eventBean).getPlayerName());
				eventStr = TextUtil.replace(eventStr, "${position}", ((FiefPillageMilitaryBean) eventBean).getCoord());
			}
		}
		
		return eventStr;
	}
	
	private String getEventTime() {
		// The time is formatted through the shared CalendarHelper instance each time the label is
		// drawn.
		return CalendarHelper.getInstance().format(eventBean.getTime());
	}
}
