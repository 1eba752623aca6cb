/*
 * Builds and drives one row of the role status list for a single buffer type. The constructor
 * resolves that type's item list through getStatusItem and formats the remaining buff time. init
 * must run next: it loads the row layout and sums the stored counts of those items. It then picks
 * the active layout when a BufferBean exists, or the inactive one otherwise, and its text models
 * read the row's fields on demand. paint refreshes the time string before each draw, and a press
 * followed by a release on the same button hands the buffer type to RoleStatusRowModel.useItem.
 */
package com.lorlevo.role.view;

import com.common.valueObject.BufferBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.object.Time;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 玩家一行状态
 */
public class RoleStatusRow {
	/**
	 * Component labels of the layout used while a BufferBean is present; each must match a
	 * component name in the loaded UI file or the casts in init fail.
	 */
	private String LABEL_COM_USING = "开启行";
	private String LABEL_ICON_USING = "图标_1";
	private String LABEL_TEXT_EFFECT_USING = "状态效果_1";
	private String LABEL_TEXT_HAVE_COUNT_USING = "道具足_1";
	private String LABEL_TEXT_NO_COUNT_USING = "道具缺_1";
	private String LABEL_TEXT_TIME_USING = "时间";
	private String LABEL_TEXT_DESCRIBE_USING = "描述_1";

	/**
	 * Button in the active layout; a click on it leads to the same useItem call as the buy and use
	 * buttons.
	 */
	private final String LABEL_BUTTON_DELAY = "继续使用";
	
	/**
	 * Component labels of the layout used when no BufferBean is given; this layout has no time
	 * text and instead shows a buy or a use button depending on the item count.
	 */
	private String LABEL_COM_COOLING = "未开启行";
	private String LABEL_ICON_COOLING = "图标_2";
	private String LABEL_TEXT_EFFECT_COOLING = "状态效果_2";
	private String LABEL_TEXT_HAVE_COUNT_COOLING = "道具足_2";
	private String LABEL_TEXT_NO_COUNT_COOLING = "道具缺_2";	
	private String LABEL_TEXT_DESCRIBE_COOLING = "描述_2";
	
	private final String LABEL_BUTTON_BUY = "购买";
	private final String LABEL_BUTTON_USE = "使用";

	/**　道具使用效果　*/
	private String itemEffect;
	private String itemDesc;
	/**
	 * Count followed by the unit text; empty until init fills it.
	 */
	private String countText = "";
	private ItemType[] statusItems;
	private BufferBean bufferBean;
	private RoleStatusRowModel model;
	/**
	 * Unit suffix read from the item properties file and appended to the count.
	 */
	private String count;
	/**
	 * Formatted remaining time; recomputed on every paint and read only by the active layout's
	 * text model.
	 */
	private String bufferEffectTime;
	/**
	 * Root component of the chosen layout; null until init runs, which is why getHeight checks it.
	 */
	private Component component;
	private Animation icon;
	/**
	 * Sum of stored counts over all statusItems; decides which count text and which button are
	 * visible.
	 */
	private int itemCount;
	/**
	 * Object hit by the last press; pointerReleased acts only when the release hits this same
	 * object.
	 */
	private Object obj;
	private int bufferType;
	private UI ui;
	/**
	 * A bufferType outside the cases in getStatusItem leaves statusItems null, so init shows a
	 * count of 0 and no icon.
	 */
	public RoleStatusRow(String itemEffect, String itemDesc,
			int bufferType, BufferBean bufferBean, RoleStatusRowModel model) {
		this.itemEffect = itemEffect;
		this.itemDesc = itemDesc;
		this.bufferType = bufferType;
		this.statusItems = getStatusItem(bufferType);
		this.bufferBean = bufferBean;
		this.model = model;
		// Computed here so the string exists before the first paint; it is empty when bufferBean
		// is null.
		bufferEffectTime = getRemainTime();
	}
	
