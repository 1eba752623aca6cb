/*
 * Recharge channel numbers 1 to 5 and card type codes for top-up tiers and gift packages, as
 * interface constants.
 */
package com.common.constants;

/**
 * 充值需要的常量
 */
public interface RechargeConstants {
	/** 渠道编号 **/
	public static final int CHANNAL_1 = 1;
	/**
	 * Channels are consecutive 1 to 5; the inline note marks 3 as reserved for one channel.
	 */
	public static final int CHANNAL_2 = 2;
	public static final int CHANNAL_3 = 3;// 玩吧专用
	public static final int CHANNAL_4 = 4;
	public static final int CHANNAL_5 = 5;

	/** 充值档位 **/
	public static final int CARD_TYPE_1 = 1;
	public static final int CARD_TYPE_2 = 2;
	public static final int CARD_TYPE_3 = 3;
	public static final int CARD_TYPE_4 = 4;
	public static final int CARD_TYPE_5 = 5;
	public static final int CARD_TYPE_6 = 6;
	public static final int CARD_TYPE_7 = 7;
	public static final int CARD_TYPE_8 = 8;
	public static final int CARD_TYPE_9 = 9;
	public static final int CARD_TYPE_10 = 10;
	public static final int CARD_TYPE_11 = 11;
	public static final int CARD_TYPE_12 = 12;
	public static final int CARD_TYPE_13 = 13;
	public static final int CARD_TYPE_14 = 14;
	/**
	 * 1000 sits among the small tier codes 1 to 19 but is a separate quick top-up code.
	 */
	public static final int CARD_TYPE_1000 = 1000;// 微信快速充值渠道
	public static final int CARD_TYPE_15 = 15;// 7日豪华
	public static final int CARD_TYPE_16 = 16;// 主线进阶礼包
	public static final int CARD_TYPE_17 = 17;// 主线尊享礼包
	public static final int CARD_TYPE_18 = 18;// vip礼包
	public static final int CARD_TYPE_19 = 19;

	/**
	 * Quick top-up codes step by thousands: 1000, 2000, 3000, 4000, 5000.
	 */
	public static final int CARD_TYPE_2000 = 2000;// 微信快速充值渠道
	public static final int CARD_TYPE_3000 = 3000;// 微信快速充值渠道
	public static final int CARD_TYPE_4000 = 4000;// 微信快速充值渠道
	public static final int CARD_TYPE_5000 = 5000;// 微信快速充值渠道

	/**
	 * Both 6000 and 6600 are labelled value packs but are distinct codes.
	 */
	public static final int CARD_TYPE_6000 = 6000;// 超值礼包

	/**
	 * 8001 has no label, between the yearly card 8000 and the weekly card 8002.
	 */
	public static final int CARD_TYPE_8000 = 8000;// 年卡
	public static final int CARD_TYPE_8001 = 8001;
	public static final int CARD_TYPE_8002 = 8002;// 周卡

	/**
	 * 9000 and 15 share the 7-day deluxe label yet are distinct codes.
	 */
	public static final int CARD_TYPE_9000 = 9000;// 7日豪华礼包
	
	/**
	 * Unlock packs use 9100, 9200, 9400, 9500 and 9600; 9300 and 9301 are the monthly card and its
	 * weekend double.
	 */
	public static final int CARD_TYPE_9100 = 9100;//解锁伏羲
	
	public static final int CARD_TYPE_9200 = 9200;//解锁神农
	
	public static final int CARD_TYPE_9300 = 9300;//月卡
	
	public static final int CARD_TYPE_9301 = 9301;//月卡周末双倍
	
	public static final int CARD_TYPE_9400 = 9400;//解锁黄帝
	
	public static final int CARD_TYPE_9500 = 9500;//解锁伍子胥
	
	public static final int CARD_TYPE_9600 = 9600;//解锁战神
	
	
	/**
	 * 10000 daily first top-up and 10001 official-site top-up are the highest codes.
	 */
	public static final int CARD_TYPE_10000 = 10000;// 每日首冲
	public static final int CARD_TYPE_10001 = 10001;// 官网充值

	/**
	 * 6200 to 6202 group three related packs under one hundred.
	 */
	public static final int CARD_TYPE_6100 = 6100;// 超值商贸
	public static final int CARD_TYPE_6200 = 6200;// 迷雾
	public static final int CARD_TYPE_6201 = 6201;// 寻宝
	public static final int CARD_TYPE_6202 = 6202;// 抢夺

	/**
	 * Packs in the 6300 to 6900 range step by hundreds.
	 */
	public static final int CARD_TYPE_6300 = 6300;// 八卦礼包
	public static final int CARD_TYPE_6400 = 6400;// 军备投资
	public static final int CARD_TYPE_6500 = 6500;// 商贸投资
	public static final int CARD_TYPE_6600 = 6600;// 超值礼包
	public static final int CARD_TYPE_6700 = 6700;// 酒馆礼包
	public static final int CARD_TYPE_6800 = 6800;// 锦罗玉衣礼包
	public static final int CARD_TYPE_6900 = 6900;

	/**
	 * 7000 and 7001 are opening and 7-day altar packs.
	 */
	public static final int CARD_TYPE_7000 = 7000;// 开服礼包
	public static final int CARD_TYPE_7001 = 7001;// 7日祭坛礼包
	/**
	 * Breakthrough packs 7002 to 7012 rise by 3 percent up to 30 at 7010, then by 5 to 40.
	 */
	public static final int CARD_TYPE_7002 = 7002;// 突破礼包 6%
	public static final int CARD_TYPE_7003 = 7003;// 突破礼包 9%
	public static final int CARD_TYPE_7004 = 7004;// 突破礼包 12%
	public static final int CARD_TYPE_7005 = 7005;// 突破礼包 15%
	public static final int CARD_TYPE_7006 = 7006;// 突破礼包 18%
	public static final int CARD_TYPE_7007 = 7007;// 突破礼包 21%
	public static final int CARD_TYPE_7008 = 7008;// 突破礼包 24%
	public static final int CARD_TYPE_7009 = 7009;// 突破礼包 27%
	public static final int CARD_TYPE_7010 = 7010;// 突破礼包 30%
	public static final int CARD_TYPE_7011 = 7011;// 突破礼包 35%
	public static final int CARD_TYPE_7012 = 7012;// 突破礼包 40%
	/**
	 * Investment packs 7100 to 7400 step by hundreds.
	 */
	public static final int CARD_TYPE_7100 = 7100;// 攻城投资礼包
	public static final int CARD_TYPE_7200 = 7200;// 迷雾投资礼包
	public static final int CARD_TYPE_7300 = 7300;// 封印投资礼包
	public static final int CARD_TYPE_7400 = 7400;// 7月盛典投资礼包
	
	/**
	 * 7500 to 7502 are three herb pack codes.
	 */
	public static final int CARD_TYPE_7500 = 7500;// 超值药材
	public static final int CARD_TYPE_7501= 7501;// 超值药材recovery
	public static final int CARD_TYPE_7502= 7502;// 超值药材
	public static final int CARD_TYPE_7600= 7600;// 建造投资
	public static final int CARD_TYPE_7700= 7700;// 职业投资
	public static final int CARD_TYPE_7800= 7800;// 冶炼投资
	/**
	 * 7900 is the highest code in the 7000 range.
	 */
	public static final int CARD_TYPE_7900= 7900;// 天神投资
}
