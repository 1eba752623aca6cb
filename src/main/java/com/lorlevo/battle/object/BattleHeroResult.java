/*
 * Parses one soldier record into a hero's end-of-battle summary and tags it with the side and the
 * fighter's name it came from.
 */
package com.lorlevo.battle.object;

import com.util.text.TextUtil;

public class BattleHeroResult {
	private boolean attack;
	private String playerName;
	private String heroName;
	private int level;
	private int troopId;
	private int num;
	private int dead;
	private int kill;
	private int exp;
	
	/**
	 * These are field positions in the "_"-separated record. Positions 0 and 2 are not read.
	 */
	private final int HERO_NAME = 1;
	private final int TROOP = 3;
	private final int NUM = 4;
	private final int REMAIN = 5;
	private final int LEVEL = 6;
	private final int KILL = 7;
	private final int EXP = 8;
	
	public BattleHeroResult(boolean attack, String playerName, String data) {
		this.attack = attack;
		this.playerName = playerName;
		
		String[] src = TextUtil.split(data, "_");
		
		heroName = src[HERO_NAME];
		level = Integer.parseInt(src[LEVEL]);
		troopId = Integer.parseInt(src[TROOP]);
		num = Integer.parseInt(src[NUM]);
		// A record with fewer than nine fields throws. dead is the starting count minus the
		// remainder: 500 with 320 remaining gives 180.
		dead = num - Integer.parseInt(src[REMAIN]);
		kill = Integer.parseInt(src[KILL]);
		exp = Integer.parseInt(src[EXP]);
	}

	public boolean isAttack() {
		return attack;
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getHeroName() {
		return heroName;
	}

	public int getLevel() {
		return level;
	}

	public int getTroopId() {
		return troopId;
	}

	public int getNum() {
		return num;
	}

	public int getDead() {
		return dead;
	}

	public int getKill() {
		return kill;
	}

	public int getExp() {
		return exp;
	}

}
