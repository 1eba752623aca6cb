/*
 * Keeps the player's item bag keyed by item id and serves filtered, sorted views of it. A
 * successful login or create-player response replaces the whole bag, and later PlayerItemUpdate
 * events add, replace or remove single entries. Each entry is wrapped in a StorageItem, which
 * looks up its ItemType from ItemTypeManager when it is created, so type data must be loaded
 * before items arrive for getItemList to work. Tab names for the bag screen come from the UI
 * property file.
 */
package com.lorlevo.item.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerItemUpdate;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ItemStorage {

	private static ItemStorage instance;
	/**
	 * Item id to StorageItem for every item the player currently holds.
	 */
	private Hashtable items = new Hashtable();
	private ClientEventHandler handler = new ClientEventHandler() {

		// Clears and rebuilds the whole bag; responses that fail, need a new player, or carry no
		// items leave the bag unchanged.
		public void onUserNewLoginRes(LoginInfoResponse res) {
			if (res == null || res.get_ok() != 1 || res.getNeedCreatePlayer() || res.getPlayerItems() == null) {
				return;
			}
			items.clear();
			PlayerItem[] tempItems = res.getPlayerItems();
			for (int i = 0; i < tempItems.length; i++) {
				StorageItem item = new StorageItem(tempItems[i]);
				items.put(tempItems[i].getItemId(), item);
				
			}
		}
		
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}

		public void onPlayerItemUpdate(PlayerItemUpdate event) {
			
			if (event == null || event.getItem() == null) {
				return;
			}
			ItemTypeManager.getInstance().getType(event.getItemId());
			// 1 = add, 2 = update, 3 = remove
			switch (event.getUpdateType()) {
			case 1:
				// Adds the item, or overwrites an existing entry with the same id.
				items.put(event.getItemId(), new StorageItem(event.getItem()));
				
				break;
			case 2:
				// An update for an id not in the bag is ignored rather than added.
				if (items.containsKey(event.getItemId())) {
					StorageItem item = (StorageItem) items.get(event.getItemId());
					items.put(event.getItemId(), new StorageItem(event.getItem()));
				}
				
				break;
			case 3:
				items.remove(event.getItemId());
				break;
			}
		}

	};
	private String[] tabNames;

	private ItemStorage() {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			// A failed read is only printed, leaving tabNames null.
			tabNames = TextUtil.split(Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8").getProperties("宝库标签"), ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void init() {
		instance = new ItemStorage();
	}

	public static ItemStorage getInstance() {
		if (instance == null) {
			instance = new ItemStorage();
		}
		return instance;
	}

	public StorageItem getItem(String itemId) {
		return (StorageItem) items.get(itemId);
	}
	
	/**
	 * Returns null when the player holds no item with this fixed id.
	 */
	public StorageItem getTroopSoulItem() {
		return getItem("binghun");
	}
	

	/**
	 * Collects the matching items and then exchange-sorts them ascending by their type's sort
	 * value. For example, sorts 5, 2, 9 become 2, 5, 9: the i=1 pass swaps 5 and 2. Items with
	 * equal sort values are not swapped.
	 */
	public Vector getItemList(int type) {
		Vector list = new Vector();
		for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
			StorageItem item = (StorageItem) e.nextElement();
			// type 0 lists every bag
			if (item.getType().getBagType() == type || type == 0) {
				list.addElement(item);
			}
		}
		// Each outer pass moves the largest remaining sort value to position i.
		for (int i = list.size() - 1; i > 0; i--) {
			for (int j = 0; j < i; j++) {
				StorageItem itemI = (StorageItem) list.elementAt(i);
				StorageItem itemJ = (StorageItem) list.elementAt(j);
				if (itemJ.getType().getSort() > itemI.getType().getSort()) {
					list.setElementAt(itemJ, i);
					list.setElementAt(itemI, j);
				}
			}
		}
		return list;
	}

	public String[] getTabNames() {
		return tabNames;
	}
}
