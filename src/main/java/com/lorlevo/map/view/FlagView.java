/*
 * Draws a city's flag banner from the layout in flag.bin. init caches the per-nation flag
 * components labelled "势力0" to "势力12". It also gives the city, nation and legion labels one shared
 * text model, and gives the flag clip a model that draws the cached flag picked by nationId. paint
 * copies the city's data into the fields those models read, decides whether the fief tip and
 * legion parts are shown, and then paints the whole flag. init must run before paint.
 */
package com.lorlevo.map.view;

import com.common.logic.FiefLogic;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FlagView {
	/**
	 * A nation id at or above this value has it subtracted once before a flag is chosen.
	 */
	private static int MAX_NATIOND_ID = 14;

	private Component legionCom;
	private Component flagCom;
	private int nationId;
	private String nationName;
	private String cityName;
	private String legionName;
	private Component tipCom;

	private final String LABEL_COM_FLAG = "旗";
	private final String LABEL_CLIP_FLAG = "旗帜";
	private final String LABEL_TEXT_CITY = "国家名";
	private final String LABEL_TEXT_NATION = "势力名";
	private final String LABEL_COM_TIP = "开辟封地";
	private final String LABEL_COM_LEGION = "军团";
	private final String LABEL_TEXT_LEGION = "军团名";

	/**
	 * Index i holds the component labelled "势力" + i, and its length bounds which nation ids draw a
	 * flag.
	 */
	private Component flags[] = new Component[13];

	public void init(Hashtable imageMap) {

		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "flag.bin", imageMap,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imageMap);

			for (int i = 0; i < flags.length; i++) {
				flags[i] = ui.getComponent("势力" + i);
			}
			flagCom = ui.getComponent(LABEL_COM_FLAG);
			legionCom = ui.getComponent(LABEL_COM_LEGION);

			TextModel model = new TextModel() {

				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_CITY)) {
						return cityName;
					} else if (com.getLabel().equals(LABEL_TEXT_NATION)) {
						return nationName;
					} else if (LABEL_TEXT_LEGION.equals(com.getLabel())) {
						return legionName;
					} else {
						return null;
					}
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_CITY))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEGION))
					.setModel(model);

			ComponentModel comModel = new ComponentModel() {

				public void paintOnComponent(Component com, boolean onFocuse,
						Graphics g, int panelX, int panelY, int panelW,
						int panelH) {
					// After folding, an id of 16 becomes 2 and draws flags[2]. An id of 13 is not
					// folded, fails this check, and draws no flag.
					if (nationId < flags.length) {
						Component c = flags[nationId];
						// The cached component's own offset is subtracted so that it is drawn at
						// the clip's origin.
						c.paint(g, panelX - c.getX(), panelY - c.getY());
					}
				}
			};

			((ClipComponent) ui.getComponent(LABEL_CLIP_FLAG))
					.setModel(comModel);
			tipCom = ui.getComponent(LABEL_COM_TIP);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, MapCityBean city, String name, int x, int y) {
		nationName = city.getNationFlag();
		cityName = name;
		nationId = city.getNationId();
		// For example, id 15 becomes 1, while id 28 becomes 14 and then fails the bounds check at
		// paint time.
		if (nationId >= MAX_NATIOND_ID) {
			nationId -= MAX_NATIOND_ID;
		}

		legionName = city.getDukeLegionName();

		PlayerInfoBean bean = Player.getInstance().getBean();
		// True only for players below level 40.
		boolean level = bean.getLevel() < 40;
		// True when the city belongs to the player's nation and the player's fief limit for their
		// level is larger than the number of fields they already hold.
		boolean nation = city.getNationId() == bean.getNationId()
				&& FiefLogic.getMaxFiefCount(bean.getLevel()) > FieldManager
						.getInstance().getFields().length;
		// True when the player holds no field in this city.
		boolean inCity = FieldManager.getInstance().getFieldInCity(city.getCityId()) == null;

		// The "open fief" tip appears only when all three conditions hold.
		tipCom.setVisiable(nation && level && inCity);
		// The legion part is shown only when the city has a duke legion name and its type is not
		// 3.
		legionCom.setVisiable(city.getDukeLegionName() != null
				&& city.getCityType() != 3);
		// The component's own offset and height are subtracted, so its left edge lands at x and
		// its bottom edge at y.
		flagCom.paint(g, x - flagCom.getX(), y - flagCom.getY()
				- flagCom.getHeight());

	}
}
