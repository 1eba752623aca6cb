/*
 * Builds the catalogue of item types from the item data in a successful login or create-player
 * response, and keeps it for lookup by id. After filling the id map, init resolves each
 * comma-separated id list from ItemInfo into an ItemType array for one feature group, such as
 * speed-up or recruit items. All getters return null until the first successful init. StorageItem
 * and ShopItem call getType when they are created, so their type is null if they are built before
 * this data is loaded.
 */
package com.lorlevo.item.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.ItemBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class ItemTypeManager {
	private static ItemTypeManager instance;
	/**
	 * Item id to ItemType, replaced wholesale on each init that carries item data.
	 */
	private Hashtable types = new Hashtable();
	/**
	 * Each group array holds the types named by one ItemInfo key, in the order listed there.
	 */
	private ItemType[] speedupItems;
	private ItemType[] fiefRemoveItems;
	private ItemType[] gjFiefRemoveItems;
	private ItemType[] includingItems;
	private ItemType[] moreIncludingItems;
	private ItemType[] marchSpeedupItems;
	private ItemType[] clearItems;
	private ItemType[] strengthItems;
	private ItemType[] buildItems;
	private ItemType[] deleteItems;
	private ItemType[] produceItems;
	private ItemType[] tradeItems;
	private ItemType[] grainFoodItems;
	private ItemType[] mianZhanItems;
	private ItemType[] zhanGuItems;
	private ItemType[] zhenFaItems;
	private ItemType[] battleFieldCleanItems;
	private ItemType[] battleFieldMemoirItems;
	private ItemType[] surrenderItems;
	private ItemType[] revengeItems;
	private ItemType[] woodenOxItems;
	private ItemType[] skillItems;
	private ItemType[] nationQuestItems;
	private ItemType[] cureFundItems;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}
		// Failed responses and responses that still need a player created are ignored, keeping
		// earlier data.
		public void onUserNewLoginRes(LoginInfoResponse res) {
			if (res == null || res.get_ok() != 1 || res.getNeedCreatePlayer()) {
				return;
			}
			init(res);
		}
	};

	private ItemTypeManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static void init() {
		instance = new ItemTypeManager();
	}

	public static ItemTypeManager getInstance() {
		if (instance == null) {
			instance = new ItemTypeManager();
		}
		return instance;
	}

	private void init(LoginInfoResponse res) {
		
		// Without item data the method returns before clearing, so previously loaded types and
		// groups stay in place.
		if (res.getItemDatas() == null) {
			return;
		}
		types.clear();
		// One icon group supplies the icons of every item built in this pass.
		AnimationGroupData group = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
		for (int i = 0; i < res.getItemDatas().length; i++) {
			ItemBean bean = res.getItemDatas()[i];
			String itemId = bean.getItemId();
			
			
			String iconName = "道具_" + itemId;
			String name = bean.getName();
			String des = bean.getDesc();
			// An id with no matching animation falls back to the default item icon.
			int index = group.getAnimationIndex(iconName);
			if (index == -1) {
				index = group.getAnimationIndex("道具默认");
			}
			Animation icon = new Animation(index, group, null);
			ItemType type = new ItemType(icon, name, des, itemId, bean.getGold(), bean.getSort(), bean.getBagType());
			types.put(itemId, type);
		}
		// Groups are resolved only after the map is complete, so every id present in this response
		// can be found.
		ItemInfo info = ItemInfo.getInstance();
		speedupItems = getTypes(info.getSpeedupItems());
		fiefRemoveItems = getTypes(info.getFiefItems());
		gjFiefRemoveItems = getTypes(info.getFiefRemoveItem());
		includingItems = getTypes(info.getIncludingItems());
		moreIncludingItems = getTypes(info.getMoreIncludingItems());
		marchSpeedupItems = getTypes(info.getMarchItems());
		clearItems = getTypes(info.getClearItems());
		strengthItems = getTypes(info.getStrengthItems());
		buildItems = getTypes(info.getBuildItems());
		deleteItems = getTypes(info.getDeleteItems());
		produceItems = getTypes(info.getProduceItems());
		tradeItems = getTypes(info.getTradeItems());
		grainFoodItems = getTypes(info.getGrainFoodItems());
		mianZhanItems = getTypes(info.getMainZhanItems());
		zhanGuItems = getTypes(info.getZhanGuItems());
		zhenFaItems = getTypes(info.getZhenFaItems());
		battleFieldCleanItems = getTypes(info.getBattleFieldCleanItems());
		battleFieldMemoirItems = getTypes(info.getBattleFieldMemoirItems());
		surrenderItems = getTypes(info.getSurrenderItems());
		revengeItems = getTypes(info.getRevengeItems());
		woodenOxItems = getTypes(info.getWoodenOxItems());
		skillItems = getTypes(info.getSkillLearnItem());
		nationQuestItems = getTypes(info.getRandomQuestItems());
		cureFundItems = getTypes(info.getCureFundItems());
	}
	
	/**
	 * Splits the list on commas and looks up each id. Unknown ids stay as null entries, so "a,b,c"
	 * with b unknown gives [typeA, null, typeC] and the array length always equals the number of
	 * listed ids.
	 */
	private ItemType[] getTypes(String list) {
		String[] temp = TextUtil.split(list, ",");
		ItemType[] types = new ItemType[temp.length];
		for (int i = 0; i < types.length; i++) {
			types[i] = getType(temp[i]);
		}
		return types;
	}

	/**
	 * Returns null for ids not in the current catalogue; callers must check.
	 */
	public ItemType getType(String itemId) {
		return types.containsKey(itemId) ? (ItemType) types.get(itemId) : null;
	}


	public ItemType[] getSpeedupItems() {
		return speedupItems;
	}
	public ItemType[] getMarchSpeedupItems() {
		return marchSpeedupItems;
	}
	public ItemType[] getFiefRemoveItems() {
		return fiefRemoveItems;
	}
	
	public ItemType[] getGJFiefRemoveItems() {
		return gjFiefRemoveItems;
	}
	
	public ItemType[] getIncludingItems() {
		return includingItems;
	}
	public ItemType[] getMoreIncludingItems() {
		return moreIncludingItems;
	}
	public ItemType[] getClearItems() {
		return clearItems;
	}
	
	public ItemType[] getStrengthItems() {
		return strengthItems;
	}
	
	public ItemType[] getBuildItems() {
		return buildItems;
	}
	public ItemType[] getDeleteItems() {
		return deleteItems;
	}
	
	
	public ItemType[] getProduceItems() {
		return produceItems;
	}
	public ItemType[] getTradeItems() {
		return tradeItems;
	}
	
	public ItemType[] getGrainFoodItems() {
		return grainFoodItems;
	}
	

	public ItemType[] getMianZhanItems() {
		return mianZhanItems;
	}
	
	public ItemType[] getZhanGuItems() {
		return zhanGuItems;
	}
	public ItemType[] getZhenFaItems() {
		return zhenFaItems;
	}
	public ItemType[] getBattleFieldCleanItems() {
		return battleFieldCleanItems;
	}
	public ItemType[] getBattleFieldMemoirItems() {
		return battleFieldMemoirItems;
	}
	
	public ItemType[] getSurrenderItems() {
		return surrenderItems;
	}
	public ItemType[] getRevengeItems() {
		return revengeItems;
	}
	
	public ItemType[] getWoodenOxItems() {
		return woodenOxItems;
	}
	public ItemType[] getSkillItems() {
		return skillItems;
	}
	public ItemType[] getNationQuestItems() {
		return nationQuestItems;
	}
	public ItemType[] getCureFundItems() {
		return cureFundItems;
	}
	
}
