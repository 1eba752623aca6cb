/*
 * Builds one row for an item that a rebirth requires. It shows the item's name, shop price,
 * description, icon and a held/required count, and reports whether enough are held. init looks up
 * the item type by id, the price in the shop and the held count in storage. It then binds text
 * models and decides which count label shows and whether the price shows. canRebirth uses the same
 * comparison as the count labels, so it agrees with what is drawn.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerItem;
import com.common.valueObject.ShopItem;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroRebirthItemRow {
	
	private final String LABEL_COM = "道具行";
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_PRICE = "价格";
	private final String LABEL_FIELD_FUNCTION = "功能";
	private static final String LABEL_TEXT_NUM_ENOUGH = "道具充足";
	private static final String LABEL_TEXT_NUM_LACK ="道具欠缺";
	
	private UI ui;
	private Component rowCom;
	private String price;
	
	/**
	 * Held count from storage. It stays 0 when the item type is unknown.
	 */
	private int itemCount;
	/**
	 * Held over required. For example, 3 held of 5 required gives "3/5".
	 */
	private String itemCountStr;
	
	private PlayerItem playItem;
	private ItemType itemType;
	private StorageItem storageItem;

	public HeroRebirthItemRow(PlayerItem playItem) {
		this.playItem = playItem;
	}

	public void init(Hashtable imageMap, int width,DownloadListener downloadListener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_rebirth_row.bin", imageMap, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imageMap);

			itemType = ItemTypeManager.getInstance().getType(playItem.getItemId());

			// 设置价格
			boolean canBuy = false;
			if (itemType != null) {
				ShopItem item = ItemShop.getInstance().getShopItem(itemType.getItemId());
				if (item != null) {
					canBuy = true;
				}else{
					canBuy = false;
				}
				if(item!=null){
					 price = String.valueOf(item.getGold());
				}else{
					price = String.valueOf(0);
				}
				
				storageItem = ItemStorage.getInstance().getItem(itemType.getItemId());
				// An item missing from storage is treated as a count of 0 through a placeholder,
				// so the count text and comparisons below still work.
				if (storageItem == null) {
					PlayerItem pi = new PlayerItem();
					pi.setCount(0);
					pi.setItemId(itemType.getItemId());
					storageItem = new StorageItem(pi);

				}

				itemCount = storageItem.getItem().getCount();
				itemCountStr = new StringBuffer().append(itemCount).append("/").append(playItem.getCount()).toString();
			}

			// Every label returns an empty string while the item type is unknown, including any
			// label not listed.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent textComponent) {
					if (textComponent.getLabel().equals(LABEL_TEXT_NAME)) {
						if (itemType != null) {
							return itemType.getName();
						}
					} else if (textComponent.getLabel().equals(LABEL_TEXT_PRICE)) {
						if (itemType != null) {
							return price;
						}
					} else if (textComponent.getLabel().equals(LABEL_TEXT_NUM_ENOUGH) || textComponent.getLabel().equals(LABEL_TEXT_NUM_LACK)) {
						if (itemType != null) {
							return itemCountStr;
						}
					}
					return "";
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_PRICE)).setModel(textModel);
			
			
			((TextComponent) ui.getComponent(LABEL_TEXT_NUM_ENOUGH)).setModel(textModel);
			// With 3 held and 5 required, 3 >= 5 fails, so the lack label shows and this one
			// hides. Exactly one of the two is visible.
			ui.getComponent(LABEL_TEXT_NUM_ENOUGH).setVisiable(itemCount >= playItem.getCount());

			
			((TextComponent) ui.getComponent(LABEL_TEXT_NUM_LACK)).setModel(textModel);
			ui.getComponent(LABEL_TEXT_NUM_LACK).setVisiable(itemCount < playItem.getCount());
			ui.getComponent(LABEL_TEXT_PRICE).setVisiable(canBuy);

			// The description field follows the same pattern and is empty for an unknown type.
			TextFieldModel textFieldModel = new TextFieldModel() {

				public String getContent(TextFieldComponent textFieldComponent) {

					if (textFieldComponent.getLabel().equals(LABEL_FIELD_FUNCTION)) {
						if (itemType != null) {
							return itemType.getDes();
						}
					}
					return "";
				}
			};
			((TextFieldComponent) ui.getComponent(LABEL_FIELD_FUNCTION)).setModel(textFieldModel);

			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);

			// The early return comes after rowCom is set, so getHeight and paint still work for an
			// unknown type. Only the icon is skipped.
			if (itemType == null) {
				return;
			}

			Animation anm = itemType.getIcon();
			LoadUtil.loadAnimationResources(anm, imageMap);
			IconUtil.setToPaint(imageMap, ui, anm, downloadListener);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean canRebirth() {
		// Same test as the enough label: held count at least the required count in playItem.
		return itemCount >= playItem.getCount();
	}

	public int getHeight() {
		return rowCom.getHeight();
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		if (focus) {
			rowCom.getFocused();
		} else {
			rowCom.loseFocused();
		}
		// Subtracts the row's layout offset so the row draws with its position at x, y.
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}

}
