/*
 * Renders one entry of the mall list as a self-contained row, with its own layout loaded from
 * mall_grid.bin. The constructor resolves the entry to an equipment or item type and fetches its
 * exchangeable count. init must run before paint: it loads the layout, formats the count text from
 * a language properties template, loads the icon's images into the shared image table, and binds
 * the name, count and icon components to models. paint then draws the row's grid component at a
 * given position with a given focus state.
 */
package com.lorlevo.mall.view;

import com.common.valueObject.MallItemBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.mall.object.MallItemManager;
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
import javax.microedition.lcdui.Image;

public class MallItemRow {
	private String LABEL_GRID = "格";
	private String LABEL_ICON = "图标";
	private String LABEL_TEXT_NAME = "道具名称";
	private String LABEL_TEXT_NUM = "兑换数量";

	private UI ui;
	private Hashtable images;
	private Component gridCom;

	private MallItemBean mallItem;
	private boolean isEquip;
	private EquipType equipType;
	private ItemType itemType;

	private Animation icon;

	/**
	 * Read once in the constructor; num is formatted from it in init and is not refreshed
	 * afterwards.
	 */
	private int mallCount;// 可兑换数量
	private String numFormat;//可兑换数量格式
	private String num;//可兑换数量文本

	public MallItemRow(MallItemBean mallItem) {
		this.mallItem = mallItem;
		if (mallItem.getEquipId() != null && !"".equals(mallItem.getEquipId())) {
			isEquip = true;
			equipType = EquipManager.getInstance().getType(
					mallItem.getEquipId());
		} else {
			isEquip = false;
			itemType = ItemTypeManager.getInstance().getType(
					mallItem.getItemId());
		}

		mallCount = MallItemManager.getInstance().getMallCount(mallItem);

	}

	/**
	 * The listener is passed to the image loader for icon images that are not yet available; a
	 * null image is simply not stored. An IOException is only printed, which leaves the row partly
	 * initialised.
	 */
	public void init(DownloadListener listener, Hashtable images, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "mall_grid.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			Properties pr = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-mall.properties", "utf-8");
			numFormat = pr.getProperties("可兑换数量");
			// Replaces the ${num} placeholder in the template with the exchangeable count.
			num = TextUtil.replace(numFormat, "${num}", String.valueOf(mallCount));
			if (isEquip) {
				if (equipType != null) {
					if (equipType.getIcon() != null) {
						String[] imageList = equipType.getIcon()
								.getImageList();
						for (int k = 0; k < imageList.length; k++) {
							Image image = Load.getInstance().getImage(
									GameMIDlet.getPngPath() + imageList[k],
									listener);
							if (image != null) {
								images.put(imageList[k], image);
							}
						}
					}
					icon = equipType.getIcon();
				}
			} else {
				if (itemType != null) {
					if (itemType.getIcon() != null) {
						String[] imageList = itemType.getIcon()
								.getImageList();
						for (int k = 0; k < imageList.length; k++) {
							Image image = Load.getInstance().getImage(
									GameMIDlet.getPngPath() + imageList[k],
									listener);
							if (image != null) {
								images.put(imageList[k], image);
							}
						}
					}
					icon = itemType.getIcon();
				}
			}
			// Kept for the icon model, which paints from this table.
			this.images = images;
			gridCom = ui.getComponent(LABEL_GRID);
			// Stretches the row's grid to the width the caller passes in.
			gridCom.setAllWidth(width);
			TextModel textModel = new TextModel() {

				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NAME)) {
						if (isEquip) {
							if (equipType != null) {
								return equipType.getBean().getName();
							}
						} else {
							if (itemType != null) {
								return itemType.getName();
							}
						}
					} else if (com.getLabel().equals(LABEL_TEXT_NUM)) {
						return num;
					}
					return "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_NUM))
					.setModel(textModel);
			((ClipComponent) ui.getComponent(LABEL_ICON))
					.setModel(comModel);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Field initialiser, so the model already exists when init binds it to the icon clip.
	 */
	private ComponentModel comModel = new ComponentModel() {

		public void paintOnComponent(Component com, boolean onFocused,
				Graphics g, int x, int y, int width, int height) {
			if (icon != null) {
				// Centres the icon's first frame in the clip and compensates for its left and top
				// offsets. For example, a clip width of 40 and a frame width of 30 with left 0
				// draw at x + 5.
				icon.paint(g, (width - icon.getAniWidth(0)) / 2 + x
						- icon.getAniLeft(0), (height - icon.getAniHeight(0))
						/ 2
						+ y - icon.getAniTop(0), 0, images);
			}
		}
	};

	public void paint(Graphics g, int x, int y, boolean onFocused) {
		if (onFocused) {
			gridCom.getFocused();
		} else {
			gridCom.loseFocused();
		}
		// Subtracts the component's own layout position so that it lands at the given x and y.
		gridCom.paint(g, x - gridCom.getX(), y - gridCom.getY());
	}
}
