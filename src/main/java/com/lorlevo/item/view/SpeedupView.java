/*
 * Runs a speed-up dialog for a timer: it counts the remaining time down, draws elapsed time
 * against the total on a progress bar, and offers speed-up items and a gold-paid instant finish.
 * The constructor works out elapsed and remaining seconds from the SpeedupModel. init builds one
 * SpeedupRow per item type and makes this view the model of the text, bar and list components.
 * Rows call back into use(), and every finishing action goes to the SpeedupModel.
 */
package com.lorlevo.item.view;

import com.common.logic.ProduceLogic;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.ShopItem;
import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SpeedupView extends DefaultView implements TextModel,ListModel,SpeedupRowModel,ProgressBarModel{
	
	/**
	 * Gold cost of finishing now. It is fixed once in init from the rest time and model type, and
	 * is not recomputed as the countdown runs.
	 */
	private int cost;
	private String confirmTip;
	private String goldNotEnough;
	private String confirmFormat;
	private ListComponent listCom;
	private SpeedupRow[] rows;
	private ItemType[] types;
	private StorageItem[] items;
	private StorageItem item;
	private SpeedupModel model;
	/**
	 * allFinishTime is the total span and second is the part already elapsed. Both are clamped to
	 * at least 0, and second only grows in update until it reaches allFinishTime.
	 */
	private long allFinishTime,second;
	private int timeCount;
	private String time;
	
	private final String LABEL_PROGRESSBAR = "进度条";
	private final String LABEL_TEXT_TIME_REMAIN = "剩余时间";
	private final String LABEL_TEXT_GOLD = "黄金数量";
	private final String LABEL_TEXT_COST = "消耗";
	private final String LABEL_BUTTON_FINISH = "立即完成";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_LIST = "列表";
	
	/**
	 * True only when time remained at construction, so a dialog opened on an already finished
	 * timer never calls model.finished().
	 */
	private boolean unFinish = false;
	
	public SpeedupView(SpeedupModel model, ItemType[] types) {
		super("speedup_gold_dialog.bin");
		this.model = model;
		this.types = types;
		allFinishTime = model.getAllFinishTime();
		allFinishTime = Math.max(allFinishTime, 0);
		// Example: a total of 100 and a rest time of 30 give second = 70, unFinish true and time
		// formatted from 30.
		second = allFinishTime - model.getRestTime();
		second = Math.max(second, 0);
		unFinish = ((allFinishTime - second) > 0)?true:false;
		time = StringUtil.getTime(allFinishTime - second);
	}
	
	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			items = new StorageItem[types.length];
			for(int i=0;i<items.length;i++) {
				// A type the player holds none of gets a placeholder item with count 0, so its row
				// still appears and use() takes the purchase path.
				StorageItem item = ItemStorage.getInstance().getItem(types[i].getItemId());
				if(item == null) {
					PlayerItem tempItem = new PlayerItem();
					tempItem.setCount(0);
					tempItem.setItemId(types[i].getItemId());
					item = new StorageItem(tempItem);
				}
				items[i] = item;
			}
			
			((TextComponent)ui.getComponent(LABEL_TEXT_TIME_REMAIN)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_COST)).setModel(this);
			((ProgressBarComponent)ui.getComponent(LABEL_PROGRESSBAR)).setModel(this);
			
			// Types 0 and 1 pick the building and tech cost functions; any other value falls
			// through to the troop one.
			switch (model.getType()) {
			case 0:
				cost = ProduceLogic.getSpeedBuildingGoldCost(model.getRestTime());
				break;
			case 1:
				cost = ProduceLogic.getSpeedTechGoldCost(model.getRestTime());
				break;
			default:
				cost = ProduceLogic.getSpeedTroopGoldCost(model.getRestTime());
				break;
			}
			
			listCom = (ListComponent)ui.getComponent(LABEL_LIST);
			
			// An IOException from here on is only printed, leaving rows unbuilt and the list
			// without a model.
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-item.properties", "utf-8");
			goldNotEnough = properties.getProperties("黄金不足");
			confirmFormat = properties.getProperties("购买并使用确认");
			
			rows = new SpeedupRow[items.length];
			for(int i=0;i<rows.length;i++) {
				rows[i] = new SpeedupRow(this, items[i]);
				rows[i].init(images,this);
				rows[i].setWidth(listCom.getContentWidth());
			}
			listCom.setModel(this);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void pointerPressed(int x, int y) {
		// The list gets each pointer event first, at offset 0,0, before the default view handling.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	public String getText(TextComponent com) {
		if(com.getLabel()!=null) {
			if(com.getLabel().equals(LABEL_TEXT_COST)) {
				return cost+"";
			}else if(com.getLabel().equals(LABEL_TEXT_GOLD)) {
				return Resources.getInstance().getBean().getGold()+"";
			}else if(com.getLabel().equals(LABEL_TEXT_TIME_REMAIN)) {
				return time;
			}
		}
		return null;
	}
	
	protected void update() {
		if(allFinishTime > second) {
			// With N = 1000 / FrameworkCanvas.rate (integer division), second advances once every
			// N calls after the first one; for example, a rate of 50 gives N = 20.
			if(timeCount < 1000 / FrameworkCanvas.rate) {
				timeCount++;
			}else {
				timeCount=1;
				if(second < allFinishTime) {
					second+=1;
					time = StringUtil.getTime(allFinishTime - second);
				}
			}
		}else {
			// Reached once the countdown has reached the total; the model is told only if time
			// remained when the dialog was built.
			if(unFinish && second >= allFinishTime) {
				model.finished();
			}
		}
		super.update();
	}
	
	public int getRowNum(ListComponent com) {
		return rows.length;
	}
	
	public int getRowHeight(ListComponent com, int row) {
		return rows[row].getHeight();
	}
	
	public void paintListContent(ListComponent com, Graphics g, int row, boolean focused, int x, int y, int width, int height) {
		// The size the list paints with wins over the width set in init, so a row is resized only
		// when that size differs.
		if(rows[row].getWidth() != width) {
			rows[row].setWidth(width);
		}
		if(rows[row].getHeight() != height) {
			rows[row].setHeight(height);
		}
		rows[row].paint(g, x, y);
	}
	
	public void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null) {
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				}else if(button.getLabel().equals(LABEL_BUTTON_FINISH)) {
					// Example: 50 gold against a cost of 60 shows the not-enough-gold dialog and
					// leaves the model untouched.
					if(Resources.getInstance().getBean().getGold() >= cost) {
						model.finishWithGold();
					}else {
						getParent().addView(new InfoDialogView(goldNotEnough));
					}
				}
			}
		}
	}
	
	public void pressOn(Object obj) {
		super.pressOn(obj);
		if(obj instanceof Row) {
			Row row = (Row)obj;
			if(row.getIndex() >=0 && row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
	}
	
	public void releaseFrom(Object obj) {
		super.releaseFrom(obj);
		if(obj instanceof Row) {
			Row row = (Row)obj;
			if(row.getIndex() >=0 && row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
	}
	
	public void use(final StorageItem item) {
		this.item = item;
		// A held item is used at once. Otherwise the item type's gold price is checked against the
		// player's gold before a confirm dialog is shown.
		if(item.getItem().getCount() > 0) {
			model.use(item);
		}else {
			if(item.getType().getGold() <= Resources.getInstance().getBean().getGold()) {
				ShopItem shopItem = ItemShop.getInstance().getShopItem(item.getType().getItemId());
				// The dialog text shows the shop item's gold price, which is looked up apart from
				// the type price checked above. confirmTip is kept in a field that the anonymous
				// model's getTip reads.
				confirmTip = TextUtil.replace(confirmFormat, "${price}", String.valueOf(shopItem.getGold()));
				confirmTip = TextUtil.replace(confirmTip, "${item.name}", item.getType().getName());
				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
					public String getTip() {
						return confirmTip;
					}
					public void confirmAction(ConfirmDialogView view) {
						// Confirming calls the same model.use(item) as the held-item path.
						model.use(item);
					}
				}));
			}else {
				getParent().addView(new InfoDialogView(goldNotEnough));
			}
		}
	}

	public long getCurrentValue(ProgressBarComponent com) {
		// The bar runs from elapsed time toward the total, so it starts part-full when the timer
		// was already running.
		return second;
	}

	public long getMaxValue(ProgressBarComponent com) {
		return allFinishTime;
	}

}
