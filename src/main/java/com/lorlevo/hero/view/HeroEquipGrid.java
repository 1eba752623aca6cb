/*
 * Draws one equipment item as an icon inside a hero slot. init loads a row layout, looks up the
 * item's type to get its name and icon, and binds a text model that returns the name or a "+level"
 * string depending on the label. Only the icon component is kept, and paint draws just that
 * component. init must run before paint. If loading throws an IOException, the stack trace is
 * printed and iconComponent stays unset.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerEquipBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroEquipGrid {

	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_TEXT_NORMAL = "普通装备";
	private final String LABEL_TEXT_LEVEL = "等级";

	private String qualitytext;
	/**
	 * name and level are read on every getText call, so a new level set by setBean shows without
	 * rebinding the model.
	 */
	private String level;
	private String name;
	private String qualityName;

	private PlayerEquipBean bean;

	private Component iconComponent;

	public HeroEquipGrid(PlayerEquipBean bean) {
		this.bean = bean;
	}

	public PlayerEquipBean getBean() {
		return bean;
	}

	/**
	 * Only level is recomputed, so level 3 becomes "+3". The name and icon still come from the
	 * type loaded in init.
	 */
	public void setBean(PlayerEquipBean bean) {
		this.bean = bean;
		this.level = "+" + bean.getLevel();
	}

	@SuppressWarnings("rawtypes")
	public void init(Hashtable images, DownloadListener listener) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "hero_gear_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			EquipType type = EquipManager.getInstance()
					.getType(this.bean.getEquipId());
			IconUtil.setToPaint(images, ui, type.getIcon(), listener);
			this.name = type.getBean()
					.getName();
			this.level = "+" + this.bean.getLevel();

			if (this.bean != null) {
				this.level = "+" + this.bean.getLevel();
			} else {
				this.level = "";
			}

			// Components whose label is neither the name label nor the level label get null.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent component) {
					return component.getLabel()
							.equals(LABEL_TEXT_NORMAL) ? name : (component.getLabel()
							.equals(LABEL_TEXT_LEVEL) ? level : null);
				}
			};
			((TextComponent) ui.getComponent(this.LABEL_TEXT_LEVEL)).setModel(textModel);
			((TextComponent) ui.getComponent(this.LABEL_TEXT_NORMAL)).setModel(textModel);

			((TextComponent) ui.getComponent(this.LABEL_TEXT_NORMAL)).setVisiable(true);

			this.iconComponent = ui.getComponent(this.LABEL_CLIP_ICON);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Focus is copied onto the icon before it is painted.
	 */
	public void paint(Graphics g, int x, int y, int width, int height, boolean focused) {
		if (focused) {
			this.iconComponent.getFocused();
		} else {
			this.iconComponent.loseFocused();
		}
		// The offset cancels the icon's own layout position and adds half of the spare space. For
		// a cell at x=100 with width 40 and an icon at x=5 with width 20, the offset is
		// 100-5+(40-20)/2 = 105.
		this.iconComponent.paint(g, x - this.iconComponent.getX() + (width - this.iconComponent.getWidth()) / 2, y - this.iconComponent.getY() + (height - this.iconComponent.getHeight()) / 2);
	}

}
