/*
 * Draws one row of the settings menu from the setting_row.bin layout, reusing one UI for every
 * row. The caller passes row data through a paint overload, which stores it in fields that the
 * anonymous models read while icon.paint runs. init must therefore run before paint, and each
 * paint call replaces the previous row's values. On normal machines, the more-games, about and
 * help rows draw an icon from the plugin and fall back to the given animations. On small machines
 * (isMinMachineType) the button shows buttonText instead, and no name model is attached.
 */
package com.lorlevo.setting.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.plugin.PluginFactory;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SettingRow {
	private UI ui;
	private final String LABEL_BUTTON_ICON = "图标";
	private final String LABEL_TEXT_NAME = "名称";
	private Animation normal;
	private Animation pressed;
	private ButtonComponent icon;
	private String name;
	private String type;
	private String buttonText;
	private String moreGameType="更多游戏";
	private String helpType="帮助";
	private String aboutType="关于";
	
	public SettingRow() {
	}

	/**
	 * If the UI resource fails to load, the IOException is printed and ui and icon stay unset.
	 */
	public void init(Hashtable images) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "setting_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			icon = (ButtonComponent) ui.getComponent(LABEL_BUTTON_ICON);
			ButtonModel buttonModel = new ButtonModel() {

				public void paintOnComponent(Component com, boolean onFocused,
						Graphics g, int x, int y, int width, int height) {
					// Draws nothing here on small machines, where the label comes from
					// getButtonText instead.
					if(GameMIDlet.isMinMachineType)
						return;
					// This local shadows the icon field inside this method.
					Image icon = null;
					// The plugin image is decoded again on every paint, and the stream is closed
					// in finally even when decoding fails.
					if (moreGameType.equals(type)) {
						if (PluginFactory.getPlugin().haveMoreMenu()) {
							InputStream in = PluginFactory.getPlugin()
									.getMoreMenuIcon();
							if (in != null) {
								try {
									icon = Image.createImage(in);
								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									try { in.close(); } catch (IOException e) { e.printStackTrace(); }
								}
							}
						}
					} else if (aboutType.equals(type)) {
						if (PluginFactory.getPlugin().haveAboutMenu()) {
							InputStream in = PluginFactory.getPlugin()
									.getAboutIcon();
							if (in != null) {
								try {
									icon = Image.createImage(in);
								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									try { in.close(); } catch (IOException e) { e.printStackTrace(); }
								}
							}
						}
					} else if (helpType.equals(type)) {
						if (PluginFactory.getPlugin().haveHelpMenu()) {
							InputStream in = PluginFactory.getPlugin()
									.getHelpIcon();
							if (in != null) {
								try {
									icon = Image.createImage(in);
								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									try { in.close(); } catch (IOException e) { e.printStackTrace(); }
								}
							}
						}
					}
					// Centers the image in the component. For width 40 and an icon width of 24, it
					// draws at x + 8.
					if (icon != null) {
						g.drawImage(icon,
								(width - icon.getWidth()) / 2 + x,
								(height - icon.getHeight()) / 2 + y, 0);
					} else {
						// Used when there is no plugin image or for other row types. The focused
						// row uses the pressed animation, always at frame 0.
						Animation anim = onFocused ? pressed : normal;
						int frame=0;
						anim.paint(
								g,
								(width - anim.getAniWidth(frame)) / 2 + x,
								(height - anim.getAniHeight(frame)) / 2 + y,frame);
					}
					
				}

				public String getButtonText(ButtonComponent com) {
					return GameMIDlet.isMinMachineType?buttonText:null;
				}
			};
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_ICON))
					.setModel(buttonModel);
			// Only normal machines get a name text model, so name is never read on small machines.
			if(!GameMIDlet.isMinMachineType){
			TextModel textModel=new TextModel(){

				public String getText(TextComponent com) {
					return LABEL_TEXT_NAME.equals(com.getLabel()) ? name: null;
		      }};
			 ((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overload for normal machines. It stores this row's animations, type and name for the models,
	 * sets the focus state, then paints.
	 */
	public void paint(Graphics g, int x, int y, Animation normal, Animation pressed,
			String type, String name, boolean focused) {
		this.normal = normal;
		this.pressed = pressed;
		this.type = type;
		this.name = name;
		if (focused) {
			icon.getFocused();
		} else {
			icon.loseFocused();
		}

		// The icon's own position in the layout is subtracted from the given x and y before
		// painting.
		icon.paint(g, x - icon.getX(), y - icon.getY());
	}

	/**
	 * Overload for small machines. It updates only buttonText and the focus state, so the fields
	 * set by the other overload keep their last values.
	 */
	public void paint(Graphics g, int x, int y, String btntext, boolean pressed) {
		buttonText = btntext;
		if (pressed) {
			icon.getFocused();
		} else {
			icon.loseFocused();
		}

		icon.paint(g, x - icon.getX(), y - icon.getY());
	}
}
