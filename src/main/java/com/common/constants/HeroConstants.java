package com.common.constants;

/**
 * 武将常量
 */
public class HeroConstants {

    /**
     * 武将状态：空闲
     */
    public static final int HERO_STATUS_IDLE = 0;


    /**
     * 武将 白色
     */
    public static final int QUALITY_LEVEL_WHITE = 1;

    /**
     * 武将 绿色
     */
    public static final int QUALITY_LEVEL_GREEN = 2;

    /**
     * 武将 蓝色
     */
    public static final int QUALITY_LEVEL_BLUE = 3;

    /**
     * 武将 紫色
     */
    public static final int QUALITY_LEVEL_PURPLE = 4;

    /**
     * 武将 金色
     */
    public static final int QUALITY_LEVEL_GOLD = 5;


    /**
     * 武将 神器级
     */
    public static final int QUALITY_LEVEL_GOD = 6;

    /**
     * 属性加成类型，加力量
     */
    public static final int ATTRIBUTE_POWER = 1;
    /**
     * 属性加成类型，加智力
     */
    public static final int ATTRIBUTE_INTELLI = 2;
    /**
     * 属性加成类型，加统帅
     */
    public static final int ATTRIBUTE_MANAGER = 3;


    /**
     * 武将类型 普通
     */
    public static final int HERO_TYPE_NOMAL = 1;

    /**
     * 武将类型 名将 英雄
     */
    public static final int HERO_TYPE_NAMED = 2;

    /**
     * 武将类型 玩家化身
     */
    public static final int HERO_TYPE_PLAYER = 3;

    /**
     * 武将状态：俘虏状态
     */
    public static final int HERO_STATUS_CAPTIVE = 1;


    /**
     * 武将状态：行军
     */
    public static final int HERO_STATUS_MARCH = 3;

    /**
     * 武将状态：驻防
     */
    public static final int HERO_STATUS_DEFEND = 4;

    /**
     * 武将状态：我的俘虏
     */
    public static final int HERO_STATUS_MY_CAPTIVE = 5;

    /**
     * 武将状态：遣返行军
     */
    public static final int HERO_STATUS_MARCH_SEND = 6;

    /**
     * 武将状态：驻防行军
     */
    public static final int HERO_STATUS_MARCH_DEFEND = 7;

    /**
     * 武将状态：返回行军
     */
    public static final int HERO_STATUS_MARCH_BACK = 8;

    /**
     * 武将状态：攻城行军
     */
    public static final int HERO_STATUS_MARCH_BATTLE = 9;

    /**
     * 每天0点扣除的忠诚度
     */
    public static final int EVERY_DAY0_SUB_LOYALTY = 1;

    /**
     * 武将状态：仓库
     */
    public static final int HERO_STATUS_STORAGE = 10;


    /**
     * 提示将军来访 已经出现
     */
    public static final int NAMED_HERO_TIP_STATUS_APPEAR = 1;

    /**
     * 提示将军来访 已经离开
     */
    public static final int NAMED_HERO_TIP_STATUS_LEAVE = 2;

    /**
     * 提示将军来访 已被俘虏
     */
    public static final int NAMED_HERO_TIP_STATUS_CAPTIVE = 3;

    /**
     * 提示将军来访 还未出现
     */
    public static final int NAMED_HERO_TIP_STATUS_NOTAPPEAR = 4;


    /**
     * 名将页条目大小
     */
    public static final int NAMED_HERO_PAGE_SIZE = 8;
    /**
     * 最大忠诚度
     */
    public static final int MAX_LOYALTY = 100;

    /**
     * 武将洗点道具
     */
    public static final String RESET_POINTS_ITEM = "xisuidan";

    /**
     * 寻访 普通招募道具
     */
    public static final String REFRESH_HIRE_ITEM = "zhaoxianling";

    /**
     * 寻访 优质招募道具
     */
    public static final String REFRESH_BETTER_HIRE_ITEM = "zhaoxianbang";

    /**
     * 训练时间1：2小时
     */
    public static final int TRAIN_TIME_1 = 2;

    /**
     * 训练时间2：6小时
     */
    public static final int TRAIN_TIME_2 = 6;

    /**
     * 训练时间3：12小时
     */
    public static final int TRAIN_TIME_3 = 12;

    /**
     * 每小时自动回复的武勇值
     */
    public static final int PER_HOUR_REGAIN_STRENGTH = 10;

    /**
     * 武将名称 最大长度
     */
    public static final int MAX_HERO_NAME_LENGTH = 10;

    /**
     *  越南语：武将名称最大长度
     */
    public static final int MAX_HERO_NAME_LENGTH_VN = 30;

    /**
     * 初级经验书Id
     */
    public static final String PRIMARY_EXP_BOOK = "chujijingyanshu";

    /**
     * 中级经验书Id
     */
    public static final String MIDDLE_EXP_BOOK = "zhongjijingyanshu";

    /**
     * 高级经验书Id
     */
    public static final String HIGH_EXP_BOOK = "gaojijingyanshu";

    /**
     * 最大训练位数
     */
    public static final int MAX_TRAIN_SPACE = 7;

    /**
     * 老用户武将上阵数
     */
    public static final int MAX_JOIN_HERO_NUMS_OLD = 5;

    /**
     * 新用户武将上阵数
     */
    public static final int MAX_JOIN_HERO_NUMS_NEW = 16;

    /**
     * 武将最大等级
     */
    public static final int HERO_MAX_LV = 500;
}
