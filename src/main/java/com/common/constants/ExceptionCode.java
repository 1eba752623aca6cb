package com.common.constants;

/**
 * 约定一些异常情况
 */
public interface ExceptionCode {
    // 无效请求
    int INVALID_REQUEST = -10000;

    // 一般的逻辑错误
    int NORMAL_LOGIC_ERROR = -1;

    // 缺少必要的角色数据
    int NEED_CREATE_PLAYER = 23;

    // 非登录 请求遭拒绝
    int LOGIN_REFUSED = 24;

    // 登录失败
    int LOGIN_FAIL = 29;

    // 角色不存在
    int NO_PLAYER = 26;

    // 随机奖池系统已关闭
    int ROULETTENOTOPEN_ROULETTE = 747;

    // 剩余粮草不足
    int FOOD_NOT_ENOUGH = 2;

    // 剩余铜钱不足
    int COPPER_NOT_ENOUGH = 3;

    // 玩家等级不足
    int LV_NOT_ENOUGH = 4;

    // 剩余银两不足
    int SILVER_NOT_ENOUGH = 5;

    // 剩余黄金不足
    int GOLD_NOT_ENOUGH = 6;

    // 该道具不在商店卖
    int ITEM_NOT_IN_SHOP = 7;

    // 数字过长
    int NUMBER_TOO_LONG = 8;

    // 小时数超出上限
    int HOUR_MAX_LIMIT_VALUE = 10;

    // 等级超出上限
    int LV_MAX_LIMIT_VALUE = 9;

    // 装备升级失败
    int EQUIP_UPGRADE_FAIL = 11;

    // 装备升级已达最高级
    int EQUIP_MAX_LEVEL_LIMIT = 12;

    // 道具数量不足
    int ITEM_NOT_ENOUGH = 13;

    // 道具不能丢弃
    int ITEM_CANT_DROP = 230;

    // 会员验证失败
    int AUTHETICATE_SERVER_ERROR = 20;

    // 密码不正确
    int INVALID_PASSWORD = 21;

    // 旧密码不正确
    int INVALID_OLD_PASSWORD = 400;

    // 密码不符合要求
    int PASSWORD_LIMIT = 305;

    // 账号不存在
    int NO_ACCOUNT = 306;

    // 账号已存在
    int ACCOUNT_NAME_EXIST = 303;

    // 账号不符合要求
    int ACCOUNT_NAME_LIMIT = 304;

    // 账号包含GBK字符
    int ACCOUNT_CONTAIN_GBK = 307;

    // 邀请码错误
    int INVITE_CODE_ERROR = 301;

    // 邀请码已被使用
    int INVITE_CODE_USED = 302;

    // 兑换错误
    int REDEEM_WRONG = 308;

    // 卡密码无效
    int INVALID_CARD_PWD = 340;

    // 礼品卡不存在
    int GIFT_CARD_NOT_EXIST = 501;

    // 礼品卡已被使用
    int GIFT_CARD_USED = 502;

    // 礼品卡使用受限
    int GIFT_CARD_LIMIT = 503;

    // 角色名已存在
    int PLAYER_NAME_EXIST = 22;

    //角色名字过长
    int PLAYER_NAME_LENGTH = 27;

    // 国家已被灭亡
    int CREATE_NATION_DESTROYED = 28;

    // 新建角色等级受限
    int NEW_CREATE_LV_LIMIT = 40;

    // 禁止使用的屏蔽词
    int FILTER_WORD = 25;

    // 升级剩余次数不足
    int UPGRADE_COUNT_LIMIT = 229;

    // 升级失败
    int UPGRADE_FAILED = 228;

    // 卖酒剩余次数不足
    int WINE_COUNT_LIMIT = 225;

    // 卖酒失败
    int WINE_FAILED = 226;

    // 卖酒等级不足
    int WINE_LEVEL_LIMIT = 224;

    // 科技已经达到上限
    int TECH_LIMIT_EXCEPTION = 51;

    // 科技等级大于建筑等级
    int TECH_LV_GT_BUILDIN_EXCEPTION = 52;

