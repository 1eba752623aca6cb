/*
 * Builds one list row showing a hero on the training screen, loaded from the hero_train_row.bin
 * layout, with text components bound to the hero bean through one shared text model. init must run
 * before paint or getHeight, because it creates ui, rowCom and cover. It loads resources, calls
 * the superclass setBean, sizes the row, then leaves exactly one of the five quality name labels
 * visible and sets the max-level and training clips. paint shows selection by focusing or
 * unfocusing the cover component, then draws the row.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.player.Player;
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

public class HeroTrainRow extends HeroBeanView {

	private Component rowCom;
	private Component cover;
	private UI ui;
	/**
	 * Each label must match a component label in the layout, since the text model and setVisible
	 * pick components by comparing against these strings.
	 */
	private final String LABEL_TEXT_HERO_WHITE = "\u6B66\u5C06_\u767D";
	private final String LABEL_TEXT_HERO_GREEN = "\u6B66\u5C06_\u7EFF";
	private final String LABEL_TEXT_HERO_BLUE = "\u6B66\u5C06_\u84DD";
	private final String LABEL_TEXT_HERO_PURPLE = "\u6B66\u5C06_\u7D2B";
	private final String LABEL_TEXT_HERO_GOLD = "\u6B66\u5C06_\u91D1";
	private String LABEL_TEXT_LEVEL = "\u7B49\u7EA7";
	/**
	 * Computed once in init from the bean's name and job troop, so later bean changes do not alter
	 * it.
	 */
	private String name;
	private String LABEL_CLIP_MAX = "\u6700\u9AD8\u7EA7";
	private String LABEL_CLIP_TRAINING = "\u8BAD\u7EC3\u4E2D";
	private String LABEL_COM = "\u884C";
	private String LABEL_COM_COVER = "\u9762";

	public HeroTrainRow(HeroBean heroBean) {
		super();
		this.heroBean = heroBean;
	}

	/**
	 * After a swap the level text follows the new bean on the next paint, but the cached name,
	 * quality label and clips keep the values set in init.
	 */
	public void updateBean(HeroBean bean) {
		heroBean = bean;
	}

	public void init(Hashtable images, int width, Properties properties,
			DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_train_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			// 显示武将信息
			setBean(heroBean, ui, images, listener);

			// paint and getHeight use these two components, so they stay null if the layout fails
			// to load.
			cover = ui.getComponent(LABEL_COM_COVER);
			rowCom = ui.getComponent(LABEL_COM);
			// Stretches the row and its children to the list's content width passed in by the
			// caller.
			rowCom.setAllWidth(width);

			name = HeroInfo.getInstance().getNameWithJob(heroBean.getName(),
					heroBean.getJobTroop());
			// One model serves all six text components and chooses the text by each component's
			// label; any other label gets an empty string.
			TextModel model = new TextModel() {
				@Override
				public String getText(TextComponent component) {
					String text = "";
					if (component.getLabel().equals(LABEL_TEXT_LEVEL)) {
						text = String.valueOf(heroBean.getLevel());
					} else if (LABEL_TEXT_HERO_WHITE.equals(component
							.getLabel())
							|| LABEL_TEXT_HERO_GREEN.equals(component
									.getLabel())
							|| LABEL_TEXT_HERO_BLUE.equals(component
									.getLabel())
							|| LABEL_TEXT_HERO_PURPLE.equals(component
									.getLabel())
							|| LABEL_TEXT_HERO_GOLD.equals(component
									.getLabel())) {
						text = name;
					}
					return text;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE))
					.setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN))
					.setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE))
					.setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE))
					.setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
					.setVisiable(false);
			// All five name labels were just hidden, so this reveals one by quality; the max-level
			// clip below shows when the hero's level is at least the player's, e.g. hero 40 with
			// player 40 shows it, hero 39 does not.
			setVisible();

			// 显示最高级图标
			ui.getComponent(LABEL_CLIP_MAX).setVisiable(
					heroBean.getLevel() >= Player.getInstance().getBean()
							.getLevel());
			boolean isTraining = HeroInfo.getInstance()
					.isTraining(heroBean);
			ui.getComponent(LABEL_CLIP_TRAINING).setVisiable(isTraining);
		} catch (IOException e) {
			// A load failure is only printed, and init returns normally with the fields assigned
			// after the failing step left unset.
			e.printStackTrace();
		}
	}

	/**
	 * Subtracting rowCom's own offset places its top-left corner at (x, y).
	 */
	public void paint(Graphics g, int x, int y, boolean isClick) {
		if (isClick) {
			cover.getFocused();
		} else cover.loseFocused();
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}

	/**
	 * Reported to the list as this row's height.
	 */
	public int getHeight() {
		return rowCom.getHeight();
	}
	
	/**
	 * Quality 1 to 5 map in order to white, green, blue, purple and gold; 6 also shows gold, and
	 * any other value, such as 0 or 7, falls back to white.
	 */
	private void setVisible() {
		int quality = heroBean.getQuality();
		switch (quality) {
		case 1: {
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE))
			.setVisiable(true);
			break;
		}
		case 2: {
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN))
					.setVisiable(true);
			break;
		}
		case 3: {
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE))
					.setVisiable(true);
			break;
		}
		case 4: {
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE))
					.setVisiable(true);
			break;
		}
		case 5: {
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
					.setVisiable(true);
			break;
		}
		case 6: {
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
					.setVisiable(true);
			break;
		}
		default: {
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE))
					.setVisiable(true);
			break;
		}
		}
	}
}
