/*
 * Reads the item-group property file once and hands out the raw value stored under each group key.
 * ItemTypeManager calls every getter after login and splits each returned string on commas into
 * item ids, so each value is expected to be a comma-separated id list. The file is loaded lazily
 * on the first getInstance call and then kept for the life of the process.
 */
package com.lorlevo.item.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;

public class ItemInfo {

	private static ItemInfo instance;
	/**
	 * Loaded property file; if loading fails in the constructor, this stays null.
	 */
	private Properties client;

	/**
	 * An IOException is only printed, so a missing or unreadable file leaves the instance created
	 * but with no loaded properties.
	 */
	private ItemInfo() {
		try {
			client = Properties.create(GameMIDlet.getPropertiesPath() + "properties_item.properties", "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lazily creates the single instance; the property file is read only on this first call.
	 */
	public static ItemInfo getInstance() {
		if (instance == null) {
			instance = new ItemInfo();
		}
		return instance;
	}

	/**
	 * Each getter returns the value for one fixed key unchanged; the text is interpreted (split on
	 * commas) only by ItemTypeManager.getTypes.
	 */
	public String getSpeedupItems() {
		return client.getProperties("加速道具");
	}

	public String getProduceItems() {
		return client.getProperties("兵种招募道具");
	}

	public String getFiefItems() {
		return client.getProperties("封地道具");
	}
	
	public String getFiefRemoveItem() {
		return client.getProperties("高级迁封道具");
	}
	
	public String getSkillLearnItem() {
		return client.getProperties("技能学习道具");
	}

	public String getIncludingItems() {
		return client.getProperties("将领招募道具");
	}

	public String getMoreIncludingItems() {
		return client.getProperties("高级将领招募道具");
	}

	public String getClearItems() {
		return client.getProperties("洗点道具");
	}

	public String getStrengthItems() {
		return client.getProperties("加强道具");
	}
	
	public String getMarchItems() {
		return client.getProperties("行军加速道具");
	}
	
	public String getBuildItems() {
		return client.getProperties("建造队列道具");
	}
	
	public String getDeleteItems() {
		return client.getProperties("拆毁道具");
	}

	public String getTradeItems() {
		return client.getProperties("通商道具");
	}
	public String getGrainFoodItems() {
		return client.getProperties("屯田道具");
	}
	

	public String getMainZhanItems() {
		return client.getProperties("免战道具");
	}
	public String getZhanGuItems() {
		return client.getProperties("战鼓道具");
	}
	public String getZhenFaItems() {
		return client.getProperties("阵法道具");
	}
	public String getBattleFieldCleanItems() {
		return client.getProperties("战场打扫道具");
	}

	public String getBattleFieldMemoirItems() {
		return client.getProperties("战场实录道具");
	}
	public String getSurrenderItems() {
		return client.getProperties("招降道具");
	}
	public String getRevengeItems() {
		return client.getProperties("复仇道具");
	}
	public String getWoodenOxItems() {
		return client.getProperties("木牛流马道具");
	}
	public String getRandomQuestItems() {
		return client.getProperties("国家任务道具");
	}
	public String getCureFundItems() {
		return client.getProperties("国家治疗基金道具");
	}
}