    // 科技已经达到最高等级
    int TECH_MAX_LV_EXCEPTION = 53;

    // 该科技不在升级中
    int TECH_NOT_UPGRADE_STATE = 54;

    // 建筑数量已达上限
    int BUILDING_REACH_LIMIT = 30;

    // 建筑数量已达增益状态下的上限
    int BUILDING_REACH_LIMIT_UNDER_BUFF = 31;

    // 建筑已经是最高级别
    int BUILDING_LV_MAX = 36;

    // 建筑不处于闲置状态
    int BUILDING_NO_IDLE_STATUS = 37;

    // 市场等级不能超过玩家等级
    int MALL_LV_GT_PLAYHER = 38;

    // 该武将已被命名
    int NAMED_HERO_NAME = 39;

    /**
     * Interface fields are implicitly public static final, so Java copies each code into every
     * class that uses it; changing a value means rebuilding all callers, not just this file. 34
     * falls in the building block, 30 to 38.
     */
    int BUILDING_ACADEMY_LIMIT_EXCEPTION = 34;

    // 建筑等级不能超过大厅等级
    int BUILDING_LV_GT_HALL = 35;

    // 市场不能降级
    int BUILDING_MALL_CANNOT_DEGRADE = 32;

    // 建筑工作中,不可降级
    int BUILDING_CANNOT_DEGRADE_WORKING = 33;

    // 没有空闲的建筑
    int BUILDING_NO_IDLEE = 103;

    // 建筑分配人口数不足
    int NOT_ENOUGH_POPULATION = 104;

    // 生产建筑等级不足
    int PRODUCE_BUILDING_LV_NOT_ENOUGH = 105;

    // 生产建筑升级需要满足该建筑需求的等级
    int HAS_BUILDING_LV_NOT_ENOUGH = 106;

    // 生产队列已满
    int PRODUCE_QUEUE_FULL = 101;

    // 没有可生产的建筑
    int NO_BUILDING_PRODUCE = 102;

    // 英雄等级已经满级
    int HERO_LV_FULL = 127;

    // 武将数量已达上限
    int HERO_AMOUNT_LIMIT = 131;

    // 武将不满足升级条件
    int NO_CONDITION_HERO_UPGRADE = 231;

    // 武勇值不足
    int NOT_ENOUGH_STRENGTH = 125;
    // 没有士兵
    int NOT_TROOP = 124;

    // 士兵已经达到上限
    int SET_TROOP_FULL = 119;
    // 已经没有训练场所
    int TRAIN_PLACE_LIMIT = 216;

