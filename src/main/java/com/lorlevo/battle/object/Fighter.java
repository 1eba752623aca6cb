/*
 * Holds one participant of a battle, parsed from an underscore-separated string, and collects the
 * soldiers added to it.
 */
package com.lorlevo.battle.object;

import com.util.text.TextUtil;

import java.util.Vector;

/**
 * 参战者
 * 
 */
public class Fighter {

	/**
	 * 玩家:
	 * {类型}_{ID}_{人物名字}_{国籍}_{军团名字}
	 * 
	 * NPC: {类型}_{人物名字}
	 */
	private static final int TYPE = 0;
	/**
	 * Field positions in a player record; an NPC record uses only NPC_NAME.
	 */
	private static final int ID = 1;
	private static final int NAME = 2;
	private static final int NATION = 3;
	private static final int UNION = 4;
	
	private static final int NPC_NAME = 1;
	
	/**
	 * 正则
	 */
	private static final String regex = "_";

	private boolean attack;

	private int id;
	private String name;
	private String nation;
	
	private String union;

	private Vector soldiers = new Vector();

	/**
	 * A type of "1" marks a player. For example, "1_42_name_nation_union" gives id 42 plus the
	 * name, nation and union; with only four parts the union stays null. Any other type reads just
	 * the name at index 1, leaving id at 0 and nation null.
	 */
	public Fighter(boolean attack, String data) {
		this.attack = attack;
		
		String[] temp = TextUtil.split(data, regex);
		
		if (temp[TYPE].equals("1")) {
			this.id = Integer.parseInt(temp[ID]);
			this.name = temp[NAME];
			this.nation = temp[NATION];
			this.union = temp.length > 4 ? temp[UNION] : null;
		} else {
			this.name = temp[NPC_NAME];
		}
	}

	public boolean isAttack() {
		return attack;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNation() {
		return nation;
	}
	
	public String getUnion() {
		return union;
	}

	public void add(Soldier soldier) {
		this.soldiers.addElement(soldier);
	}
}
