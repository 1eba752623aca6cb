/*
 * Builds and drives one row of an item list from the item_row.bin layout. init loads the layout
 * and strings, looks up the item's shop price and stored count, attaches text models, sets which
 * buttons show, and prepares the buy-and-use confirm model. paint and the pointer methods use the
 * root component that init stores, so init must run first. A press records the touched component.
 * A release acts only when it lands on the same button: it uses the item directly when some are
 * owned, and otherwise opens a confirm or gold-shortage dialog.
 */
package com.lorlevo.item.view;

import com.common.valueObject.PlayerItem;
import com.common.valueObject.ShopItem;
import com.framework.load.DownloadListener;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ItemRowView {
	private final String LABEL_COM = "道具行";
	private final String LABEL_TEXT_PROP = "名称";
	private final String LABEL_TEXT_PRICE = "价格";
	private final String LABEL_FIELD_FUNCTION = "功能";
	private static final String LABEL_TEXT_ITEM_NUM = "道具数量";
	private static final String LABEL_TEXT_NO_NUM = "无道具";
	private static final String LABEL_BUTTON_USE_ITEM = "使用道具";
	private static final String LABEL_BUTTON_BUY_ITEM = "购买使用";

	/**
	 * Root row component looked up in init; getHeight, paint and both pointer methods dereference
	 * it.
	 */
	private Component rowComponent;
	private ViewManager manager;
	private UI ui;
	private ConfirmDialogModel confirmModel;
	private String buyUseTip;
	private String goldNotEnough;
	private String gold;
	private String count;
	private String price;
	private ItemType item;
	private StorageItem storageItem;
	private ItemRowModel model;
	/**
	 * Count read from storage once in init and not refreshed here, so labels and button choice
	 * reflect the count at init time.
	 */
	private int itemCount;
	/**
	 * Component hit by the last pointerPressed, compared against the hit on release.
	 */
	private Object pressed;

	public ItemRowView(ItemType item, ItemRowModel model) {
		this.item = item;
		this.model = model;
	}

	public void init(Hashtable images, int width, ViewManager manager,
			DownloadListener listener) {
		this.manager = manager;
		try {
			ui = new UI(new StringBuffer()
					.append(GameMIDlet.getUiPath())
					.append("item_row.bin").toString(), images,
					PixelFontUtil.getBuffer());

			LoadUtil.LoadUIResources(ui, images);
			Properties properties = Properties.create(new StringBuffer()
					.append(GameMIDlet.getLanguagePath())
					.append("ui-item.properties").toString(), "utf-8");

			gold = properties.getProperties("黄金");
			count = properties.getProperties("单位");
			goldNotEnough = properties.getProperties("黄金不足");
			// canBuy is true only when the shop lists this item; it later decides price and
			// buy-button visibility.
			boolean canBuy = false;
			if (item != null) {
				ShopItem shopItem = ItemShop.getInstance().getShopItem(
						item.getItemId());
				if(shopItem != null){
					canBuy = true;
				}else{
					canBuy = false;
				}
				
				if (shopItem != null) {
					price = String.valueOf(shopItem.getGold());
				} else {
					price = String.valueOf(0);
				}
				storageItem = ItemStorage.getInstance()
						.getItem(item.getItemId());
				// With no stored entry, a zero-count placeholder is built so itemCount reads 0 and
				// later code needs no null checks.
				if (storageItem == null) {
					PlayerItem storagetem = new PlayerItem();
					storagetem.setCount(0);
					storagetem.setItemId(item.getItemId());
					storageItem = new StorageItem(storagetem);
				}
				itemCount = storageItem.getItem().getCount();
				if (shopItem != null) {
					// The confirm tip fills ${price} with the shop gold, or 0 when not sold, then
					// ${item.name} below.
					buyUseTip = TextUtil
							.replace(properties.getProperties("购买并使用确认"),
									"${price}",
									String.valueOf(shopItem.getGold()));
				} else {
					buyUseTip = TextUtil
							.replace(properties.getProperties("购买并使用确认"),
									"${price}", String.valueOf(0));
				}

				buyUseTip = TextUtil.replace(buyUseTip, "${item.name}", item
						.getName());
			}

			// One model serves all four text components, choosing by label, and returns "" for a
			// null item or an unknown label.
			TextModel model = new TextModel() {

				@Override
				public String getText(TextComponent component) {
					if (component.getLabel().equals(LABEL_TEXT_PROP)) {
						if (item != null) {
							return item.getName();
						}
					} else if (component.getLabel().equals(LABEL_TEXT_PRICE)) {
						if (item != null) {
							return price;
						}
					} else if (component.getLabel().equals(LABEL_TEXT_ITEM_NUM)) {
						if (item != null) {
							// The count and no-count labels complement each other: itemCount 3
							// shows 3 plus the unit here and "" in the no-count label; itemCount 0
							// shows "" here and 0 plus the unit there.
							return (itemCount > 0) ? new StringBuffer().append(
									itemCount).append(count).toString() : "";
						}
					} else if (component.getLabel().equals(LABEL_TEXT_NO_NUM)) {
						if (item != null) {
							return (itemCount > 0) ? "" : new StringBuffer()
									.append(itemCount).append(count)
									.toString();
						}
					}

					return "";
				}

			};

			((TextComponent) ui.getComponent(LABEL_TEXT_PROP)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_PRICE)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_NUM))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_NO_NUM)).setModel(model);
			// Traced cases: 2 owned gives the use button visible and enabled and the buy button
			// hidden; 0 owned and sold gives buy visible and use hidden; 0 owned and not sold
			// shows use disabled and hides the price.
			ui.getComponent(LABEL_TEXT_PRICE).setVisiable(canBuy);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_USE_ITEM))
					.setVisiable(itemCount > 0 || !canBuy);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_USE_ITEM))
					.setEnable(itemCount > 0);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUY_ITEM))
					.setVisiable(itemCount <= 0 && canBuy);

			TextFieldModel model1 = new TextFieldModel() {

				@Override
				public String getContent(TextFieldComponent component) {
					if (component.getLabel().equals(LABEL_FIELD_FUNCTION)) {
						if (item != null) {
							return item.getDes();
						}
					}

					return null;
				}

			};
			((TextFieldComponent) ui.getComponent(LABEL_FIELD_FUNCTION))
					.setModel(model1);
			// Used by the dialog opened in pointerReleased; the outer field is reached through
			// ItemRowView.this because the local TextModel named model shadows it.
			confirmModel = new ConfirmDialogModel() {

				@Override
				public String getTip() {
					return buyUseTip;
				}

				@Override
				public void confirmAction(ConfirmDialogView view) {
					if (item != null) {
						ItemRowView.this.model.action(item);
					}
				}

			};

			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			// The icon is loaded and registered for painting only for a real item; listener is
			// handed on for image downloads.
			if(item != null){
				Animation icon = item.getIcon();
				LoadUtil.loadAnimationResources(icon, images);
				IconUtil.setToPaint(images, ui, icon, listener);
			}
		} catch (IOException e) {
			// On IOException the remaining setup is skipped and only the trace is printed.
			e.printStackTrace();
		}
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	/**
	 * The pressed flag sets focus before drawing; subtracting the component's own position makes
	 * (x, y) the row's top-left corner.
	 */
	public void paint(Graphics g, int x, int y, boolean pressed) {
		if (pressed) {
			rowComponent.getFocused();
		} else {
			rowComponent.loseFocused();
		}
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		// Hit testing uses the same origin shift as paint, so x and y are relative to the row.
		pressed = rowComponent.getTouchOn(-rowComponent.getX(),
				-rowComponent.getY(), x, y);
		if (pressed instanceof ButtonComponent) {
			((ButtonComponent) pressed).getFocused();
		}

	}

	public void pointerReleased(int x, int y) {
		Object temp = rowComponent.getTouchOn(-rowComponent.getX(),
				-rowComponent.getY(), x, y);

		// Acting only when release and press hit the same button cancels a press that slides off;
		// both buttons share one path, split by itemCount.
		if (temp != null && pressed != null && temp.equals(pressed)
				&& pressed instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) pressed;
			if (model != null && item != null) {
				if (button.getLabel().equals(LABEL_BUTTON_USE_ITEM)
						|| button.getLabel().equals(LABEL_BUTTON_BUY_ITEM)) {
					if (itemCount > 0) {
						model.action(item);
					} else {
						// Enough gold opens the confirm dialog, whose confirm calls model.action;
						// otherwise an info dialog shows the shortage text.
						if (item.getGold() <= Resources.getInstance().getBean()
								.getGold()) {
							manager.addView(new ConfirmDialogView(confirmModel));
						} else {
							manager
									.addView(new InfoDialogView(goldNotEnough));
						}
					}
				}
			}
		}

		// Focus is cleared on the pressed button whether or not the release hit it.
		if (pressed instanceof ButtonComponent) {
			((ButtonComponent) pressed).loseFocused();
		}
	}

}