    // 剩余属性点不足
    int NOT_ENOUGH_REMAIN_POINT = 116;
    // 联盟成员不能改变国家
    int LEGION_MEMBER_NOT_CHANGE_NATION = 150;
    // 联盟权限不足
    int LEGION_RIGHT = 151;
    // 成员等级不足
    int MEMBER_LV_LIMIT = 152;
    // 你自己的申请已经满额
    int LEGION_MAX_APPLY_COUNT = 153;
    // 您没有加入过任何联盟或者信息已过期
    int NO_JOINED_LEGION = 156;
    // 联盟公告字数超出限制
    int ANNOUNCE_WORD_NUM_LIMIT = 154;
    // 申请列表不存在
    int APPLY_LIST_NOT_EXIST = 157;
    // 您的创造联盟等级不足
    int CREATE_LEGION_LV_LIMIT = 155;
    // 不能操作自己
    int KICK_SELF = 158;
    // 只能加入自己的联盟
    int ONLY_JOINE_MY_LEGION = 159;
    // 不能转让给自己
    int TRANSFER_GIVE_ONESELF = 162;
    // 公告修改次数已达上限
    int CHANGE_ANNOUNCE_TIMES = 161;
    // 联盟名称已存在
    int LEGION_NAME_EXIST = 160;
    // 官职数量已达上限
    int TITLE_NUM_LIMINT = 163;
    // 已经加入
    int YET_JOINED = 164;
    // 兑换铜钱超出限制
    int CHANGE_COPPER_LIMIT = 143;
    // 兑换粮草超出限制
    int CHANGE_FOOD_LIMIT = 142;
    // 当日购买资源已达上限
    int DAY_BUY_RES_LIMIT = 141;
    // 行军状态不能操作武将
    int MARCH_OPERATION = 140;
    // 武将等级不能大于主公
    int HERO_LV_GT_PLAYER = 138;
    // 救援剩余时间未到
    int RESCUE_TIME_LIMIT = 137;
    // 游说剩余时间未到
    int PERSUADE_TIME_LIMIT = 136;
    // 武将名字不符合要求
    int HERO_NAME_LIMIT = 135;
    // 名将不能被改名
    int NAMED_ALTER_NAME = 134;
    // 不是空闲武将不能被改名
    int NOT_IDLE_ALTER_NAME = 133;
    // 武将不在训练中
    int NOT_TRAINING = 132;
    // 领地驻防已达上限
    int DEFEND_FIEF_LIMIT = 130;
    // 不是空闲武将不能防守领地
    int NOT_IDLE_DEFEND = 129;
    // 武将训练时间未到
    int TRAIN_TIME_LIMIT = 128;
    // 不是空闲武将不能解散士兵
    int NOT_IDLE_RELIEVETROOP = 139;
    // 不是空闲武将不能重置属性点
    int NOT_IDLE_RESET_POINTS = 118;
    // 已被禁言
    int BE_SET_KEEP_SILENCE = 167;
    // 玩家不在线
    int PLAYER_OFF_LINE = 166;
    // 聊天字数超出限制
    int CHAT_WORD_NUM_LIMIT = 165;
    // 世界聊天发言过快
    int WORLD_CHAT_TOO_SOON = 168;
    // 等级不足，不能在世界频道聊天
    int LEVEL_CHAT_WORLD = 169;
    // 邮件标题过长
    int MAIL_TITLE_LENGTH_LIMINT = 171;
    // 邮件内容过长
    int MAIL_CONTENT_LENGTH_LIMINT = 172;
    // 不能给自己发邮件
    int SEND_MAIL_SELF = 174;
    // 好友数量已达上限
    int FRIEND_NUM_LIMIT = 601;
    // 黑名单数量已达上限
    int BLACK_NUM_LIMIT = 602;
    // 当日国政操作已达上限
    int DAY_NATION_LEVY_LIMIT = 554;

    // 非空闲武将不能提升忠诚值
    int NOT_IDLE_ADD_LOYALTY = 113;

    // 非空闲武将不能被踢走
    int NOT_IDLE_KICK = 122;

    // 非空闲武将不能被遣返
    int NOT_IDLE_SEND = 123;

    // 非空闲武将不能被配兵
    int NOT_IDLE_SET_TROOP = 120;

    // 非空闲武将不能带兵
    int NOT_IDLE_TROOP = 121;


    // 武将忠诚度已到最大值，不能再提高
    int LOYALTY_FULL = 114;

    // 武将武勇值已到最大值，不能再提高
    int STRENGTH_FULL = 112;

    // 武将属性加成值已到最大值，不能再提高
    int ADJUNCT_LIMIT = 117;

    // 俘虏武将不能加点
    int CAPTIVE_ADD_POINT = 115;

    // 俘虏武将不能增加武勇值
    int CAPTIVE_ADD_STRENGTH = 111;

    // 俘虏武将不能训练
    int CAPTIVE_TRAIN = 126;

    // 当日兑换资源已达上限
    int EXCHE_DAY_RES_LIMIT = 71;

    // 兑换资源超出限制
    int EXCHE_RES_LIMIT = 70;

    // 玩家当日捐献已达上限
    int PLAYER_DAY_DONATE_LIMIT = 72;

    // 您今天捐献已经超过最大次数
    int DAY_RES_DONATE_LIMIT = 73;

    // 官职余额不足
    int NOT_ENOUGH_OFFICE = 74;

