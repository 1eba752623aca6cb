/*
 * Ranking type codes for heroes, players, nations and guilds, plus a 500-entry display cap; the
 * guild scopes are 1 for nation and 2 for world.
 */
package com.common.constants;

public class RankConstants {

	/**
	 * 英雄排行榜--类型-等级排行，1表示按等级，2表示按声望，3表示按皇榜，4表示按战力
	 **/
	public static final int HERO_RANK_TYPE_LE = 1;
	
	/**
	 * 显示最大排行个数
	 **/
	public static final int MAX_RANK_COUNT = 500;

	/**
	 * 主城英雄排行类型
	 **/
	public static final int PLAYER_RANK_TYPE_LV = 1;

	/**
	 * 国家排行
	 **/
	public static final int NATION_RANK_TYPE_MEMBER = 1;

	/**
	 * 国家行会排行，1表示联盟排行
	 **/
	public static final int NATION_LEGION_TYPE = 1;

	/**
	 * 天下行会排行
	 **/
	public static final int WORLD_LEGION_TYPE = 2;
}
