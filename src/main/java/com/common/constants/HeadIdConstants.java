package com.common.constants;

/**
 * 头像常量
 */
public class HeadIdConstants {
    /**
     * 头像编号 1
     */
    public static final int HEAD_ICON_1_ID = 1;
    /**
     * 头像编号 2
     */
    public static final int HEAD_ICON_2_ID = 2;
    /**
     * 头像编号 3
     */
    public static final int HEAD_ICON_3_ID = 3;
    /**
     * 头像编号 4
     */
    public static final int HEAD_ICON_4_ID = 4;
    /**
     * 头像编号 5
     */
    public static final int HEAD_ICON_5_ID = 5;
    /**
     * 头像编号 6
     */
    public static final int HEAD_ICON_6_ID = 6;
    /**
     * 头像编号 7
     */
    public static final int HEAD_ICON_7_ID = 7;
    /**
     * 头像编号 8
     */
    public static final int HEAD_ICON_8_ID = 8;
}