    // 解除结盟受限
    int RELIEVE_ALLY_LIMIT = 75;

    // 已经加入国家
    int JOINED_NATION = 69;

    // 不是盟友
    int NOT_ALLY = 78;

    // 你已经申请加入该联盟
    int ALREADY_APPLY = 79;

    // 国家官职才能发布公告
    int NATION_TITLE_ANNOUNCE = 80;

    //加入联盟申请已经超过最大数量
    int ALLY_COUNT_LIMIT = 67;

    // 人口达到上限
    int MAX_POPU_LIMIT = 68;

    // 已经申请加入
    int ALREADY_APPLY_JOIN = 321;

    // 没有空地可供驱逐
    int NOT_SPACE_FIEF_EXPEL = 87;

    // 道路已满
    int ROADS_FULL = 82;

    // 已经在该城池中
    int ALREADY_IN_CITY = 91;

    // 驱逐权限不足
    int EXPEL_POWER_LIMIT = 90;

    // 同一个国家一天只能征收一次
    int DAY_ONLY_ONE_NATION_LEVY = 89;

    // 一天只能征收一次
    int CITY_DAY_LEVY_LIMIT = 85;

    // 征收次数达到上限
    int DUKE_LEVY_LIMIT = 83;

    // 装备不足
    int NOT_ENOUGH_EQUIP = 691;

    // 只能建设本方城池
    int ONLY_CONS_MYCITY = 81;

    // 不能驱逐自己的领地
    int NOT_EXPEL_MYFIEF = 86;

    // 只能征收本方城池
    int ONLY_LEVY_MYCITY = 84;

    // 只能征收本国城池
    int ONLY_LEVY_MYNATION_CITY = 88;

    // 不能征收自己
    int LEVY_ONESELF = 552;

    // 国家征收次数已达上限
    int NATION_LEVY_COUNT_LIMIT = 551;

    // 副本地图中不能建立领地
    int SECMAP_NOT_CREATE_FIEF = 880;

    // 不在副本地图开放时间
    int SECMAP_NOT_CORRECT_TIME = 882;

    // 等级不满足副本地图要求
    int SECMAP_JOIN_LEVEL_NOT_APPLY = 881;

    // 副本地图参与人数已达上限
    int SECMAP_MAX_JOIN_NUM = 883;

    // 传送道具不足
    int SECMAP_BTTELE_ITEM_NO_ENOUGH = 884;

    //未达到征收要求
    int NATION_LEVY_LIMIT = 553;

    // 领地数量已达上限
    int FIEF_REACH_MAX = 96;

    // 不能在其他城池建立领地
    int OTHER_CITY_CREATE_FIEF = 94;

    // 首都不能建立领地
    int CAPITAL_NOT_CREATE_FIEF = 93;

    // 领地数量超出可拥有领地的最大值
    int FIEF_FULL = 95;

    // 领地不存在
    int FIEF_NONENTITY = 213;

    // 领地已满，不能建立
    int FIEF_FULL_CREATE = 99;

    // 主领地不能高级迁移
    int FIRST_FIEF_ADVMOVE = 92;

    // 首都禁止被放弃
    int FIRST_FIEF_DELETE = 100;

    //起个名字吧：领地名字不能大于5个字
    int CHANGE_FIEF_NAME_WORD_NUM_LIMIT = 98;

    // 玩家只能拥有一块领地
    int HAVE_PLAYER_FIEF = 97;

    //官职不满足俸禄要求
    int TITLE_DACHENG_EXCEPTION = 451;

    //没有国家不能获得俸禄
    int SALARY_NO_NATION = 452;

    //未达到上任要求
    int APPLY_TITLE_LIMIT = 662;

    //该联盟不存在
    int LEGION_INEXISTENCE = 322;

    // 成员数量已达上限
    int MEMBER_COUNT_LIMINT = 323;

    // 结盟数量已达上限
    int ALLY_APPOINTMENT_LIMIT = 66;

    // 目标等级过低
    int TARGET_LEVEL_TOO_LITTLE = 222;