	/**
	 * Must run before paint, pointer events or a meaningful getHeight, because it sets component.
	 * An IOException from the layout or properties is only printed, which can leave the row partly
	 * built.
	 */
	public void init(Hashtable images, int width, DownloadListener downloadListener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "role_status_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			count = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-item.properties", "utf-8").getProperties("单位");
			// Null entries are skipped and items absent from storage add nothing; for example
			// stored counts 2 and 3 give itemCount 5 and a countText of 5 followed by the unit.
			if (statusItems != null) {
				for (int i = 0; i < statusItems.length; i++) {
					if (statusItems[i] == null) {
						continue;
					}
					StorageItem storageItem = ItemStorage.getInstance()
							.getItem(statusItems[i].getItemId());
					if (storageItem != null) {
						itemCount += storageItem.getItem().getCount();
					}
				}
			}
			countText = itemCount + count;
			if (statusItems != null && statusItems.length > 0) {
				// The last item type in the list supplies the row icon.
				this.icon = statusItems[statusItems.length - 1].getIcon();
				if (icon != null) {
					LoadUtil.loadAnimationResources(icon, images);
				}
			}
			// A BufferBean means the buff is running, so the active layout with its remaining-time
			// text is used.
			if (bufferBean != null) {
				component = ui.getComponent(LABEL_COM_USING);
				component.setAllWidth(width);
				
				// One model serves four text components and picks the text by each component's
				// label; an unmatched label or a null itemEffect yields an empty string.
				TextModel textModel = new TextModel(){
					public String getText(TextComponent com) {
						if (LABEL_TEXT_EFFECT_USING.equals(com.getLabel())) {
							if (itemEffect != null) {
								return itemEffect;
							}
						} else if (LABEL_TEXT_HAVE_COUNT_USING.equals(com.getLabel()) || LABEL_TEXT_NO_COUNT_USING.equals(com.getLabel())) {
							return countText;
						} else if (LABEL_TEXT_TIME_USING.equals(com.getLabel())) {
							return bufferEffectTime;
						}
						return "";
					}
				};
				TextFieldModel textFieldModel = new TextFieldModel(){
					public String getContent(TextFieldComponent com) {
						if (LABEL_TEXT_DESCRIBE_USING.equals(com.getLabel()) && itemDesc != null) {
							return itemDesc;
						} 
						return "";
					}
				};
				((TextComponent) ui.getComponent(LABEL_TEXT_EFFECT_USING)).setModel(textModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_HAVE_COUNT_USING)).setModel(textModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_NO_COUNT_USING)).setModel(textModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_TIME_USING)).setModel(textModel);
				((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE_USING)).setModel(textFieldModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_HAVE_COUNT_USING)).setVisiable(itemCount > 0);
				((TextComponent) ui.getComponent(LABEL_TEXT_NO_COUNT_USING)).setVisiable(itemCount <= 0);
				// Without an icon the icon slot is left as the layout defines it.
				if (icon != null ) {
					IconUtil.setToPaint(images, ui, LABEL_ICON_USING, icon, downloadListener);
				}
			} else {
				// No buff, so the inactive layout is used; its text model has no time branch.
				component = ui.getComponent(LABEL_COM_COOLING);
				component.setAllWidth(width);
				
				TextModel textModel = new TextModel(){
					public String getText(TextComponent com) {
						if (LABEL_TEXT_EFFECT_COOLING.equals(com.getLabel())) {
							if (itemEffect != null) {
								return itemEffect;
							}
						} else if (LABEL_TEXT_HAVE_COUNT_COOLING.equals(com.getLabel()) || LABEL_TEXT_NO_COUNT_COOLING.equals(com.getLabel())) {
							return countText;
						}
						return "";
					}
				};
				TextFieldModel textFieldModel = new TextFieldModel(){
					public String getContent(TextFieldComponent com) {
						if (LABEL_TEXT_DESCRIBE_COOLING.equals(com.getLabel()) && itemDesc != null) {
							return itemDesc;
						} 
						return "";
					}
				};
				((TextComponent) ui.getComponent(LABEL_TEXT_EFFECT_COOLING)).setModel(textModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_HAVE_COUNT_COOLING)).setModel(textModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_NO_COUNT_COOLING)).setModel(textModel);
				((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE_COOLING)).setModel(textFieldModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_HAVE_COUNT_COOLING)).setVisiable(itemCount > 0);
				((TextComponent) ui.getComponent(LABEL_TEXT_NO_COUNT_COOLING)).setVisiable(itemCount <= 0);
				((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUY)).setVisiable(itemCount <= 0);
				((ButtonComponent) ui.getComponent(LABEL_BUTTON_USE)).setVisiable(itemCount > 0);
				if (icon != null ) {
					IconUtil.setToPaint(images, ui, LABEL_ICON_COOLING, icon, downloadListener);
				}
			}
		} catch (IOException e) {
			// The failure is only printed, and the row keeps whatever state was set before it.
			e.printStackTrace();
		}
	}
	
	/**
	 * Hits are tested after shifting by the component's own origin. The hit object is kept for the
	 * release check, and a button under the finger takes focus.
	 */
	public void pointerPressed(int x, int y) {
		obj = component.getTouchOn(-component.getX(), -component.getY(), x, y);
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).getFocused();
		}
	}
	
	public void pointerReleased(int x, int y) {
		Object clickObj = component.getTouchOn(-component.getX(), -component.getY(), x, y);
		// A click counts only when the release lands on the same object as the press, so sliding
		// off a button cancels it.
		if (clickObj == obj) {
			if (obj instanceof ButtonComponent
					&& ((ButtonComponent) obj).getLabel() != null) {
				if (((ButtonComponent) obj).getLabel().equals(LABEL_BUTTON_DELAY)
						|| ((ButtonComponent) obj).getLabel().equals(LABEL_BUTTON_BUY)
						|| ((ButtonComponent) obj).getLabel().equals(LABEL_BUTTON_USE)) {
					// All three buttons lead to the same call; the model decides what to do from
					// bufferType.
					model.useItem(bufferType);
				}
			}
		}
		// Focus is cleared whether or not the click counted.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		}
	}	
	
	public void paint(Graphics g, int x, int y, int width, int height,
			boolean isFocused) {
		// Refreshed on each frame so the countdown advances while the row is shown.
		bufferEffectTime = getRemainTime();
		if (isFocused) {
			component.getFocused();
		} else {
			component.loseFocused();
		}
		// Centers the component in the cell and cancels its own origin; for example a cell width
		// of 200 and a component width of 180 add 10 to x.
		component.paint(g, x + (width - component.getWidth()) / 2
				- component.getX(), y + (height - component.getHeight()) / 2
				- component.getY());
	}
	
	public int getHeight() {
		return component != null ? component.getHeight() : 0;
	}
	
	/**
	 * Remaining seconds are (endTime − now) / 1000, clamped at 0 so an expired buff shows zero;
	 * for example 90500 ms left gives 90 seconds, which StringUtil.getTime formats.
	 */
	public String getRemainTime() {
		return bufferBean != null ? StringUtil.getTime(Math.max(
				(bufferBean.getEndTime() - Time.getInstance().currentTimeMills()) / 1000,
				0)) : "";
	}
	
	/** 按Buffer类型取对应道具 */
	private ItemType[] getStatusItem(int bufferType) {
		ItemType[] statusItems = null;
		// Maps a buffer type code to its item list and returns null for any code outside these
		// eight. RoleStatusView.useItem repeats this mapping, so the two must stay in step.
		switch (bufferType) {
		case 4:
			statusItems = ItemTypeManager.getInstance().getMianZhanItems();
			break;
		case 5:
			statusItems = ItemTypeManager.getInstance().getZhanGuItems();
			break;
		case 6:
			statusItems = ItemTypeManager.getInstance().getZhenFaItems();
			break;
		case 7:
			statusItems = ItemTypeManager.getInstance().getBattleFieldCleanItems();
			break;
		case 8:
			statusItems = ItemTypeManager.getInstance().getBattleFieldMemoirItems();
			break;
		case 13:
			statusItems = ItemTypeManager.getInstance().getSurrenderItems();
			break;
		case 14:
			statusItems = ItemTypeManager.getInstance().getRevengeItems();
			break;
		case 15:
			statusItems = ItemTypeManager.getInstance().getWoodenOxItems();
			break;
		}
		return statusItems;
	}
}
