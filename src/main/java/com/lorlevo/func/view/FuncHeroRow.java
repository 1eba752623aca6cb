/*
 * Builds one row of the named-hero list from a loaded UI layout and handles taps on it. init loads
 * the layout and binds one shared text model that answers each text component by its label with
 * the rank, city name, appearance hour or hero name. It also shows only the name label that
 * matches the hero's quality and only the indicators that match its status. paint and the pointer
 * methods shift coordinates into the row component's own space. A press followed by a release on
 * the go button calls the model's toHeroPlace, and init must run first because every other method
 * reads rowCom.
 */
package com.lorlevo.func.view;

import com.common.valueObject.NamedHeroTipBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FuncHeroRow {
	
	/**
	 * Root component of the layout, assigned at the end of init; it stays null if loading fails.
	 */
	private Component rowCom;
	/**
	 * Component hit by the last press, compared at release so a tap only counts when press and
	 * release land on the same component.
	 */
	private Object obj;
	
	// 属性字段
	private final String LABEL_COM = "\u884c";
	private final String LABEL_TEXT_NUM = "排名";
	/**
	 * Index i serves quality i+1, and quality 6 also uses the last entry.
	 */
	private final String[] LABEL_TEXT_NAME = {"武将_白", "武将_绿", "武将_蓝", "武将_紫", "武将_金"};
	private final String LABEL_TEXT_PLACE = "所在地";
	private final String LABEL_TEXT_TIME = "时间";
	private final String LABEL_TEXT_APPEAR = "已出现";
	private final String LABEL_TEXT_LEAVE = "已离开";
	private final String LABEL_TEXT_CAPTURE = "已被俘";
	private final String LABEL_COM_TIME = "时间图标";
	
	// 按钮
	private final String LABEL_BUTTON_GOTO = "前往";
	
	// 变量
	private int row;
	private NamedHeroTipBean bean;
	private FuncHeroRowModel model;
	
	/**
	 * row is the 1-based rank that the number label displays.
	 */
	public FuncHeroRow(int row, NamedHeroTipBean bean, FuncHeroRowModel model) {
		this.row = row;
		this.bean = bean;
		this.model = model;
	}
	
	public void init(int width, Hashtable images){
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "func_hero_row.bin",
					       images, PixelFontUtil.getBuffer());
			
			LoadUtil.LoadUIResources(ui, images);
			
			final String tempRow = String.valueOf(row);
			
			// The city id from the bean is turned into a display name through the CityInfo
			// singleton.
			final String city = CityInfo.getInstance().getName(bean.getCity().getId());
			
			// The hour is not zero-padded, so an appear hour of 8 gives "8:00".
			final String time = bean.getAppearHour() +":00";
			
			// A single model serves all text components and picks its text by label, so these
			// label constants must match the labels in the layout; any other label gets an empty
			// string.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					String result = "";
					if (LABEL_TEXT_NUM.equals(com.getLabel())) {
						result = tempRow;
					} else if (LABEL_TEXT_PLACE.equals(com.getLabel())) {
						result = city;
					} else if (LABEL_TEXT_TIME.equals(com.getLabel())) {
						result = time;
					} else {
						for (int i = 0; i < LABEL_TEXT_NAME.length; i++) {
							if (LABEL_TEXT_NAME[i].equals(com.getLabel())) {
								// A null hero name is shown as empty text.
								result = bean.getName() != null ? bean.getName() : "";
								break;
							}
						}
					}
					return result;
				}
			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_NUM)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_PLACE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(textModel);
			
			for (int i = 0; i < LABEL_TEXT_NAME.length; i++) {
				// Only the name label for the hero's quality keeps the model; the rest are hidden.
				// For example, quality 3 keeps index 2, and both quality 5 and quality 6 keep
				// index 4; a quality outside 1 to 6 hides every name label.
				if ((i + 1 == bean.getQuality()) || (i == LABEL_TEXT_NAME.length - 1 && bean.getQuality() == 6)) {
					((TextComponent) ui.getComponent(LABEL_TEXT_NAME[i])).setModel(textModel);
				} else {
					ui.getComponent(LABEL_TEXT_NAME[i]).setVisiable(false);
				}
			}
			// Each status shows at most one indicator: 1 shows LABEL_TEXT_APPEAR, 2
			// LABEL_TEXT_LEAVE, 3 LABEL_TEXT_CAPTURE, 4 the time icon, and only status 1 enables
			// the go button.
			ui.getComponent(LABEL_TEXT_APPEAR).setVisiable(bean.getStatus() == 1);
			ui.getComponent(LABEL_TEXT_CAPTURE).setVisiable(bean.getStatus() == 3);
			ui.getComponent(LABEL_COM_TIME).setVisiable(bean.getStatus() == 4);
			ui.getComponent(LABEL_TEXT_LEAVE).setVisiable(bean.getStatus() == 2);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_GOTO)).setEnable(bean.getStatus() == 1);
			
			// This runs last, so an IOException thrown earlier leaves rowCom null.
			rowCom = ui.getComponent(LABEL_COM);
		} catch (IOException e) {
			// A load failure is only printed, and the row is left without a component.
			e.printStackTrace();
		}
	}
	
	public int getHeight(){
		return rowCom.getHeight();
	}
	
	public void paint(Graphics g, int x, int y){
		// Subtracting the row component's own offset places its top-left corner at (x, y).
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}

	public void pointerPressed(int x, int y) {
		// x and y are relative to the row; passing the negated position maps the row's origin to
		// 0,0, which matches paint.
		obj = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		if (obj instanceof Component) ((Component) obj).getFocused();
	}

	public void pointerReleased(int x, int y) {
		Object temp = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		// The action fires only when the release hits the same component that was pressed.
		if (obj != null && obj.equals(temp)) {
			if (obj instanceof ButtonComponent) {
				ButtonComponent buttonCom = (ButtonComponent) obj;
				
				if (LABEL_BUTTON_GOTO.equals(buttonCom.getLabel())) {
					model.toHeroPlace(bean);
				}
			}
		}
		// Focus is cleared whether or not an action fired.
		if (obj instanceof Component) ((Component) obj).loseFocused();
	}
}