    // 目标等级过高
    int TARGET_LEVEL_TOO_BIG = 223;

    // 必须拥有同一块领地的武将操作
    int HERO_NOT_SAME_FIEF = 221;

    // 战斗武将数量不足
    int HERO_NOT_ENOUGH = 220;

    // 未达到升级等级
    int NOT_APPLY_UPGRADE_LEVEL = 227;

    // 自己处于新手保护状态
    int SELF_FRESH_MAN = 209;

    // 目标处于新手保护状态
    int TARGET_FRESH_MAN = 210;

    // 自己没有战争buff
    int SELF_NO_WAR_BUFF = 211;

    // 目标没有战争buff
    int TARGET_NO_WAR_BUFF = 212;

    // 守城达到上限
    int MAX_CITY_DEFENDS = 217;

    // 转生等级不足
    int REBIRTH_LV_LIMIT = 218;

    // 转生次数已达上限
    int REBIRTH_COUNT_LIMIT = 219;

    // 俘虏武将不能操作
    int CAPTIVE_OPERATION = 215;

    // 驻防武将不能操作
    int DEFEND_OPERATION = 214;

    // 行军武将不能驻防
    int DEFEND_MARCH = 202;

    // 俘虏武将不能驻防
    int DEFEND_CAPTIVE = 200;

    // 武将已在驻防
    int DEFEND_ALREADY = 201;

    // 俘虏武将不能重置属性点
    int RESET_POINT_CAPTIVE = 197;

    // 行军武将不能重置属性点
    int RESET_POINT_MARCH = 198;

    // 驻防武将不能重置属性点
    int RESET_POINT_DEFEND = 199;

    // 俘虏武将不能被踢走
    int KICK_CAPTIVE = 194;

    // 行军武将不能被踢走
    int KICK_MARCH = 195;

    // 驻防武将不能被踢走
    int KICK_DEFEND = 196;

    // 不能修改俘虏武将名称
    int ALTER_NAME_CAPTIVE = 191;

    // 不能修改行军武将名称
    int ALTER_NAME_MARCH = 192;

    // 不能修改驻防武将名称
    int ALTER_NAME_DEFEND = 193;

    // 俘虏武将不能配兵
    int SET_TROOP_CAPTIVE = 203;

    // 行军武将不能配兵
    int SET_TROOP_MARCH = 205;

    // 驻防武将不能配兵
    int SET_TROOP_DEFEND = 204;

    // 俘虏武将不能遣返
    int SEND_CAPTIVE = 206;

    // 驻防武将不能遣返
    int SEND_DEFEND = 208;

    // 邮件未读
    int NOT_READED_MAIL = 173;

    // 行军武将不能遣返
    int SEND_MARCH = 207;

    // 尚未通关，不能扫荡
    int SWEEP_NOT_CLEAR = 181;

    // 扫荡次数不足
    int SWEEP_NO_REMAIN = 182;

    // 没有空地，不能参与扫荡
    int SWEEP_NO_FLAT_FIELD = 183;

    // 黄金增加扫荡次数已达上限
    int SWEEP_GOLD_ADD_MAX_TIME = 184;

    // 名称过长
    int NAMETOLONG_PVP = 731;

    // 密码过长
    int PWDTOOLONG_PVP = 732;

    // 不能创建
    int NOTCREATECLICK_PVP = 743;

    // 你还有没结束的比赛
    int HASPVPROOM_PVP = 733;

    // 已在房间中
    int HASINPVPROOM_PVP = 734;

    // 房间已满
    int PVPROOMISFULL_PVP = 735;

    // 武将数量已满
    int PVPMAXHEROFULL_PVP = 736;

    // 已在比赛中
    int HASINPVPBATTLE_PVP = 737;

    // 房间密码错误
    int PVPPWDMISTAKE_PVP = 738;

    // 没有找到领地
    int NOTFOUNDFIEF_PVP = 740;

    // 没有找到武将
    int NOTFOUNDHERO_PVP = 739;

    // 未寻找到比赛
    int NOTFOUNDPVPBATTLE_PVP = 742;

