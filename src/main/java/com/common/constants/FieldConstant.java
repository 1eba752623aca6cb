/*
 * Shared world-map settings as interface constants: tile type codes, stage level thresholds, map
 * and client view sizes, resource-point caps, and time and speed units for marches.
 */
package com.common.constants;

/**
 * 大地图常量配置
 */
public interface FieldConstant {
    /**
     * Tile type code for flat land; cities use TYPE_CITY.
     */
    int TYPE_FLAT = 0;

    int TYPE_CITY = 9;

    /**
     * 小关卡等级
     */
    int LEVEL1 = 4;


    /**
     * 大关卡等级
     */
    int LEVEL2 = 8;

    /**
     * 最高等级
     */
    int HIGHEST_LEVEL = 10;

    /**
     *  占领资源点最多可累积的小时数
     */
    int OWN_RESOURCE_POINT_MAX_HOURS = 3;

    /**
     * 资源区域，每级所能提升的速度
     */
    int RESOURCE_ADD_PER_BY_FIELD_EACH_LEVEL = 3;

    /**
     * 大地图总长度
     */
    int MAP_SIZE = 282;

    /**
     * 收集区域可拥有的最大资源点
     */
    int COLLECT_FIELD_LIMIT = 10;

    /**
     * 每单位花费的时间， 单位毫秒
     */
    int DISTANCE_PER_UNIT = 6000;

    /**
     * 单位速度，行军的速度值
     */
    int UNIT_SPEED = 100;
    
    /**
     * 方圆多少格给客户端
     */
    int CLIENT_VIEW_RADIUS = 25;
    
    /**
     * 单位步长，计算移动时间用
     */
    int UNIT_STEP = 1000;
}
