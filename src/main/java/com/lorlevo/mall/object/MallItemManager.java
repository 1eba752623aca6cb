/*
 * Holds the mall exchange catalogue received at login, and a flag saying whether at least one
 * entry can currently be exchanged. The constructor registers the event handler. Login and
 * player-creation responses replace the entry array, and item or resource updates recompute the
 * flag. getMallCount works out how many times an entry can be exchanged from copper, gold, stored
 * items and equipment. getMallItemList filters entries by type and orders them by sort value, and
 * tab index maps to type as index plus one.
 */
package com.lorlevo.mall.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerItemUpdate;
import com.common.events.ResourceUpdate;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MallItemBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Vector;

public class MallItemManager {
	private static MallItemManager instance;
	private MallItemBean[] mallItems;
	private String[] tabNames;
	/**
	 * Cached result of checkCanExchange, refreshed only when the handler receives an event.
	 */
	private boolean canExchange; 
	private MallItemManager(){
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			this.tabNames = TextUtil.split(Properties.create(
					GameMIDlet.getLanguagePath() + "ui-mall.properties",
					"utf-8").getProperties("兑换.标签"), ",");
		} catch (IOException ex) {
			// If the properties file cannot be read, tabNames stays null.
			ex.printStackTrace();
		}
	}
	public static void init() {
		instance = new MallItemManager();
	}	
	public static MallItemManager getInstance() {
		if(instance == null){
			instance = new MallItemManager();
		}
		return instance;
	}
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);		
		}
		
	    public void onUserNewLoginRes(LoginInfoResponse res){
	    	if(res != null && res.get_ok() == 1){
	    		// Entries are taken only when the response does not ask for a player to be
	    		// created.
	    		if(!res.getNeedCreatePlayer()){
	    			mallItems = res.getMallItems();
	    			canExchange = checkCanExchange();
	    		}
	    	}	    	
	    }
	    
		public void onPlayerItemUpdate(PlayerItemUpdate event) {
			canExchange = checkCanExchange();
		}		
		public void onResourceUpdate(ResourceUpdate event) {
			canExchange = checkCanExchange();
		}			
	};
	private boolean checkCanExchange(){
		boolean flag = false;
		// With no entries loaded, the loop never runs and the result is false.
		for (int i = 0; mallItems != null && i < mallItems.length; i++) {
			int count = getMallCount(mallItems[i]);
			if(count > 0){
				flag = true;
				break;
			}
		}
		return flag;
	}
	public String[] getTabNames(){
		return tabNames;
	}
	public void setTabNames(String[] tempTabs){
		this.tabNames = tempTabs;
	}
	/**
	 * 获得指定兑换类型的兑换物品, 按排序值升序
	 * @param mallType 兑换类型
	 * @return Vector MallItemBean
	 */
	public Vector getMallItemList(int mallType){
		Vector list = new Vector();
		int i;
		if(mallItems != null){
			for (i = 0; i < mallItems.length; i++) {
				if(mallItems[i].getMallType() == mallType){
					list.addElement(mallItems[i]);
				}
			}
		}		
		// Moves the largest remaining sort value to index i on each pass; for example, sorts 3,1,2
		// become 2,1,3 and then 1,2,3.
		for (i = list.size() - 1; i > 0; i--) {
			for (int j = 0; j < i; j++) {
				MallItemBean item = (MallItemBean)list.elementAt(i);
				MallItemBean temp = (MallItemBean)list.elementAt(j);
				if(temp.getSort() > item.getSort()){
					list.setElementAt(temp, i);
					list.setElementAt(item, j);
				}
			}
		}
		return list;
	}
	public int getMallItemType(int tabIndex){
		return tabIndex + 1;
	}
	public int getMallCount(MallItemBean mallItem){
		int count = 0;
		if(mallItem != null){
			Vector valueBeans = new Vector();
			int i;
			if(mallItem.getNeedItems() != null){
				for (i = 0; i < mallItem.getNeedItems().length; i++) {
					valueBeans.addElement(mallItem.getNeedItems()[i]);
				}
			}
			if(mallItem.getNeedEquips() != null){
				for (i = 0; i < mallItem.getNeedEquips().length; i++) {
					valueBeans.addElement(mallItem.getNeedEquips()[i]);
				}				
			}
			if(mallItem.getCopper() > 0){
				// Integer division; with 1200 copper and a price of 500, count is 2.
				count = (int)(Resources.getInstance().getBean().getCopper() / mallItem.getCopper());
			}
			if(mallItem.getGold() > 0){
				int m = Resources.getInstance().getBean().getGold() / mallItem.getGold();
				if(mallItem.getCopper() > 0){
					// Both currencies must cover the count; with 10 gold and a gold price of 3,
					// the result is min(2, 3) = 2.
					count = Math.min(count, m);
				}else {
					count = m;
				}
			}
			for (int j = 0; j < valueBeans.size(); j++) {
				KeyValueBean keyValue = (KeyValueBean)valueBeans.elementAt(j);
				StorageItem item = ItemStorage.getInstance().getItem(keyValue.getId());
				int m;
				if(item != null){
					m = item.getItem().getCount() / keyValue.getValue();
				}else {
					// Ids not found in item storage are counted as owned equipment.
					m = EquipManager.getInstance().getPlayerEquipCount(keyValue.getId());
					m /= keyValue.getValue();
				}
				// When a currency price exists, each requirement can only lower the count.
				if(mallItem.getGold() > 0 || mallItem.getCopper() > 0){
					count = Math.min(count, m);
				}else {
					if(j == 0){
						// count is still 0 here, so the first requirement sets it and later ones
						// cap it; needing 2 of an item held 5 times and 1 of one held once gives
						// min(2, 1) = 1.
						count = Math.max(count, m);
					}else {
						count = Math.min(count, m);
					}
				}
			}
			// An entry with no price and no requirements stays at 0.
			count = Math.max(count, 0);
		}
		return count;
	}
	public boolean isCanExchange() {
		return canExchange;
	}
}