    // 未找到房间
    int NOTFOUNDPVPROOM_PVP = 741;

    // 未达到随机奖池等级要求
    int NOTAPPLYLEVEL_ROULETTE = 746;

    // 进攻次数已满
    int ATTACKNUMISFULL_PVP = 744;

    // 防守次数已满
    int DEFENDNUMISFULL_PVP = 745;

    // 随机奖池已开启
    int ALREADYOPEN_ROULETTE = 748;

    // 参战武将数量已达上限
    int JOIN_BATTLE_HERO_NUM_LIMIT = 666;

    // 参战玩家数量已达上限
    int JOIN_BATTLE_PLAYER_NUM_LIMIT = 665;

    // 不在参战时间
    int JOIN_BATTLE_TIME_LIMIT = 664;

    // 申请数量已达上限
    int APPLY_NUM_LIMIT = 651;

    // 不在申请时间
    int APPLY_TIME_LIMIT = 661;

    // 申请排名范围外
    int APPLY_RANK_LIMIT = 663;

    // 官职不满足参战要求
    int JOIN_BATTLE_TITEL_LIMIT = 667;

    // 参战人数已满
    int JOIN_NUM_FULL = 668;

    // 这个会战无法撤销
    int APPLY_BATTLE_DISMISS_LIMIT = 669;

    // 嘿，刚加入别急着撤走。
    int JOIN_BATTLE_KICK_LIMIT = 670;

    // 暂时不能退出会战
    int JOIN_BATTLE_QUIT_LIMIT = 670;

    // 你离开其它联盟未超时
    int JOIN_LEGION_TIME_LIMIT = 671;

    // 只能攻击邻近领地
    int BATTLE_NOT_NEIGHBOUR_CITY = 250;

    /**
     * Belongs to the battle block of codes, 250 to 283; a new battle code should take the next
     * free value in that run so it does not collide with another block.
     */
    int BATTLE_CAPITAL_NOT_ALONE = 251;

    // 非敌国不能攻打
    int BATTLE_NOT_ENEMY_NATION = 252;

    // 单次派遣武将数量超出上限
    int BATTLE_MAX_HERO_ONCE = 253;

    // NPC已扫荡完毕
    int BATTLE_SWEEP_NPC_FINISHED = 254;

    // 回程行军不能加速
    int BATTLE_SPEED_BACK_MARCH = 255;

    // 已有其他玩家
    int BATTLE_HAS_OTHERPLAYER = 256;

    // 行军时间已是最短，不能加速
    int BATTLE_SPEED_MIN_MARCH = 257;

    //目标点不存在，取消行军
    int BATTLE_MAP_POINT_DISAPPEAR = 258;

    // 已在对方阵营
    int BATTLE_ALLREADY_OTHER_SIDE = 259;

    // 只能参加一方
    int BATTLE_ONE_ONLY = 260;

    // 双方均为盟友
    int BATTLE_BOTH_ALLIANCE = 261;

    // 双方均非盟友
    int BATTLE_BOTH_NOT_ALLIANCE = 262;

    // 本国已在对方阵营
    int BATTLE_NATION_ALLREADY_OTHER_SIDE = 263;

    // 不是联兵时间
    int BATTLE_NO_TIME_FOR_JOIN = 264;

    // 不能参加资源点战斗
    int BATTLE_CANT_JOIN_RESOURCE_STATION = 265;

    // 不在演武时间
    int BATTLE_NO_EXER_TIME = 266;

    // 战报不存在
    int BATTLE_REPORT_NOT_EXIST = 267;

    // 演武次数不足
    int BATTLE_EXER_NO_REMAIN = 268;

    // 找不到战斗
    int BATTLE_CANT_FIND_BATTLE = 269;

    // 国家最后一座城
    int BATTLE_YE_NATION_LAST_CITY = 270;

    // 参战人数过多
    int BATTLE_TOO_MANY_IN_BATTLE = 271;

    //非太守不能取消
    int BATTLE_CANCEL_DA_TITLE = 272;

