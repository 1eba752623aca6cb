/*
 * Player name limits, a string separator, prestige caps, honour player types, relation limits and
 * relation type codes.
 */
package com.common.constants;

public interface PlayerConstants {
    /**
     * A four-colon separator string.
     */
    String ASSplit = "::::";

    /**
     * This length limit (12) is separate from the min/max name lengths below (2 to 7); each pair
     * has a larger _VN variant.
     */
    int PLAYER_NAME_LENGTH_LIMIT = 12;

    int PLAYER_NAME_LENGTH_LIMIT_VN = 20;
    /**
     * 玩家名称最小长度
     */
    int PLAYER_NAME_MIN_LENGTH = 2;

    int PLAYER_NAME_MIN_LENGTH_VN = 6;
    /**
     * 玩家名称最大长度
     */
    int PLAYER_NAME_MAX_LENGTH = 7;

    int PLAYER_NAME_MAX_LENGTH_VN = 15;

    // 玩家最大声望贡献值
    int PLAYER_MAX_CONTRIBUTION = 1400000;
    // 最大的声望
    int PLAYER_MAX_PRESTIGE = 1400000;

    //军团盟主
    int PLAYER_TYPE_LEGION_OVERLORD = 14;
    //战争狂
    int PLAYER_TYPE_DUEL_KING = 10;
    //决斗之星
    int PLAYER_TYPE_DUEL_STAR = 13;
    //科技之神
    int PLAYER_TYPE_TECHNOLOGY_GOD = 11;
    //竞技天才
    int PLAYER_TYPE_ATHLETIC_TALENT = 12;

    /**
     * 关系，1-好友，2-仇敌，3-陌生人，4-黑名单 关系最大数量 30
     * 
     */
    int FRIENDS_LIMIT = 30;

    /**
     * Every relation kind shares the same cap of 30.
     */
    int FOE_LIMIT = 30;

    int STRANGER_LIMIT = 30;

    int BLACK_LIMIT = 30;
    /**
     * 玩家类型：1-GM，2-教官
     */
    int PLAYER_TYPE_GM = 1;
    /**
     * PLAYER_TYPE_GM and PLAYER_TYPE_INSTRUCTOR (1, 2) overlap none of the honour types above,
     * which use 10 to 14.
     */
    int PLAYER_TYPE_INSTRUCTOR = 2;

    /**
     * 关系类型 1-好友，2-仇敌，3-陌生人，4-黑名单
     */
    int RELATION_FRIENDS = 1;
    /**
     * 关系类型 1-好友，2-仇敌，3-陌生人，4-黑名单
     */
    int RELATION_FOE = 2;
    /**
     * 关系类型 1-好友，2-仇敌，3-陌生人，4-黑名单
     */
    int RELATION_STRANGER = 3;

    /**
     * 关系类型 1-好友，2-仇敌，3-陌生人，4-黑名单
     */
    int RELATION_BLACKLIST = 4;
    /**
     * 关系界面每页显示个数
     */
    int RELATION_PAGE_COUNT = 9;
}
