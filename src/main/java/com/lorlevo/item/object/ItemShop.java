/*
 * Holds the shop catalogue and opens the shop screen. The catalogue arrives either with a
 * successful login or create-player response, or from an explicit shop request sent by
 * openItemShop; both paths go through init, which indexes items by id and groups them into one
 * ShopItemList per configured tab. openItemShop pushes a LoadingView when no catalogue is cached,
 * and the response handler later replaces the current view with either an error dialog or the shop
 * view.
 */
package com.lorlevo.item.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.item.ShopItemsResponse;
import com.common.controller.user.LoginInfoResponse;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.view.ItemShopView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class ItemShop {

	private static ItemShop instance;
	/**
	 * One list per tab name, indexed by label; null until a catalogue has been received, which is
	 * how openItemShop decides to request one.
	 */
	private ShopItemList[] lists;
	/**
	 * Maps an item id, or an equipment id when there is no item id, to the server's shop item;
	 * rebuilt on every init.
	 */
	private Hashtable itemMap = new Hashtable();
	/**
	 * View manager from the latest openItemShop call; the response handler uses it to swap out the
	 * loading view.
	 */
	private ViewManager manager;
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onUserNewLoginRes(LoginInfoResponse res) {
			// Ignores failed logins, responses that still need a player created, and responses
			// without shop items, keeping any earlier catalogue.
			if (res == null || res.get_ok() != 1 || res.getNeedCreatePlayer() || res.getShopItems() == null) {
				return;
			}
			init(res.getShopItems());
		}
		
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}

		// Handles the reply to the request sent by openItemShop; on failure the current view (the
		// LoadingView pushed there) is replaced by an error dialog.
		public void onItemGetShopItemsRes(ShopItemsResponse res) {
			if (res == null) {
				return;
			}
			if (res.get_ok() != 1) {
				manager.removeView(manager.getCurrentView());
				manager.addView(new InfoDialogView(res.get_errorMsg()));
				return;
			}
			if (res.getShopItems() == null) {
				return;
			}
			init(res.getShopItems());
			manager.removeView(manager.getCurrentView());
			manager.addView(new ItemShopView(lists));
		}
	};
	private Properties properties;
	private String[] tabNames;

	/**
	 * Registers the event handler before anything else so catalogue responses are seen; the tab
	 * names read here fix how many lists init builds.
	 */
	private ItemShop() {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
			tabNames = TextUtil.split(properties.getProperties("商城标签"), ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the current instance with a fresh one that has no catalogue.
	 */
	public static void init() {
		instance = new ItemShop();
	}

	public static ItemShop getInstance() {
		if (instance == null) {
			instance = new ItemShop();
		}
		return instance;
	}

	/**
	 * Groups items by label converted to a string key, then builds one list per tab index. For
	 * example, with three tab names, items labelled 0, 0 and 2 give lists of sizes 2, 0 and 1.
	 */
	private void init(com.common.valueObject.ShopItem[] items) {
		Hashtable listMap = new Hashtable();
		itemMap.clear();
		for (int i = 0; i < items.length; i++) {
			String id = null;
			if (items[i].getItemId() != null) {
				id = items[i].getItemId();
			} else if (items[i].getEquipId() != null){
				id = items[i].getEquipId();
			}
			// An item with neither id reaches put with a null key, which Hashtable rejects with a
			// NullPointerException.
			itemMap.put(id, items[i]);
			String key = items[i].getLabel() + "";
			Vector list;
			if (listMap.containsKey(key)) {
				list = (Vector) listMap.get(key);
			} else {
				list = new Vector();
				listMap.put(key, list);
			}
			list.addElement(items[i]);
		}
		// Only labels 0 up to the tab count minus one become lists; items with other labels stay
		// in itemMap but appear in no tab.
		lists = new ShopItemList[tabNames.length];
		for (int i = 0; i < lists.length; i++) {
			String key = i + "";
			Vector list = (Vector) listMap.get(key);
			com.common.valueObject.ShopItem[] tempItems;
			if (list != null) {
				tempItems = new com.common.valueObject.ShopItem[list.size()];
				list.copyInto(tempItems);
			} else {
				tempItems = new com.common.valueObject.ShopItem[0];
			}
			lists[i] = new ShopItemList(i, tempItems);
		}
	}
	
	public com.common.valueObject.ShopItem getShopItem(String id) {
		return (com.common.valueObject.ShopItem) itemMap.get(id);
	}

	/**
	 * The manager must be stored before the request goes out, because the asynchronous response
	 * handler reads it.
	 */
	public void openItemShop(ViewManager manager) {
		this.manager = manager;
		if (lists == null) {
			GameMIDlet.getGameNet().getFactory().item_getShopItems();
			manager.addView(new LoadingView());
		} else {
			manager.addView(new ItemShopView(lists));
		}
	}

	public String[] getTabNames() {
		return tabNames;
	}
}
