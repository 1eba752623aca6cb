/*
 * Holds integer codes for battle types, battle outcomes, march states on the resource map and the
 * kinds of troop dispatch on that map. The groups reuse small numbers, so a code has meaning only
 * together with the field it is read from. For example, 1 is at once the resource-field battle
 * type, the attack-win result, the send march state and the first dispatch type.
 */
package com.common.constants;

/**
 * Battle type codes cover 1 to 13 with no gaps but are not declared in numeric order. Results use
 * 0 to 2, march states 1 to 5 and dispatch types 1 to 5.
 */
public class BattleConstants {
    /** 演武战斗类型 */
    public static final int TYPE_BATTLE_EXER = 7;
    /** 城市战类型 */
    public static final int TYPE_BATTLE_CITY = 6;
    /** 竞技场战斗类型*/
    public static final int TYPE_BATTLE_ATHLETIC = 8;
    /** 镇守武将战斗类型 */
    public static final int TYPE_BATTLE_LIST_NPC = 3;
    /** 掠夺资源点类型 */
    public static final int TYPE_BATTLE_RESOURCE_POINT = 2;
    /** 封地资源战斗类型 */
    public static final int TYPE_BATTLE_RESOURCE_FIELD = 1;
    /** 攻打封地战斗类型 */
    public static final int TYPE_BATTLE_FIEF = 4;
    /** 扫荡NPC战斗类型 */
    public static final int TYPE_BATTLE_SWEEP_NPC = 5;
    /** 攻打爬塔 */
    public static final int TYPE_BATTLE_TOWER = 9;
    /** pvp 战斗 */
    public static final int TYPE_BATTLE_PVP = 13;
    /** NPC国成立战斗*/
    public static final int TYPE_BATTLE_CREATE_NATION_NPC = 10;
    /** 玩家国成立战斗*/
    public static final int TYPE_BATTLE_CREATE_NATION_PLAYER = 11;
    /** 攻打军团*/
    public static final int TYPE_BATTLE_LEGION = 12;

    // ****************** 战斗结果 ******************//
    /** 攻防双方都死 */
    public static final int RESULT_BOTH_DIE = 0;
    /** 攻方胜利 */
    public static final int RESULT_ATTACK_WIN = 1;
    /** 守方胜利 */
    public static final int RESULT_DEFEND_WIN = 2;

    // ****************** 资源地图 战斗相关 ******************//
    /** 资源地图行军状态：出征 */
    public static final int MARCH_STATUS_SEND = 1;
    /** 资源地图行军状态：防守 */
    public static final int MARCH_STATUS_DEFENDED = 2;
    /** 资源地图行军状态：防守中 */
    public static final int MARCH_STATUS_DEFENDING = 3;
    /** 资源地图行军状态：返回 */
    public static final int MARCH_STATUS_BACK = 4;
    /** 资源地图行军状态：领地战斗状态 */
    public static final int MARCH_STATUS_BATTLE = 5;

    /** 资源地图兵力出征类型：占领 */
    public static final int MAP_MARCH_TYPE_1 = 1;
    /** 资源地图兵力出征类型：驻守 */
    public static final int MAP_MARCH_TYPE_2 = 2;
    /** 资源地图兵力出征类型：传送 */
    public static final int MAP_MARCH_TYPE_3 = 3;
    /** 资源地图兵力出征类型：攻打 */
    public static final int MAP_MARCH_TYPE_4 = 4;
    /** 资源地图兵力出征类型：掠夺 */
    public static final int MAP_MARCH_TYPE_5 = 5;
}
