/*
 * Slider dialog for choosing how many of an upgrade item to apply, capped by the stored count and
 * by the steps the rule needs to reach 100 percent success. init loads the texts, computes the
 * maximum, binds this object to the text components and captures the confirm button, all before
 * the base init. The slider reads getNum and getMaxNum and writes setNum, which disables confirm
 * at 0. Confirming hands the count to the selection model and closes the dialog.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerItem;
import com.common.valueObject.UpgradeRuleBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class UpgradeItemCountSelect extends SliderView implements TextModel,
		SliderModel, TextFieldModel {
	private TextFieldComponent functionCom;
	private String title;
	private String label;
	private String tip;
	private ItemType itemType;
	private long num;
	private long maxNum;
	private ButtonComponent buyButton;
	private HeroUpgradeItemSelectModel model;
	private String LABEL_FIELD_FUNCTION = "功能";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_COMFIRM = "购买";
	private String LABEL_TXTX_TIPS = "提示";
	private UpgradeRuleBean bean;

	public UpgradeItemCountSelect(ItemType itemType,
			HeroUpgradeItemSelectModel model,UpgradeRuleBean bean) {
		super("upgrade_item_select.bin");
		this.itemType = itemType;
		this.model = model;
		this.bean = bean;
		// Starts at 1, so confirming without moving the slider selects one item.
		this.num = 1;
	}

	/**
	 * Only the tips text is backed by this model; other labels get null.
	 */
	public String getText(TextComponent text) {
		if (text.getLabel().equals(LABEL_TXTX_TIPS)) {
			return tip;
		}
		return null;
	}

	/**
	 * The function field shows the item type's description; other fields get null.
	 */
	public String getContent(TextFieldComponent component) {
		if (component.getLabel().equals(LABEL_FIELD_FUNCTION)) {
			return itemType.getDes();
		}
		return null;
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_COMFIRM)) {
					// The count is narrowed from long to int before it reaches the model.
					model.setSelectItem((int) num);
					getParent().removeView(this);
				}
			}
		}
		// The base view sees every touch, including one that has just closed this dialog.
		super.touchAction(obj);
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui-item.properties", "utf-8");
			title = properties.getProperties("item_shop_buy.标题");
			label = properties.getProperties("item_shop_buy.标签");

			tip = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8").getProperties(
					"hero_upgrade_select_rate.选择");

			StorageItem string = ItemStorage.getInstance().getItem(
					itemType.getItemId());
			if (string == null) {
				//由于库里没有物品数据对象的话，选择界面也无法显示，所以创造一个数据对象显示
				PlayerItem newItem=new PlayerItem();
				newItem.setCount(0);
				newItem.setItemId(itemType.getItemId());
				//生成强化石对象
				string=new StorageItem(newItem);
			}
			// The slider maximum starts at the stored count: 0 when the item is not in storage, and still
			// 0 if loading properties failed.
			maxNum=string.getItem().getCount();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Steps needed to reach 100 percent success, rounded up. Example: success rate 70 and step
		// 8 gives 30 / 8 = 3 with remainder 6, so 4. An add rate of 0 throws ArithmeticException.
		// With no rule (bean null) the maximum stays the stored count.
		if(bean != null){
			int stepNum  = (100-bean.getSuccessRate())/bean.getAddSuccessRate();
			if((100-bean.getSuccessRate())%bean.getAddSuccessRate() != 0){
				stepNum ++;
			}
			// Example: 10 stored with 4 steps needed gives 4; 2 stored with 4 steps gives 2.
			maxNum = Math.min(maxNum, stepNum);
		}
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_FUNCTION))
				.setModel(this);
		functionCom = ((TextFieldComponent) ui
				.getComponent(LABEL_FIELD_FUNCTION));
		((TextComponent) ui.getComponent(LABEL_TXTX_TIPS)).setModel(this);
		// setNum dereferences buyButton, so it must be captured before the slider can report a
		// value.
		buyButton = ((ButtonComponent) ui.getComponent(LABEL_BUTTON_COMFIRM));

		super.init(ui, images, width, height);
	}

	/**
	 * functionCom is set only in init, so events that arrive earlier skip the description field.
	 */
	protected void pointerPressed(int x, int y) {
		if (functionCom != null) {
			functionCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (functionCom != null) {
			functionCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		if (functionCom != null) {
			functionCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	public long getNum(SliderComponent slider) {
		return num;
	}

	public long getMaxNum(SliderComponent slider) {
		return maxNum;
	}

	/**
	 * Any nonzero value enables confirm again; moving the slider to 0 disables it.
	 */
	public void setNum(long value, SliderComponent slider) {
		num = value;
		if (num == 0) {
			buyButton.setEnable(false);
		} else {
			buyButton.setEnable(true);
		}
	}

	/**
	 * Title and label stay null if the item properties fail to load.
	 */
	protected String getInputTitle() {
		return title;
	}

	protected String getInputLabel() {
		return label;
	}
}
