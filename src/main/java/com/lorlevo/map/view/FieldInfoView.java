/*
 * Shows an info panel for a map field, built from the layout in map_field_info.bin. init attaches
 * a text model that returns the current name for the name label, and a paint model that draws the
 * current icon animation in the resources clip. Each paintInfo call first stores the name and icon
 * in fields, then sets which labels are visible, then paints the root, so the models read those
 * values during that same paint. init must run before paintInfo, because ui is only assigned
 * there.
 */
package com.lorlevo.map.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldInfoView {
	private UI ui;
	private Animation icon;
	private String name;
	private final String LABEL_CLIP_FIGHT = "战斗";
	private final String LABEL_CLIP_RESOURCES = "图标";
	private final String LABEL_TEXT_NAME = "名字";

	/**
	 * Transform passed to every icon size and paint call. Nothing here changes it from 0.
	 */
	private int trans = 0;

	public void init(Hashtable images) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "map_field_info.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			TextModel textModel = new TextModel() {

				public String getText(TextComponent com) {
					if (LABEL_TEXT_NAME.equals(com.getLabel())) {
						return name;
					} else
						return null;
				}
			};

			ComponentModel model = new ComponentModel() {
				public void paintOnComponent(Component com, boolean onFocuse,
						Graphics g, int panelX, int panelY, int panelW,
						int panelH) {
					if (icon != null) {
						// The icon is centred across the panel and its bottom rests on the panel's
						// bottom edge. For example, with panelW 40 and an icon 20 wide, it is
						// drawn at panelX + 10.
						icon.paint(g, panelX + (panelW - icon.getAniWidth(trans))
								/ 2, panelY + panelH - icon.getAniHeight(trans), trans);
					}
				}
			};
			((ClipComponent) ui.getComponent(LABEL_CLIP_RESOURCES))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
					.setModel(textModel);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paintInfo(Graphics g, int x, int y, String name,
			Animation icon, boolean fight) {
		this.icon = icon;
		this.name = name;
		ui.getComponent(LABEL_CLIP_FIGHT).setVisiable(fight);
		ui.getComponent(LABEL_TEXT_NAME).setVisiable(true);
		ui.getRoot().paint(g, x, y);
	}

	/**
	 * Icon-only variant. The fight marker and name label are hidden, and the stored name is left
	 * as it was.
	 */
	public void paintInfo(Graphics g, int x, int y, Animation a) {
		this.icon = a;
		ui.getComponent(LABEL_CLIP_FIGHT).setVisiable(false);
		ui.getComponent(LABEL_TEXT_NAME).setVisiable(false);
		ui.getRoot().paint(g, x, y);
	}
}
