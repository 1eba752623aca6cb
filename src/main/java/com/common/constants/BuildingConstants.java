package com.common.constants;

/**
 * Status codes and type codes are separate value spaces; 0 and -1 mark empty and not-yet-open
 * slots.
 */
public interface BuildingConstants {

    /** 普通状态 */
    int NORMAL_BUILDING_STATUS = 0;
    /** 研究状态 */
    int RESEARCH_BUILDING_STATUS = 1;
    /** 生产状态 */
    int PRODUCTION_BUILDING_STATUS = 2;
    /** 升级中状态 */
    int UPGRADE_BUILDING_STATUS = 3;
    /** 降级中状态 */
    int DOWN_BUILDING_STATUS = 4;
    /** 有Buff时的建造数量上限 */
    int BUILDING_LIMIT_UNDER_BUFF = 5;

    /** 城主府 建筑类型 */
    int HALL_BUILDING_TYPE = 1;
    /** 民房 建筑类型 */
    int HOUSES_BUILDING_TYPE = 2;
    /** 农田 建筑类型 */
    int FARM_BUILDING_TYPE = 3;
    /** 书院 建筑类型 */
    int ACADEMY_BUILDING_TYPE = 4;
    /** 步兵营 建筑类型 */
    int INFANTRY_BUILDING_TYPE = 5;
    /** 射手营 建筑类型 */
    int ARCHER_BUILDING_TYPE = 6;
    /** 神器营 建筑类型 */
    int GOD_BUILDING_TYPE = 7;
    /** 空建筑 建筑类型 */
    int NULL_BUILDING_TYPE = 0;
    /** 未开放建筑 */
    int UNUSED_BUILDING_TYPE = -1;
    /** 城主府 建筑位置 */
    int HALL_BUILDING_POSITION = 0;
    /** 最小建筑位置 */
    int MIN_BUILDING_POSITION = 0;
    /** 最大建筑位置 */
    int MAX_BUILDING_POSITION = 13;
    /** 建筑最大等级 */
    int MAX_BUILDING_LEVEL = 15;

    /** 降级返还资源比例 */
    float DESTRUCT_RETURN_RES_RATE = 0.5f;

    /** 取消升级返还资源比例 */
    float CANCLE_UP_RETURN_RES_RATE = 0.8f;

    /**************************************** 道具使用ID ********************************************/
    /** 建筑等级降级*/
    String DESTROY_BUILDING__ITEM_ID = "huoyaotong";
    /** 提高建筑建造个数的限制 */
    String ADD_BUILDING_LIMIT_ITEM_ID = "yaoyiling";
    /********************************************** END ******************************************/

    /** 无Buff时的建造数量上限 */
    int BUILDING_LIMIT_WITH_NO_BUFF = 2;
}
