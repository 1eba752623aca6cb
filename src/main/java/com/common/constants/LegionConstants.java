package com.common.constants;

/**
 * Legion titles rank from 1 (plain member) up to 7 (leader); each title from 2 to 7 has a matching
 * *_MAX_NUM seat cap.
 */
public interface LegionConstants {

	/** 普通成员 -1 */
	int TITLE_MEMBER = 1;
	/** 五长职位 -2 */
	int TITLE_WUZHANG = 2;
	/** 百夫长 -3 */
	int TITLE_BAIFU = 3;
	/** 千夫长 -4 */
	int TITLE_QIANFU = 4;
	/** 银印大夫 -5 */
	int TITLE_YINZHANG = 5;
	/** 都军督尉 -6 */
	int TITLE_DUJUN = 6;
	/** 军团长官 -7 */
	int TITLE_LEADER = 7;
	/** 五长 -2 */
	int WUZHANG_MAX_NUM = 55;
	/** 百夫长 -3 */
	int BAIFU_MAX_NUM = 16;
	/** 千夫长 -4 */
	int QIANFU_MAX_NUM = 8;
	/** 银印大夫 -5 */
	int YINZHANG_MAX_NUM = 4;
	/** 都军督尉 -6 */
	int DUJUN_MAX_NUM = 2;
	/** 军团长官数量 -7 */
	int LEADER_MAX_NUM = 1;
	/** 军团申请数量 -8 */
	int MAX_APPLY_COUNT = 5;
	/** 军团成员数量 -9 */
	int MEMBER_MAX_NUM = 299;
	/** 建立军团所需铜钱 -10 */
	int CREATE_LEGION_NEED_COPPER = 300000;

	/** 人数上限每个等级增加 -11 */
	int MEMBER_LIMIT_EACH_LEVEL = 10;

	/** 成员上限 人数上限 -12 */
	int MAX_MEMBER_LIMIT = 300;

	/** 增加人数上限花费铜钱 -13 */
	int ADD_MEMBER_LIMIT_NEED_COPPER = 300000;

	/** 增加人数上限最大次数 -14 */
	int MAX_ADD_MEMBER_LIMIT_TIME = 25;

	/**
	 * Minimum player level needed to create a legion.
	 */
	int CREATE_LEGION_NEED_LV = 20;

	/**
	 * Cap on pending join applications a legion holds, separate from MAX_APPLY_COUNT.
	 */
	int MAX_APPLY_JOIN_COUNT = 100;

	/**
	 * 军团每页显示个数
	 **/
	int LEGION_PAGE_COUNT = 9;

	/** 申请的时限 */
	int APPLY_LAST_TIME = 24;

	/** 公告字数上线 */
	int ANNOUNCE_WORD_NUM_LIMIT = 100;

	/**
	 * Longer announcement limit used by the VN variant in place of ANNOUNCE_WORD_NUM_LIMIT.
	 */
	int ANNOUNCE_WORD_NUM_LIMIT_VN = 300;
	/** 名称最小长度 */
	int NAME_MIN_LENGTH = 3;
	/** 名称最大长度 */
	int NAME_MAX_LENGTH = 8;

	/** 修改公告次数 */
	int CHANGE_ANNONUCE_TIMES = 5;

	/**
	 * 军团战类型
	 **/
	int LEGION_BATTLE_TYPE_0 = 0;
	
	/**
	 * Battle types run 0 to 3; code comparing against them relies on these exact values.
	 */
	int LEGION_BATTLE_TYPE_1 = 1;
	
	int LEGION_BATTLE_TYPE_2 = 2;
	
	int LEGION_BATTLE_TYPE_3 = 3;
	/** 军团战可以参加的军团数量 */
	int LEGION_BATTLE_JOIN_NUM = 16;

	/** 军团名次在server层默认 9999999 */
	int DEFAULT_HISTORY_RANK = 9999999;
	
	/** 一对一那个模块使用 **/
	int ONEVSONE = 1;
	/** 三对三那个模块使用 **/
	int THREEVSTHREE = 2;
	/** 五对五那个模块使用 **/
	int FIVEVSFIVE = 3;
	/** 保留天数 **/
	int KEEP_TIME = 7;
	/** 军团可报名军团战人数 **/
	int JOIN_BATTLE_MAX_HERO_NUM = 100;
	/** 军团可报名军团战上限(在此参数基础上)人数 **/
	int JOIN_BATTLE_MAX_PLAYER_NUM = 20;
	
	
	/**名称对应数据库长度**/
	int ROOMNAMELENGTH = 5;
	
	/**
	 * VN variant of ROOMNAMELENGTH, which must stay within the database column length.
	 */
	int ROOMNAMELENGTH_VN = 30;
	
	/**密码对应数据库长度**/
	int ROOMPWDLENGTH = 6;
	
	/**获取房间列表显示数量**/
	int PVPAGESIZE = 10;
	
	/**
	 * Page size for legion event lists, same as LEGION_PAGE_COUNT.
	 */
	int EVENT_PAGE_COUNT=9;
}
