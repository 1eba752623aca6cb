package com.common.constants;

/**
 * 领地 常量
 */
public class FiefConstants {

    /**
     * 领地状态（普通）
     */
    public static final int STATUS_FIEF_NORMAL = 0;
    /**
     * 领地状态 （免战时间）
     */
    public static final int STATUS_FIEF_WAR_FREE = 1;
    /**
     * 领地状态 (新手保护)
     */
    public static final int STATUS_FIEF_FRESH_MAN = 2;

    /**
     * 迁移领地 使用道具
     */
    public static final String MOVE_FIEF_ITEM = "qianfengling";

    /**
     * 改领地名称规则 最大长度
     */
    public static final int CHANGE_NAME_MAX_WORD_NUM = 5;
    /**
     * 改领地名称规则 最小长度
     */
    public static final int CHANGE_NAME_MIN_WORD_NUM = 1;

    /**
     * 分页条目 每页条目大小
     */
    public static final int ENEMY_FIEF_PAGE_SIZE = 8;

    /**
     * 高级迁移领地 使用道具
     */
    public static final String ADV_MOVE_FIEF_ITEM = "gjqianfeng";
}
