/*
 * Base class for one equipment row drawn inside a grid cell. A row is built from either a player's
 * equipment or a bare equipment type. init loads the subclass's UI file, resolves the type, loads
 * its icon and binds the name and '+level' texts, then hands the UI to the subclass's init hook.
 * paint sets the cell's focus state and draws it at the given point.
 */
package com.lorlevo.equip.view;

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

public abstract class EquipRow {
	/** 图标 - 格子 **/
	private String LABEL_GRID = "格";
	/** 图标 - 图标 **/
	private final String LABEL_CLIP_ICON = "图标";
	/** 文本 -装备等级 **/
	private final String LABEL_TEXT_LEVEL = "装备等级";
	/** 文本 -普通装备 **/
	private final String LABEL_TEXT_NORMAL = "普通装备";
	
	private Component gridComponent;

	private PlayerEquipBean bean;
	private EquipType equipType;

	private String name;
	private String level;
	private String qualitytext;
	private String qualityName;
	
	public EquipRow(PlayerEquipBean bean) {
		this.bean = bean;
	}

	public EquipRow(EquipType equipType) {
		this.equipType = equipType;
	}

	public PlayerEquipBean getBean() {
		return bean;
	}

	public EquipType getEquipType() {
		return equipType;
	}

	/**
	 * Updates only the level text; the name and icon stay as resolved in init.
	 */
	public void setBean(PlayerEquipBean bean) {
		this.bean = bean;
		level = "+" + bean.getLevel();
	}
	
	/**
	 * For a player's equipment, the type is looked up from its equipment id, replacing any type
	 * given to the constructor. A row built from a type alone shows an empty level. If the UI file
	 * fails to load, the IOException is printed and gridComponent stays null, so paint draws
	 * nothing.
	 */
	public void init(Hashtable images, DownloadListener downloadListener, int width) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + this.getUIFile(), images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			gridComponent = ui.getComponent(LABEL_GRID);
			gridComponent.setAllWidth(width);
			if (bean != null) {
				equipType = EquipManager.getInstance().getType(
						bean.getEquipId());
			}
			LoadUtil.loadAnimationResources(equipType.getIcon(), images);
			IconUtil.setToPaint(images, ui, equipType.getIcon(), downloadListener);

			name = equipType.getBean().getName();
			
			if(bean != null) {
				level = "+" + bean.getLevel();
			} else {
				level = "";
			}
			
			TextModel textModel = new TextModel() {
				// One model serves both texts and picks the value by component label; any other
				// label gets an empty string.
				public String getText(TextComponent component) {
					if (component.getLabel().equals(LABEL_TEXT_NORMAL)) {
						return name;
					} else if (component.getLabel().equals(LABEL_TEXT_LEVEL)) {
						return level;
					}
					return "";
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL))
					.setModel(textModel);

			((TextComponent) ui.getComponent(LABEL_TEXT_NORMAL))
					.setModel(textModel);
			
			((TextComponent) ui.getComponent(LABEL_TEXT_NORMAL))
					.setVisiable(true);
			
			init(ui, width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean onFocused) {

		if (gridComponent != null) {
			
			if (onFocused) {
				gridComponent.getFocused();
			} else {
				gridComponent.loseFocused();
			}
			
			// The component's own position is subtracted from the target point. For example, a
			// component at (10, 5) painted for (100, 200) is passed (90, 195).
			gridComponent.paint(g, x - gridComponent.getX(), y
					- gridComponent.getY());
		}
	}

	protected abstract String getUIFile();

	protected abstract void init(UI ui, int width);
}
