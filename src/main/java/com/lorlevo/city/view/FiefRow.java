/*
 * One selectable row of a fief list, drawn from its own UI layout file. The constructor derives
 * the owner text from the bean straight away. init must run before getHeight or paint, because
 * only init loads the layout and the level icon and assigns the row and cover components.
 * Behaviour splits on GameMIDlet.isMinMachineType: min mode shows the owner name and a separate
 * level text, while the other mode shows one formatted owner string and paints the level icon
 * centred in a clip component.
 */
package com.lorlevo.city.view;

import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FiefRow {
	private FiefInfoBean fiefInfo;

	private String LABEL_TEXT_FIELD_NAME = "封地名称";
	private String LABEL_TEXT_OWNER_NAME = "玩家名称";
	private String LABEL_TEXT_OWNER_LEVEL = "玩家等级";
	private String LABEL_CLIP_ICON = "图标";
	private String LABEL_COM = "行";
	private String LABEL_COM_COVER = "面";

	private UI ui;
	private String fiefName;
	private String playerName;
	private String playerLevel;
	private Component cover;
	private Component rowCom;
	private Animation icon;

	private Properties properties;

	public FiefRow(FiefInfoBean bean, Properties properties) {
		this.fiefInfo = bean;
		this.properties = properties;

		getFiefData();
	}

	private void getFiefData() {
		this.fiefName = fiefInfo.getFiefName();

		// Min mode keeps name and level apart, with the level passed through HeroInfo.getLevel.
		// Otherwise both go into the field_select name format, so "${name}-${level}" with owner X
		// at level 7 gives "X-7".
		if (GameMIDlet.isMinMachineType) {
			playerName = fiefInfo.getOwnerName();
			playerLevel = HeroInfo.getInstance().getLevel(
					fiefInfo.getOwnerLevel());
		} else {
			String playerNameFormat = properties
					.getProperties("field_select.玩家名称格式");
			playerName = TextUtil.replace(playerNameFormat, "${name}",
					fiefInfo.getOwnerName());
			playerName = TextUtil.replace(playerName, "${level}",
					String.valueOf(fiefInfo.getOwnerLevel()));
		}

	}

	public void init(Hashtable images, int width) {

		try {
			
			String path = GameMIDlet.getUiPath() + "city_fief_row.bin";
			ui = new UI(path, images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			icon = FiefInfo.getInstance().getIcon(fiefInfo.getLevel(),
					images);
			LoadUtil.loadAnimationResources(icon, images);

			// 为了节省内存给他玩, 这个就公用吧~~
			TextModel model = new TextModel() {
				// Returns null for the level label outside min mode and for any unknown label; the
				// level component is bound to this model only in min mode.
				public String getText(TextComponent component) {
					return component.getLabel().equals(LABEL_TEXT_FIELD_NAME) ? fiefName
							: component.getLabel().equals(
									LABEL_TEXT_OWNER_NAME) ? playerName
									: GameMIDlet.isMinMachineType
											&& component
													.getLabel()
													.equals(
															LABEL_TEXT_OWNER_LEVEL) ? playerLevel
											: null;
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_FIELD_NAME))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_OWNER_NAME))
					.setModel(model);

			if (GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_OWNER_LEVEL))
						.setModel(model);
			}

			if (!GameMIDlet.isMinMachineType) {
				ComponentModel comModel = new ComponentModel() {

					public void paintOnComponent(Component component,
							boolean hasFocused, Graphics graphics,
							int realX, int realY, int width, int height) {

						if (icon != null) {
							// Centres frame 0 of the icon in the clip area: a 40-wide area and a
							// 24-wide icon give an x offset of (40-24)/2 = 8, and odd differences
							// round down.
							realX = realX
									+ ((width - icon.getWidth(0)) / 2);
							realY = realY
									+ ((height - icon.getHeight(0)) / 2);

							icon.paint(graphics, realX, realY, 0);
						}
					}

				};

				((ClipComponent) ui.getComponent(LABEL_CLIP_ICON))
						.setModel(comModel);
			}

			cover = ui.getComponent(LABEL_COM_COVER);
			rowCom = ui.getComponent(LABEL_COM);
			// Stretches the row to the list width supplied by the caller, which then fixes the
			// height reported by getHeight.
			rowCom.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public FiefInfoBean getFiefInfo() {
		return fiefInfo;
	}

	// 获得组件的高
	public int getHeight() {
		// rowCom is null until init has completed, so this must not be called before then.
		return this.rowCom.getHeight();
	}

	public void paint(Graphics g, int realX, int realY, boolean flag) {

		// flag marks the selected row: the cover component gains or loses focus before the row is
		// drawn.
		if (flag) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}

		// Subtracting the row's own layout offset puts its top-left corner exactly at (realX,
		// realY).
		rowCom.paint(g, realX - rowCom.getX(), realY - rowCom.getY());
	}

}
