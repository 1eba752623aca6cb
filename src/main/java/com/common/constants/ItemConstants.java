package com.common.constants;

/**
 * 道具常量
 */
public class ItemConstants {

    /**
     * 1. 宝物类
     */
    public static final int TYPE_BAOWU = 1;

    /**
     * 2. 加速类
     */
    public static final int TYPE_SPEED = 2;

    /**
     * 3. 资源产出类
     */
    public static final int TYPE_PRODUCE = 3;

    /**
     * 4. 宝箱类
     */
    public static final int TYPE_CHEST = 4;

    /**
     * 5.任务道具
     */
    public static final int TYPE_QUEST = 5;
    /**
     * 6. 装备类
     */
    public static final int TYPE_EQUIP = 6;
}
