/*
 * A store item entry: ids for the listing, the item and the equipment, the store type, copper and
 * gold prices, a sort key, and two arrays of KeyValueBean requirements. The requirement arrays are
 * kept by reference and are null when never set.
 */
package com.common.valueObject;

public class MallItemBean {
	
	private int id;					//SID：商品id
	private String itemId;			//物品ID
	private int mallType;           //商城种类
	private int copper;				//价格铜币
	private String equipId;			//装备ID
	private KeyValueBean[] needItems;		//需要的碎片
	private int sort;				//SORT：排序
	/**
	 * needEquips has the same KeyValueBean form as needItems; what each key and value holds is
	 * decided by the code that fills it.
	 */
	private KeyValueBean[] needEquips;
	
	/**
	 * gold sits beside copper as a second price, and both default to 0 until they are set.
	 */
	private int gold;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public int getMallType() {
		return mallType;
	}
	public void setMallType(int mallType) {
		this.mallType = mallType;
	}
	public int getCopper() {
		return copper;
	}
	public void setCopper(int copper) {
		this.copper = copper;
	}
	public String getEquipId() {
		return equipId;
	}
	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}
	public KeyValueBean[] getNeedItems() {
		return needItems;
	}
	public void setNeedItems(KeyValueBean[] needItems) {
		this.needItems = needItems;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public KeyValueBean[] getNeedEquips() {
		return needEquips;
	}
	public void setNeedEquips(KeyValueBean[] needEquips) {
		this.needEquips = needEquips;
	}
	public int getGold() {
		return gold;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	
}
