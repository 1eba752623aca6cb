/*
 * Drives a prize wheel screen with tabs: tab 0 spins for free and any other tab spends luck coins
 * or gold. The eight prizes are placed in a random slot order when the screen opens. A tap on the
 * draw button shows a loading view and sends a turn request. The response handler removes that
 * loading view, maps the winning prize to its slot and starts the spin. update() then walks the
 * highlight around the eight icon buttons for up to five laps and stops on the winning slot, where
 * the award text is built. The text, button and tab models all read the same fields.
 */
package com.lorlevo.wheel.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.roulette.RouletteItemResponse;
import com.common.controller.roulette.RouletteResponse;
import com.common.controller.roulette.TurnOneInfoResponse;
import com.common.events.RouletteUpdate;
import com.common.valueObject.RouletteItemBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as the model for its own text, text-field, button and tab components, so every label is
 * resolved by the label-name checks below.
 */
public class WheelMainView extends DefaultView implements TextModel,
		TextFieldModel, ButtonModel, TabModel {
	private final String LABEL_TEXT_CONTEN = "信息";
	private final String LABEL_TAB = "标签";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_TEXT_AWARD = "奖励内容";
	private final String LABEL_TEXT_REMAIN_TIMES = "剩余次数";
	private final String LABEL_TEXT_GOLD = "黄金";
	private final String LABEL_TEXT_LUCKCOIN = "幸运币";
	private final String LABEL_BUTTON_EXPLAIN = "说明";
	private final String LABEL_BUTTON_GAIN = "抽奖";
	/**
	 * Frame counts a slot stays highlighted: ten for the longest pause and four for normal travel;
	 * MAX_ROULETTE_NUMBER is the lap on which the spin may stop.
	 */
	private final static int MAX_STANDING_FRAME = 10;
	private final static int MIN_STANDING_TIME = 4;
	private final static int MAX_ROULETTE_NUMBER = 5;
	/**
	 * The order of these button labels defines the slot index used by focusIndex, luckyItemPos and
	 * itemTypes.
	 */
	private final String[] LABEL_ITEM_ICONS = new String[] { "图标_1", "图标_2",
			"图标_3", "图标_4", "图标_5", "图标_6", "图标_7", "图标_8" };
	private final String[] LABEL_ITEM_NAMES = new String[] { "名称_1", "名称_2",
			"名称_3", "名称_4", "名称_5", "名称_6", "名称_7", "名称_8" };
	public String[] sweepBtText;
	public String[] tabNames;
	/**
	 * Selected tab; 0 means the free spin, and any other value means the paid spin.
	 */
	private int index;
	private int remainTimes;
	private AnimationGroupData group;
	private TextComponent remaintimesText;
	private TextComponent goldsText;
	private TextComponent luckcoinText;
	private TextComponent infoText;
	private RouletteItemBean[] rouletteItemBeans;
	/**
	 * Item types in slot order, so itemTypes[i] belongs to bean itemList[i] and not to
	 * rouletteItemBeans[i].
	 */
	private ItemType[] itemTypes;
	private RouletteResponse rouletteRes;
	private String itemAwardInfo = "";
	private int gold;
	private int remainCD;
	private int standingFrames;
	private int remainCoin;
	private boolean isRouletteTurn;
	private int focusIndex;
	private int rouletteTurnNumber;
	/**
	 * Slot index where the spin must stop, or -1 before any spin or when no slot holds the won
	 * bean.
	 */
	private int luckyItemPos = -1;
	/**
	 * Bean index of the won prize, i.e. an index into rouletteItemBeans rather than a slot.
	 */
	private int itemgetPos = -1;
	/**
	 * A permutation of 0..7 that maps slot to bean index; it is built once and kept when the beans
	 * are refreshed.
	 */
	private Vector itemList = new Vector();
	private String goldNotEnough;
	private String awardText;
	private String itemAwardFormat;
	private StorageItem storageItem;
	private String goldAwardDesc;

	/**
	 * Server callbacks, registered in init and removed in release so the view stops reacting once
	 * it is closed.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onRouletteRefreshRouletteRes(RouletteItemResponse res) {
			// Removes the LoadingView that was pushed just before the request was sent.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				rouletteItemBeans = res.getRris();
				initRouletteItemData();
				itemAwardInfo = "";
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onRouletteTurnOneTimeRes(TurnOneInfoResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// Reloads the luck coin stack so the coin counter reflects the spent coin.
				storageItem = ItemStorage.getInstance().getItem(
						rouletteRes.getNeedItem());
				// The server position minus one gives the bean index. For example, position 3
				// gives bean 2, and if itemList is [5,2,...] the spin stops at slot 1.
				itemgetPos = res.getPosition() - 1;
				Integer n = new Integer(res.getPosition() - 1);
				// The spin starts on slot 0 with a ten-frame pause in lap 1, and one remaining
				// turn is used up with a floor of zero.
				luckyItemPos = itemList.indexOf(n);
				isRouletteTurn = true;
				rouletteTurnNumber = 1;
				remainCD = MAX_STANDING_FRAME;
				focusIndex = 0;
				remainTimes -= 1;
				remainTimes = Math.max(remainTimes, 0);
				// Disables the draw button while the wheel turns.
				refreshButtonStatus();
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onRouletteTurnOneTimeByFreeRes(TurnOneInfoResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				itemgetPos = res.getPosition() - 1;
				Integer n = new Integer(res.getPosition() - 1);
				luckyItemPos = itemList.indexOf(n);
				isRouletteTurn = true;
				rouletteTurnNumber = 1;
				remainCD = MAX_STANDING_FRAME;
				focusIndex = 0;
				remainTimes -= 1;
				remainTimes = Math.max(remainTimes, 0);
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		// Pushed update of the prize list; it rebuilds the slot types over the same shuffled order
		// and clears the award line.
		public void onRouletteUpdate(RouletteUpdate event) {
			rouletteItemBeans = event.getRris();
			initRouletteItemData();
			itemAwardInfo = "";
		}
	};

	public WheelMainView(RouletteResponse rouletteRes, int index) {
		super("wheel_view.bin");
		this.index = index;
		this.rouletteRes = rouletteRes;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties properties = Properties
					.create(GameMIDlet.getLanguagePath() + "ui-item.properties",
							"utf-8");
			tabNames = TextUtil.split(properties.getProperties("轮盘标签"), ",");
			sweepBtText = TextUtil.split(properties.getProperties("抽奖文本"),
					",");
			goldNotEnough = properties.getProperties("黄金不足");
			itemAwardFormat = properties.getProperties("获得道具奖励");
			awardText = properties.getProperties("抽奖剩余次数");
			goldAwardDesc = properties.getProperties("金币抽奖描述");
			// Puts the gold price of one paid turn into the confirmation text.
			goldAwardDesc = TextUtil.replace(goldAwardDesc,
					"${gold}", String.valueOf(rouletteRes.getTurnNeedGold()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Random order of the eight slots on the wheel
		Random random = new Random();
		// Draws random numbers until eight distinct values have been collected, which yields a
		// shuffled slot order.
		while (itemList.size() < 8) {
			int num = random.nextInt(8);
			Integer n = new Integer(num);
			if (itemList.indexOf(n) == -1) {
				itemList.addElement(n);
			}
		}
		this.group = Load.getInstance().getAni(
				GameMIDlet.getGroupPath() + "icon.bin");
		// Turns left today is the daily maximum minus the count already used.
		this.remainTimes = rouletteRes.getDayMaxCount()
				- rouletteRes.getUsedCount();
		rouletteItemBeans = rouletteRes.getRris();
		if (index == 1) {
			storageItem = ItemStorage.getInstance().getItem(
					rouletteRes.getNeedItem());
		}
		initRouletteItemData();
		initData();

		remaintimesText = (TextComponent) ui
				.getComponent(LABEL_TEXT_REMAIN_TIMES);
		goldsText = (TextComponent) ui.getComponent(LABEL_TEXT_GOLD);
		luckcoinText = (TextComponent) ui.getComponent(LABEL_TEXT_LUCKCOIN);
		infoText = (TextComponent) ui.getComponent(LABEL_TEXT_CONTEN);
		remaintimesText.setModel(this);
		goldsText.setModel(this);
		luckcoinText.setModel(this);
		infoText.setModel(this);
		// The info line is shown only on the paid tab.
		infoText.setVisiable(index == 1);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_AWARD))
				.setModel(this);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		iconBtnComponents = new ButtonComponent[LABEL_ITEM_ICONS.length];
		for (int i = 0; i < LABEL_ITEM_ICONS.length; i++) {
			iconBtnComponents[i] = (ButtonComponent) ui
					.getComponent(LABEL_ITEM_ICONS[i]);
			iconBtnComponents[i].setModel(this);
		}
		for (int i = 0; i < LABEL_ITEM_NAMES.length; i++) {
			((TextComponent) ui.getComponent(LABEL_ITEM_NAMES[i]))
					.setModel(this);
		}
		gainBtnCom = (ButtonComponent)ui.getComponent(LABEL_BUTTON_GAIN);
		gainBtnCom.setModel(this);
		refreshButtonStatus();
		rouletteResData();
	}

	/**
	 * Rebuilds itemTypes in slot order and preloads each icon's images. The lookups assume exactly
	 * eight beans: more would overrun itemList, and fewer could make beanIndex exceed the array.
	 */
	private void initRouletteItemData() {
		if (rouletteItemBeans != null) {
			itemTypes = new ItemType[rouletteItemBeans.length];
			for (int i = 0; i < rouletteItemBeans.length; i++) {
				int beanIndex = ((Integer) itemList.elementAt(i)).intValue();
				String itemId = rouletteItemBeans[beanIndex].getItem()
						.getItemId();
				ItemType itemType = ItemTypeManager.getInstance().getType(
						itemId);
				String iconName = "道具_" + itemId;
				// An item with no icon of its own falls back to the default item animation.
				int index = this.group.getAnimationIndex(iconName);
				if (index == -1) {
					index = this.group.getAnimationIndex("道具默认");
				}
				Animation icon = new Animation(index, this.group, null);
				if (itemType != null && icon != null) {
					LoadUtil.loadAnimationResources(icon, getImages());
				}
				itemTypes[i] = itemType;
			}
		}
	}

	private void initData() {
	}

	private ButtonComponent[] iconBtnComponents;
	private ButtonComponent gainBtnCom;
	/**
	 * While the wheel turns the button is off; otherwise it is on only when at least one turn
	 * remains.
	 */
	private void refreshButtonStatus() {
		gainBtnCom.setEnable(!isRouletteTurn);
		if (!isRouletteTurn) {
			gainBtnCom.setEnable(!(remainTimes <= 0));
		}
	}

	protected void touchAction(Object obj) {
		if ((obj instanceof ButtonComponent)) {
			ButtonComponent button = (ButtonComponent) obj;
			if ("关闭".equals(button.getLabel())) {
				getParent().removeView(this);
			} else if ("抽奖".equals(button.getLabel())) {
				// Drops any highlight left on the wheel from the previous spin.
				clearItemStatus();
				if (index == 0) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().roulette_turnOneTimeByFree();
				} else {
					// remainCoin is set only in getText for the luck coin label, so this check
					// uses the count from the last time that label was read. With no coins the
					// player must first confirm the gold cost.
					if (remainCoin <= 0) {
						getParent().addView(
								new ConfirmDialogView(new ConfirmDialogModel() {
									public String getTip() {
										return goldAwardDesc;
									}

									public void confirmAction(ConfirmDialogView view) {
										getParent().addView(new LoadingView());
										GameMIDlet.getGameNet().getFactory()
												.roulette_turnOneTime();
									}

								}));
					} else {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory()
								.roulette_turnOneTime();
					}
				}
			} else if ("说明".equals(button.getLabel())) {
				// The explanation dialog appears only when the description is non-empty.
				if (rouletteRes.getDesc() != null
						&& !"".equals(rouletteRes.getDesc())) {
					getParent().addView(new InfoDialogView(rouletteRes.getDesc(), true));
				}
			}
		} else if ((obj instanceof Tab)) {
			Tab tab = (Tab) obj;
			// Switching tabs is ignored for the current tab and while a spin is running.
			if (tab.getIndex() != index) {
				if (!isRouletteTurn) {
					FuncViewManager.getInstance().switchTo(getParent(), this,
							tab.getIndex());
				}
			}
		}
	}

	/**
	 * Reapplies the roulette response after the components are bound: the needed stack, remaining
	 * turns, prize list and button state.
	 */
	private void rouletteResData() {
		if (index != 0) {
			storageItem = ItemStorage.getInstance().getItem(
					rouletteRes.getNeedItem());
		}
		remainTimes = rouletteRes.getDayMaxCount() - rouletteRes.getUsedCount();
		rouletteItemBeans = rouletteRes.getRris();
		itemAwardInfo = "";
		refreshButtonStatus();
		initRouletteItemData();
		initData();
		infoText.setVisiable(index != 0);
	}

	/**
	 * Requests a new prize list; onRouletteRefreshRouletteRes later removes the loading view and
	 * applies the result.
	 */
	private void refreshItems() {
		clearItemStatus();
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().roulette_refreshRoulette();
	}

	private void clearItemStatus() {
		if (iconBtnComponents != null) {
			for (int i = 0; i < iconBtnComponents.length; i++) {
				iconBtnComponents[i].loseFocused();
			}
		}
	}

	// Moves the highlight around the wheel, slowing down near the start and
	// before the winning slot in the last round
	protected void update() {
		super.update();
		// Runs once per frame only while spinning; moving the lap count past five ends the loop.
		if (isRouletteTurn && rouletteTurnNumber <= MAX_ROULETTE_NUMBER) {
			// Keeps the current slot highlighted until its pause counts down.
			if (remainCD > 0) {
				remainCD--;
				iconBtnComponents[focusIndex].getFocused();
			} else if (rouletteTurnNumber == MAX_ROULETTE_NUMBER
					&& luckyItemPos == focusIndex) {
				// The stop happens only on the last lap and only on the winning slot, after that
				// slot's own pause has run out.
				rouletteTurnNumber++;
				isRouletteTurn = false;
				refreshButtonStatus();
				showWheelAwardInfo();
			} else {
				// Advances one slot; a wrap from slot 7 to 0 starts the next lap.
				iconBtnComponents[focusIndex].loseFocused();
				focusIndex = focusIndex + 1;
				if (focusIndex == LABEL_ITEM_ICONS.length) {
					rouletteTurnNumber++;
					focusIndex = 0;
				}
				// Lap 1 starts slow: six frames on slot 1, six on slot 2, then four.
				if (rouletteTurnNumber == 1) {
					switch (focusIndex) {
					case 0:
						standingFrames = MAX_STANDING_FRAME;
						break;
					case 1:
						standingFrames = 8;
						standingFrames = 6;
						break;
					case 2:
						standingFrames = 6;
						break;
					default:
						standingFrames = MIN_STANDING_TIME;
					}
				} else if (luckyItemPos <= 2) {
					// When the winning slot is among the first three, the slowdown has to begin in
					// lap 4. For slot 2: slot 7 in lap 4 holds eight frames, slot 0 holds six, and
					// slot 1 holds ten. Slot 2 keeps the last value, so it also holds ten.
					if (luckyItemPos == 2) {
						if (rouletteTurnNumber == 4) {
							if (focusIndex == LABEL_ITEM_ICONS.length - 1)
								standingFrames = 8;
							else
								standingFrames = MIN_STANDING_TIME;
						} else if (rouletteTurnNumber == 5) {
							if (focusIndex == 0)
								standingFrames = 6;
							else if (focusIndex == 1)
								standingFrames = MAX_STANDING_FRAME;
						} else {
							standingFrames = MIN_STANDING_TIME;
						}
					} else if (luckyItemPos == 1) {
						// For winning slot 1: slots 6 and 7 in lap 4 hold eight and six frames,
						// slot 0 holds ten, and slot 1 holds four before the stop.
						if (rouletteTurnNumber == 4) {
							if (focusIndex == LABEL_ITEM_ICONS.length - 2)
								standingFrames = 8;
							else if (focusIndex == LABEL_ITEM_ICONS.length - 1)
								standingFrames = 6;
							else
								standingFrames = MIN_STANDING_TIME;
						} else if (rouletteTurnNumber == 5) {
							if (focusIndex == 0)
								standingFrames = MAX_STANDING_FRAME;
							else
								standingFrames = MIN_STANDING_TIME;
						} else {
							standingFrames = MIN_STANDING_TIME;
						}
					}
				} else if (rouletteTurnNumber == 5) {
					// The three slots just before the winning one hold eight, six and ten frames.
					// For slot 5: slot 2 holds 8, slot 3 holds 6, slot 4 holds 10 and slot 5 holds
					// 4.
					if (focusIndex + 1 == luckyItemPos - 2)
						standingFrames = 8;
					else if (focusIndex + 1 == luckyItemPos - 1)
						standingFrames = 6;
					else if (focusIndex + 1 == luckyItemPos)
						standingFrames = MAX_STANDING_FRAME;
					else
						standingFrames = MIN_STANDING_TIME;
				}
				// standingFrames is kept between steps, so branches that set nothing reuse the
				// previous pause; laps 2 to 4 run at four frames.
				remainCD = standingFrames;
			}
		}
	}

	/**
	 * Builds the award line from the slot's item name and the won bean's count, e.g. "name" + "x"
	 * + 3 put into ${item}.
	 */
	private void showWheelAwardInfo() {
		if ((luckyItemPos >= 0) && (itemTypes != null)
				&& (rouletteItemBeans != null)
				&& (luckyItemPos < itemTypes.length)
				&& (luckyItemPos < rouletteItemBeans.length)
				&& (itemTypes[luckyItemPos] != null)) {
			String award = itemTypes[luckyItemPos].getName();
			award = award + "x";
			award = award + rouletteItemBeans[itemgetPos].getItem().getCount();
			itemAwardInfo = this.itemAwardFormat;
			itemAwardInfo = TextUtil.replace(itemAwardInfo, "${item}", award);
		}
	}

	public String getText(TextComponent component) {
		String labelName = component.getLabel();
		if ("剩余次数".equals(labelName)) {
			return String.valueOf(remainTimes);
		}
		if (component.getLabel().equals(LABEL_TEXT_CONTEN)) {
			return awardText;
		}
		if (component.getLabel().equals(LABEL_TEXT_GOLD)) {
			return String.valueOf(Resources.getInstance().getBean().getGold());
		}
		// Refreshes remainCoin from the stored luck coin item, or 0 when none is held; this value
		// is what touchAction checks.
		if (component.getLabel().equals(LABEL_TEXT_LUCKCOIN)) {
			if (storageItem != null) {
				remainCoin = storageItem.getItem().getCount();
			} else {
				remainCoin = 0;
			}
			return String.valueOf(remainCoin);
		}
		// Name labels follow the shuffled slot order through itemTypes.
		for (int i = 0; i < LABEL_ITEM_NAMES.length; i++) {
			if (LABEL_ITEM_NAMES[i].equals(labelName)) {
				return (itemTypes != null) && (i < itemTypes.length)
						&& (itemTypes[i] != null) ? itemTypes[i]
						.getName() : "";
			}
		}
		return "";
	}

	public String getContent(TextFieldComponent component) {
		if (LABEL_TEXT_AWARD.equals(component.getLabel())) {
			return itemAwardInfo;
		}
		return "";
	}

	/**
	 * Press events on the eight icon buttons are swallowed here; every other object goes to the
	 * default handling.
	 */
	protected void pressOn(Object obj) {
		if ((obj instanceof ButtonComponent)) {
			ButtonComponent button = (ButtonComponent) obj;
			String buttonLabel = button.getLabel();
			if (buttonLabel != null && !"".equals(buttonLabel)) {
				for (int i = 0; i < LABEL_ITEM_ICONS.length; i++) {
					if (LABEL_ITEM_ICONS[i].equals(buttonLabel))
						return;
				}
			}
		}
		super.pressOn(obj);
	}

	public void paintOnComponent(Component component, boolean onFocused,
			Graphics g, int x, int y, int width, int height) {
		String labelName = component.getLabel();
		for (int i = 0; i < LABEL_ITEM_ICONS.length; i++) {
			if ((LABEL_ITEM_ICONS[i].equals(labelName)
					&& itemTypes != null && i < itemTypes.length
					&& itemTypes[i] != null)) {
				String iconName = "道具_" + itemTypes[i].getItemId();
				int index = this.group.getAnimationIndex(iconName);
				if (index == -1) {
					index = this.group.getAnimationIndex("道具默认");
				}
				Animation icon = new Animation(index, this.group, null);
				int trans = 0;
				// Centers the icon's frame box in the button, then subtracts its left and top
				// offsets. For example, x=10, width=40 and icon width 24 give tempX 18.
				int tempX = x + (width - icon.getWidth(trans)) / 2;
				int tempY = y + (height - icon.getHeight(trans)) / 2;
				icon.paint(g, tempX - icon.getLeft(trans), tempY
						- icon.getTop(trans), trans, getImages());
			}
		}
	}

	public String getButtonText(ButtonComponent component) {
		String text = null;
		// Only the draw button gets text, chosen by tab; other buttons get null.
		if (component.getLabel().equals("抽奖")) {
			if (index == 0)
				text = sweepBtText[0];
			else
				text = sweepBtText[1];
		}
		return text;
	}

	protected void release() {
		// Unregisters the handler added in init before the base release.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public int getTabNum(TabComponent component) {
		return tabNames.length;
	}

	public int getSelectedIndex(TabComponent component) {
		return index;
	}

	/**
	 * Tabs are drawn by the component itself, so paintTabContent has nothing to do.
	 */
	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent component, Graphics g, int index,
			int x, int y, int width, int height) {
	}

	public String getTabText(TabComponent component, int index) {
		return tabNames[index];
	}
}
