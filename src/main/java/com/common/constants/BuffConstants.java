/*
 * Lists integer codes for buff effects on fiefs and players, followed by string ids of the items
 * behind three of those effects. Each item id pairs with the buff code of the same suffix, for
 * example ITEM_PLAYER_ROB_FIEF_RESORUCE with code 15.
 */
package com.common.constants;

/**
 * Buff codes are unique and run 1 to 15. The three String constants are item ids, not buff codes.
 */
public interface BuffConstants {

    /************************************* 封地建筑类Buff start ************************************/
    /** 封地大厅增加其他建筑建造上限值*/
    int FIEF_INCREASE_CONSTRUCT_LIMIT = 1;

    /** 封地道具提高铜币产量*/
    int FIEF_INCREASE_COPPER_PRODUCE = 2;

    /** 封地道具提高粮草产量*/
    int FIEF_INCREASE_FOOD_PRODUCE = 3;
    /************************************* 封地建筑类Buff end ************************************/

    /** 玩家被敌方强制停战*/
    int PLAYER_FIEF_NO_WAR = 4;

    /** 玩家道具使得攻击属性增加*/
    int PLAYER_INCREASE_ATTACK = 5;
    
    /** 玩家道具使得防御属性增加*/
    int PLAYER_INCREASE_DEFEND = 6;
    
    /** 玩家道具使得战斗金钱提高*/
    int PLAYER_INCREASE_BATTLE_GAIN = 7;
    
    /** 玩家道具使得战斗经验提高*/
    int PLAYER_INCREASE_BATTLE_EXP = 8;
    
    /** 玩家道具使得闭关无法被打断*/
    int PLAYER_KEEP_SILENCE = 9;

    /** 玩家闭关（未知）*/
    int PLAYER_KEEP_SILENCE_NOT_KNOW = 10;
    
    /** 玩家道具使得无法登陆*/
    int PLAYER_BE_REFUSE_LOGIN = 11;
    
    /** 玩家被赠送道具*/
    int PLAYER_FRESH_MAN = 12;
    
    /** 玩家使用淘法召书可以提高俘虏率*/
    int PLAYER_CAPTIVE_RATE = 13;
    
    /** 玩家使用复仇檄文可以毁坏敌方建筑*/
    int PLAYER_DESTROY_FIEF_BUILDING = 14;
    
    /** 玩家使用木牛流马可以掠夺敌方资源*/
    int PLAYER_ROB_FIEF_RESORUCE = 15;

    /************************************* 道具效果 ************************************/
    /** 使用木牛流马会获得掠夺资源 */
    String ITEM_PLAYER_ROB_FIEF_RESORUCE = "muniuliuma";
    /** 使用复仇檄文会毁坏敌方建筑 */
    String ITEM_PLAYER_DESTROY_FIEF_BUILDING = "fuchoujiaowen";
    /** 使用淘法召书 提高抓俘虏几率 */
    String ITEM_PLAYER_CAPTIVE_RATE = "taofazhaoshu";
}
