/*
 * Builds one hero row for the position adjustment lists. init loads the row layout and binds the
 * hero. It wires a single text model that maps each text label to the hero name, level and job
 * text, or troop count. Exactly one name label is left visible, chosen by hero quality. paint
 * draws the row at a given offset and sets focus from the selection flag, and getHeight reports
 * zero until init has loaded the layout.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroAdjustPositionRow extends HeroBeanView {

	private Component component;

	private UI ui;

	private final String LABEL_COM = "行";
	private final String LABEL_TEXT_TYPE = "兵种";
	private final String LABEL_TEXT_HERO_GREEN = "将领_绿";
	private final String LABEL_TEXT_HERO_BLUE = "将领_蓝";
	private final String LABEL_TEXT_HERO_PURPLE = "将领_紫";
	private final String LABEL_TEXT_HERO_GOLD = "将领_金";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_TROOP = "配兵";
	private final String LABEL_CLIP_ICON = "图标";

	private String troopInfo;
	private String heroLevel;

	private HeroBean heroBean;

	public HeroAdjustPositionRow(HeroBean bean) {
		// Stays null when the hero has no troops, so the troop label's model then returns null.
		troopInfo = null;
		heroBean = bean;
	}

	/**
	 * Must run before paint or getHeight give real values; an IOException from loading the layout
	 * is only printed, leaving component null and getHeight at 0.
	 */
	public void init(Hashtable images, int width, DownloadListener listener) {

		try {

			ui = new UI(GameMIDlet.getUiPath() + "hero_position_adjust_row.bin",
					images, PixelFontUtil.getBuffer());

			LoadUtil.LoadUIResources(ui, images);

			this.setBean(heroBean, ui, images, listener);

			if (heroBean.getCurrTroop() > 0) {
				String typeName = BarracksTypeManager.getInstance()
						.getTroopType(heroBean.getTroopId()).getName();
				int current = heroBean.getCurrTroop();
				int max = HeroUtil.getMaxTroop(heroBean);
				// Example: a troop type named "Pike" with 30 of 100 troops gives "Pike 30/100".
				troopInfo = typeName + " " + current + "/" + max;
			}

			heroLevel = HeroInfo.getInstance().getLevel(heroBean.getLevel())
					+ " "
					+ HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());

			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					String s = "";
					// The type label and the four quality labels all show the hero name; only
					// which one is visible differs.
					if (com.getLabel().equals(LABEL_TEXT_TYPE)
							|| com.getLabel().equals(LABEL_TEXT_HERO_BLUE)
							|| com.getLabel().equals(LABEL_TEXT_HERO_GOLD)
							|| com.getLabel().equals(LABEL_TEXT_HERO_GREEN)
							|| com.getLabel().equals(LABEL_TEXT_HERO_PURPLE)) {
						// Labels that match no branch get an empty string.
						s = heroBean.getName();
					} else if (com.getLabel().equals(LABEL_TEXT_LEVEL)) {
						s = heroLevel;
					} else if (com.getLabel().equals(LABEL_TEXT_TROOP)) {
						s = troopInfo;
					}
					return s;
				}
			};

			TextComponent c = ((TextComponent) ui
					.getComponent(LABEL_TEXT_TYPE));
			c.setModel(textModel);

			TextComponent levelText = ((TextComponent) ui
					.getComponent(LABEL_TEXT_LEVEL));
			levelText.setModel(textModel);
			
			TextComponent troopText = ((TextComponent) ui
					.getComponent(LABEL_TEXT_TROOP));
			troopText.setModel(textModel);

			component = ui.getComponent(LABEL_COM);

			component.setAllWidth(width);

			TextComponent tc_gold = ((TextComponent) ui
					.getComponent(LABEL_TEXT_HERO_GOLD));
			tc_gold.setModel(textModel);
			// All five name labels are hidden here so that setVisible, called last, can show just
			// the one for this hero's quality; the order matters, since calling it earlier would
			// be undone.
			tc_gold.setVisiable(false);
			c.setVisiable(false);

			TextComponent tc_purple = ((TextComponent) ui
					.getComponent(LABEL_TEXT_HERO_PURPLE));
			tc_purple.setModel(textModel);
			tc_purple.setVisiable(false);

			TextComponent tc_blue = ((TextComponent) ui
					.getComponent(LABEL_TEXT_HERO_BLUE));
			tc_blue.setModel(textModel);
			tc_blue.setVisiable(false);

			TextComponent tc_green = ((TextComponent) ui
					.getComponent(LABEL_TEXT_HERO_GREEN));
			tc_green.setModel(textModel);
			tc_green.setVisiable(false);
			this.setVisible();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void paint(Graphics g, int inx, int iny, boolean isSelect) {

		if (isSelect) {
			component.getFocused();
		} else {
			component.loseFocused();
		}

		// Subtracting the component's own layout position makes its origin land at inx, iny.
		component.paint(g, inx - component.getX(), iny - component.getY());

	}

	public int getHeight() {
		return component != null ? component.getHeight() : 0;
	}

	private void setVisible() {
		int quality = heroBean.getQuality();
		// Quality 1 and any unlisted value show the type label, 2 to 4 show green, blue and
		// purple, and both 5 and 6 show gold; for example quality 6 shows the gold label.
		switch (quality) {
		case 1:
			((TextComponent) ui.getComponent(LABEL_TEXT_TYPE)).setVisiable(true);
			break;
		case 2:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN))
					.setVisiable(true);
			break;
		case 3:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE))
					.setVisiable(true);
			break;
		case 4:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE))
					.setVisiable(true);
			break;
		case 5:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
					.setVisiable(true);
			break;
		case 6:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
					.setVisiable(true);
			break;
		default:
			((TextComponent) ui.getComponent(LABEL_TEXT_TYPE))
					.setVisiable(true);
			break;
		}

	}
}
