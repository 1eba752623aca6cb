/*
 * Represents one roulette slot: an item, a key-value reward, copper, sliver, gold, food and
 * experience amounts, whether it is open, and its position. The toString method joins every field,
 * in declaration order, into one bracketed line.
 */
package com.common.valueObject;

public class RouletteProjectBean {
	
	/**物品*/
	private PlayerItem item;
	/**键值奖励*/
	private KeyValueBean kvb;
	/** 铜元*/
	private int copper;
	/** 银*/
	private int sliver;
	/** 金*/
	private int gold;
	/** 粮草*/
	private int food;
	/** 经验*/
	private int exp;
	/** 是否已开*/
	private boolean isOpen;
	/** 位置*/
	private int position;
	
	public PlayerItem getItem() {
		return item;
	}

	public void setItem(PlayerItem item) {
		this.item = item;
	}

	public KeyValueBean getKvb() {
		return kvb;
	}

	public void setKvb(KeyValueBean kvb) {
		this.kvb = kvb;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getSliver() {
		return sliver;
	}

	public void setSliver(int sliver) {
		this.sliver = sliver;
	}
	
	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}
	
	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public boolean isOpen() {
		return isOpen;
	}

	/**
	 * The isOpen and setOpen pair follows the JavaBeans boolean pattern, so bean tools see the
	 * property as "open" and not "isOpen".
	 */
	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public String toString() {
		// StringBuffer.append goes through String.valueOf, so a null item or kvb prints as "null"
		// and does not throw. For example, an open slot at position 3 ends with ", isOpen=true,
		// position=3]".
		return new StringBuffer("RouletteProjectBean [item=").append(item)
				.append(", kvb=").append(kvb).append(", copper=").append(copper)
				.append(", sliver=").append(sliver).append(", gold=")
				.append(gold).append(", food=").append(food).append(", exp=")
				.append(exp).append(", isOpen=").append(isOpen)
				.append(", position=").append(position).append("]").toString();
	}
}