    //非国家不能取消
    int BATTLE_CANCEL_NOT_NATION = 273;

    //非国王不能取消
    int BATTLE_CANCEL_KING_TITLE = 274;

    //不在联盟中
    int BATTLE_NOT_IN_LEGION = 275;

    //非盟主不能取消
    int BATTLE_CANCEL_LEGION_LEADER = 276;

    //城池等级不足，不能领兵
    int BATTLE_CITY_LV_LIMIT = 277;

    //城池兵力不足，不能领兵
    int BATTLE_CITY_TROOP_NUM_LIMIT = 278;

    //城池等级不足，不能守城
    int DEFEND_CITY_LV_LIMIT = 279;

    //城池兵力不足，不能守城
    int DEFEND_CITY_TROOP_NUM_LIMIT = 280;

    //今日掠夺次数已经用完
    int EVERY_DAY_PILLAGE_COUNT_LIMIT = 281;

    //今日额外掠夺次数已经用完
    int EVERY_DAY_EXTRA_PILLAGE_COUNT_LIMIT = 282;

    //武将太多
    int TOO_MANY_HERO_IN_BATTLE = 283;

    //有部队在外不能建国
    int CREATE_NATION_OUT_HAS_ARMY = 611;

    //官衔不满足建国要求
    int CREATE_NATION_RANK_DAHAN = 612;

    //未达到城池繁荣条件
    int CREATE_NATION_JOIN_LEVEL = 613;

    //建国倒计时已经开始
    int CREATE_NATION_CREATING_JOIN = 614;

    //保护期内不能建国
    int CREATE_NATION_PROTECT = 615;

    //非会战期不允许创建国家
    int CREATE_NATION_NOT_PLAYER_ATTACK_TIME = 616;

    //城池正在会战中
    int CREATE_NATION_CITY_BATTLE = 617;

    //创建国家中不允许联盟
    int CREATE_NATION_CANT_LEGION = 618;

    //加入国家时不允许联盟
    int CREATE_NATION_JOIN_CANT_LEGION = 619;

    //建国已结束
    int CREATE_NATION_END = 620;

    //建国中，不可改国别
    int CREATEING_CHANGE = 710;

    //不是大汉国，不可改国别
    int ISNOTDAHAN_CHANGE = 711;

    //已经是大汉国，改国别
    int NOTDAHAN_CHANGE = 712;

    //不在同一个回合
    int IN_TURN_SAME = 771;

    //武将不是空闲状态
    int NOT_IDLE_HERO = 772;

    //每天竞技场的比赛次数已经用光
    int ATHLETIC_DAY_MAX_TIMES = 561;

    /**
     * Part of the map teleport block, 880 to 888, beside SECMAP_BTTELE_ITEM_NO_ENOUGH.
     */
    int SECMAP_BTTELE_SYNC_NO_FIRST = 885;

    /**
     * Follows 885 in the same teleport block.
     */
    int SECMAP_BTTELE_SYNC_NO_TWO = 886;

    //未参加副本地图
    int SECMAP_BTTELE_NOT_JOIN = 887;

    //副本地图中不能攻打首都
    int NOT_ATTACK_CAPITAL_IN_SECMAP = 888;

    //今日轮换次数已达上限
    int EVERY_DAY_TURN_COUNT_LIMIT = 749;

    //武将不符合升级规则
    int HERO_NOT_ACCORD_UPGRADE_RULE = 831;

    //仓库中的武将不能训练
    int HERO_IN_STORAGE_NOT_TRAIN = 832;

    //存储空间不足
    int STORAGE_CAPACITY_NOT_ENOUGH = 830;

    //仓库中的武将不能调整位置
    int HERO_IN_STORAGE_NOT_ALERT_POSITION = 833;

    //联盟战斗期间不能删除
    int IN_LEGION_BATTLE_DELETE = 801;

    //等级不足，不能创建房间
    int CREATE_ROOM_LV_LIMIT = 751;

    //等级不足，不能加入房间
    int JOIN_ROOM_LV_LIMIT = 752;
}
