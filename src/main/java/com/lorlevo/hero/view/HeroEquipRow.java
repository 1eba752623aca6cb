/*
 * Builds and draws one list row for a single equip from its own UI file, with text fed by an inner
 * TextModel. Depending on the hero's level against the equip's required level, the row shows
 * either the normal name text or the disabled name text. The owning view forwards press and
 * release pairs to it. When both touch the same target, the info button calls checkEquip, and any
 * other target calls onEquip if the equip is free. init must run before getHeight or paint,
 * because it sets rowCom and cover.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.util.IconUtil;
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

public class HeroEquipRow {
	
	private final String LABEL_COM = "行";
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_REQUEST_LEVEL = "需求等级";
	private final String LABEL_TEXT_DISABLE = "未能装备";
	private final String LABEL_BUTTON_INFO = "信息";
	/**
	 * The cover button's focus mirrors the list's focus for this row in paint.
	 */
	private final String LABEL_BUTTON_COVER = "面";

	private String name;
	private String level;

	private HeroEquipRowModel model;
	private HeroBean hero;
	private PlayerEquipBean bean;

	private Component rowCom;
	private ButtonComponent cover;
	/**
	 * Touch target recorded on press and compared on release.
	 */
	private Object object;

	public HeroEquipRow(HeroEquipRowModel model, HeroBean hero,
			PlayerEquipBean bean) {
		super();
		this.model = model;
		this.hero = hero;
		this.bean = bean;

	}

	public int getHeight() {
		return rowCom.getHeight();
	}

	public PlayerEquipBean getBean() {
		return bean;
	}

	/**
	 * Rebuilds the level text, so level 3 gives "+3".
	 */
	public void setBean(PlayerEquipBean bean) {
		this.bean = bean;
		level = new StringBuffer("+").append(bean.getLevel()).toString();
	}

	public void pointerPressed(int x, int y) {
		// The negative offsets move screen-relative row coordinates into the row component's own
		// space.
		object = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		if (object instanceof ButtonComponent) {
			((ButtonComponent) object).getFocused();
		}
	}
	
	public void pointerReleased(int x, int y) {
		Object temp = rowCom
				.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		// Acts only when release and press hit the same target, and equips only an item with hero
		// id 0.
		if (object != null && object.equals(temp)) {
			if (object instanceof ButtonComponent) {
				if (LABEL_BUTTON_INFO
						.equals(((ButtonComponent) object).getLabel())) {
					model.checkEquip(HeroEquipRow.this, bean);
				} else {
					if (bean.getHeroId() == 0) {
						model.onEquip(HeroEquipRow.this, bean);
					}
				}
			} else {
				if (bean.getHeroId() == 0) {
					model.onEquip(HeroEquipRow.this, bean);
				}
			}
		}
		// Focus is dropped whether or not the release matched.
		if (object instanceof ButtonComponent) {
			((ButtonComponent) object).loseFocused();
		}
	}

	/**
	 * Loads the row UI, hands the icon and download listener to IconUtil, wires the texts and fits
	 * the row to the list width.
	 */
	public void init(int width, Hashtable images, DownloadListener listener) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath()
					+ "hero_equip_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			final EquipType type = EquipManager.getInstance().getType(
					bean.getEquipId());

			IconUtil.setToPaint(images, ui, type.getIcon(), listener);

			name = type.getBean().getName();
			level = new StringBuffer("+").append(bean.getLevel()).toString();

			final TextModel textModel = new TextModel() {

				// The name label and the disabled name label share the same text; only one of them
				// is left visible.
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NAME)
							|| com.getLabel().equals(
									LABEL_TEXT_DISABLE)) {
						return name;
					} else if (com.getLabel().equals(LABEL_TEXT_LEVEL)) {
						return level;
					} else if (com.getLabel().equals(LABEL_TEXT_REQUEST_LEVEL)) {
						return String
								.valueOf(type.getBean().getRequireLevel());
					}
					return null;
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_REQUEST_LEVEL))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_DISABLE))
					.setModel(textModel);

			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);

			// Example: a hero at level 10 and a requirement of 15 hide the name text and leave the
			// disabled text shown.
			if (hero.getLevel() < type.getBean().getRequireLevel()) {
				((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
						.setVisiable(false);
			} else {
				((TextComponent) ui.getComponent(LABEL_TEXT_DISABLE))
						.setVisiable(false);
			}

			cover = (ButtonComponent) ui.getComponent(LABEL_BUTTON_COVER);
			
		} catch (IOException e) {
			// On failure, rowCom and cover may be left unset.
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, int width, int height,
			boolean focused) {
		if (focused) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// Centres the row in the cell; subtracting rowCom's own x and y offsets its layout
		// position.
		rowCom.paint(g, (width - rowCom.getWidth()) / 2 + x - rowCom.getX(),
				(height - rowCom.getHeight()) / 2 + y - rowCom.getY());
	}
}
