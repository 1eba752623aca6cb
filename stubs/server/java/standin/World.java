// Stand-in for the game servers' data: one small world in memory, written field by field in the client's reader order.
package standin;

import com.common.gameRule.GameRuleData;
import com.common.logic.ResourceLogic;

import framework.server.game.IGameRuleHelper;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * The world's ids (every feature adds its own here):
 * - accounts/players: "ucplayer" = 张三 (id 10001, nation 1, level 50, changeName true); new players from 10002
 *   (level 1, one fief from 1002).
 * - servers 1 一区 (open), 2 二区 (full), 3 三区 (maintenance); all on the game port.
 * - nations 1 魏 (capital city 101 邺城), 2 蜀 (234 成都), 3 吴 (239 建业).
 * - fiefs of 张三: 1001 "张三的封地" in city 2 洛阳 (x 145, y 155), 1900 "张三的别院" in city 5 陈留 (x 148, y 156);
 *   both cities are 魏's (cityNations); the last viewed fief starts at 1001.
 * - cities in cityNations: id, nation, x, y, capital (table cities below); on the map (Maps) around 洛阳 (145, 155):
 *   邺城 (143, 153), 成都 (147, 153), 建业 (146, 157), 陈留 (148, 156); other players' fiefs lie in their nation's
 *   capital. Field types (map.txt): 1 农田 everywhere, 7 关隘 at (144, 156); levels to plunder Maps.FIELD_LEVELS.
 * - map (Maps): account "ucleader" = 鲁肃 (id 10901, one fief 1951, nation 3 吴, level 24), leader (title 7) of 吴's
 *   legion 解烦营 (id 30; new ones from 31), holds zhangu 1: the legion war's cost with 100000 copper and 50 gold; the
 *   war (id 1) already holds legions 21-23; enemy cities 2 a page.
 * - battles (Battles): station 1 on the 关隘 (144, 156) started by 赵云 (npc6, hero 91), station 2 (Battles.CITY_BATTLE)
 *   at 吴's 建业 (146, 157) started by 张辽 (npc3, hero 93), that 张三 may cancel; 李四's march on 张三's fief arrives
 *   3 s after 张三's first login (Battles.afterLogin): Battles.alarm adds a battle there (hero 90) and pushes its alarm;
 *   Battles.attackCity adds one at a city (hero 89). The login lists the battles at the player's fief and those he is in. A day's first cancel (Battles.CANCEL_LIMIT) is free, then CANCEL_GOLD gold.
 *   张三's login marches: 张苞 (hero 8) to 建业, 30 minutes out; 关兴 (hero 9) garrisoning 邺城. Marches take 10 s
 *   and a second a tile each way; an attack (122, 124) is fought on arrival (Battles.fight: the side with more troops wins;
 *   loot a tenth of a fief's or a city's stock, or a field's drop), its report written by MainScreen.report.
 * - gift code LB2026 (10000 copper, 5000 food, 50 gold, 100 silver, 2 qianghuashi), once; account "ucplayer2" (uc.sid) is
 *   a second account with player 王朗 (Settings).
 * - other players: accounts npc1..npc11 (曹仁 … 陆逊), ids 20001.., fiefs 2001.., nations 1 (5), 2 (3), 3 (3).
 * - 李四 (nation 2 蜀, fief 3001 in city 234 成都), 王五 (1 魏, 3002), 赵六 (3 吴, 3003): accounts lisi, wangwu, zhaoliu,
 *   ids 30001.., level 40, online; they receive mail and chat. 张三's relations (Chats.start): friend 曹仁, foe 李四,
 *   visitor 夏侯惇, blacklist 赵六; 李四 logs a world line after each login and holds cities 234 成都 and 4 宛城 (Chats.CITIES).
 * - 张三's mail (Mails.start): 7 mails, page size 5; unread: 李四's 约战 (player), 活动通知 (system), the battle report
 *   攻打李四的封地 (report r1, drops, enemy fief 3001); read: 系统公告, 紧急军情 (battle, no report), 王五's 问候, 欢迎.
 * - heroes (Heroes.start, fief 1001): 1 关平 (troops, 3 points left), 2 周仓 (troops, points added), 3 廖化 (loyalty 60,
 *   stamina 40), 4 马良 (status 1, held by an enemy), 5 于禁 and 7 文聘 (status 5, our captives),
 *   6 糜芳 (status 10, stored; 3 storage places); wine: Heroes.WINES (张三 holds jiu1 1);
 *   skills Heroes.SKILLS (1 突击 for 枪兵, 2 坚守 for 刀盾兵; a bingshu each); 周仓 is at full level (level 50) for a rebirth (Heroes.REBIRTHS, 张三 holds putongzhuanshengdan 1); for hire ids
 *   100 * (refreshes + 1) + 0..2; famous heroes (namedId 1-12) Heroes.NAMED (tips, HeroTraining 264: 1-3 held by 张三, 4-8 appeared one a city
 *   of the cities table, the rest left); rank-up (HeroTraining.RULE): 3 segments, 60% to segment 1, 30% to 2, 20% to 3 (drawn
 *   from random; a failure drops one), no heroes, qianghuashi adds 10%; 张三 holds baohufu 1 (a failure keeps the segment). Training (HeroTraining): 2 places (a 3rd for 50 gold, a 4th 100), a training hour lasts 10 s;
 *   张三 holds chujijingyanshu 2. Idle troops of fief 1001: type 1 ×500,
 *   type 3 ×200. 张三 also holds gaojizhaomu 1, xisuidan 2.
 * - equipment (Equips): types e101 青铜剑 (part 1; advances to e102 银剑 at 100%), e201 铁甲 (part 2, next tier
 *   e202 精铁甲; advances to e203 精钢甲 at 0%), each advance for 1 xisuidan; 张三's pieces 1 e101 lv 1,
 *   2 e101 lv 6 (needs 6 qianghuashi), 3 e201 lv 10 (next e202 for 2000 copper, 2 qianghuashi), 4 e101 lv 2 worn by 关平, 5 e201 lv 1,
 *   6 e301 虎头盔 (part 3, needs hero level 60);
 *   one base rule (part 1, level 1).
 * - quests (Quests): main quests 1-3 (1, 2 finished; 3 not, with a guide script), daily quests 101 (finished), 102;
 *   activities 1 登录有礼 (finished, ends 2 h after start), 2 充值返利; the login dialogue keyed to MainQuestView;
 *   account "ucactivity" = 李活 (id 10009, fief 1009, nation 2) whose login lists activity page 1.
 *   Roulette: 8 slots (Quests.WHEEL), paid 5 a day (2 used), free 1; lucky coin xingyunfu (main quest 2 awards 1), 20 gold a draw.
 * - arena (Arena): npc1..npc5 rank 1..5 (legions Arena.LEGIONS, defence heroes 1 and 2, weaker further down), 张三 rank 6
 *   (defence hero 1), 4 of 5 challenges used, 60 s cooldown after a challenge, two past reports; a bought challenge costs 10 gold.
 * - PVP (Pvp): rooms 1-12 (1 虎牢关 open, 2 长坂坡 password 1234, 3 赤壁 full, creators npc1..npc11), 10 a page; 王五
 *   (wangwu) joins a room the player makes 3 s later; fights 15 s after '开始'; npc1..npc6 have PVP wins.
 * - items: itemDatas (below) lists every item id of properties_item.properties' categories plus the chest xinshoulibao
 *   (opens to 10000 copper, 5 qianghuashi) and what jobs hand out; 张三 holds xingjunling 3, zhaomuling 2, huoyaotong 1,
 *   xinshoulibao 2, qianghuashi 5, bingshu 1. Shop goods (shopItems) 1-7: speed-ups lugongshouce/lugongtuce/lugongbaodian,
 *   kuorongka, huoyaotong (gold), qianghuashi (200 silver), xinshoulibao (600 gold); 14 the equip e101 (80 gold), 15 zhongjixingjunling (20 gold). Mall goods 1 zhaomuling (5000
 *   copper), 2 xisuidan (2 qianghuashi, tab 2). Silver 800 < a day's copper quota bought with silver. Change held items with Items.give (pushes 103), resources then Items.resources (105).
 * - buildings: a fief's position = its row index; fief 1001: 0 hall lv 3, 1 house lv 2, 2 farm lv 2, 3 academy, 4 and 5
 *   barracks, 6 house lv 1, 7 farm lv 1, 8-10 empty lots, 11-13 unopened. Jobs (Player.jobs) and fief buffs
 *   (Player.buffs, type 1 = build queue of 5) are kept by Buildings.
 * - fiefs and cities (Fiefs): fief 1900's name and city (fief2Name, fief2City) change by rename and move (20: to the first
 *   other own city, 101 邺城); 张三 is 洛阳's duke (levy: 1000 copper, 2000 food a fief there); every city's road and wall
 *   start at 6 and 7 of 10 (World.durability), 邺城's duke is 曹仁 (npc1), 洛阳 garrisoned by a hero of 夏侯惇 (npc2, Fiefs.GARRISON); a third fief of
 *   张三 (fief3Id, from nextFief, "张三的新封地", fief_createFief) is the most the world holds; expel (13: duke or office 37+) moves a fief to 洛阳 (Player.fiefCity), stock 20000 copper, 30000 food (nation levy: a tenth to 张三); 张三 holds qianfengling 1; shop goods 9-12 caishenfu, shennongfu,
 *   qianfengling, gjqianfeng.
 * - legions (Legions): 21-28 魏's (虎豹骑 … 铁骑营, led by others, 6 a list page), 29 蜀's 白耳兵; 30 吴's 解烦营 (Maps); new ones from 31.
 *   张三 (copper 650000, no legion) may found one: then npc1..npc3 (曹仁, 夏侯惇, 张辽) apply to it; npc1 has a city
 *   attack and a fief pillage on record. Titles 7 团长 (1 seat), 6 副团长 (2), 2 精英 (5), 1 成员 (the rest).
 * - nations (Nations): 张三 is 大丞相 (office 37; titles 0 白身 (no office), 37-39 Nations.TITLES, 38 in reach; 军功 100, npc1..npc11 20 a
 *   level); members, cities and rank as Rankings.nations counts them; treasuries and day
 *   figures by nation; 吴 asks 魏 to ally, 蜀 free; war status: the Battles stations its players began at cities (吴's:
 *   siege 301 of 洛阳 by 周瑜, npc9, hero 92; 魏's: 建业 by 张辽), then Nations.taken (陈留 lost to 吴's 陆逊 from a hero of
 *   许褚, report nation-lost-5; 洛阳's defence lost to 吕蒙, nation-lost-2), 2 a page; nation quests Nations.QUESTS (one free change).
 *   Founding (Nations.foundings): 马超 (npc7) founds 马 (nation 4) at 长安 (city 1); new foundings from nation 5; account
 *   "ucfounder" = 袁绍 (id 10010, fief 1010, nation 3 吴, no legion, no marches) holds the capital 许昌 (city 3 at 149, 158, his cities' row) and the
 *   founding items yuxi 1, qizhi 2 (Nations.FOUND_ITEMS).
 * - barracks (Barracks): fief 1001's 步兵营 (type 5, position 4) makes troops 1 (level 1) and 3 (needs level 8), 射手营
 *   (type 6, position 5) 5 and 7; both level 1 (one batch each); fief 1900 has a 步兵营 level 1 at position 4 too. 书院 (type 4, position 3) level 1; techs 1-15 at level 0.
 *   Population used 150 of the houses' 200 (Buildings.output). Speed-up items and their seconds: Barracks.SPEEDUPS; lianbingfu is shop good 8.
 * - practise (Practise): training chapters 1-3 (reached 1, 10 fights a day; chapter 1 has 曹仁's report "exer-1-1");
 *   sweep targets index 1-3 (levels 10, 15, 20, types 1-3 of language_sweep), 5 sweeps, new ones from index 4; tower
 *   floors 1-10 (Practise.FLOORS) at floor 3 of record 8, 3 revives, 1 free reset, reset 20 gold, auto 10 gold, one
 *   qianghuashi won on floor 2; fief 1001 has 50 injured troops of type 1. Cure fund 20 of 5000 (HeroTraining: a wannianlingzhi
 *   adds 1000). A side wins with at least the defenders' troops. Other tower records (best floor): 曹仁 10, 夏侯惇 7,
 *   张辽 4, 许褚 1; the rest have none.
 */
public class World {
	/** One signed-up player (ids: the note above). */
	public static class Player {
		String account;
		int id, icon, nation, level = 50, fiefId;
		String name;
		boolean male;
		public long copper = 650000, food = 80000;
		public int gold = 500, silver = 800;
		/** Per building position: type, level, x, y. */
		int[][] buildings = {{1, 3, 400, 160}, {2, 2, 200, 120}, {3, 2, 600, 120}, {4, 1, 160, 260}, {5, 1, 640, 260},
				{6, 1, 300, 320}, {2, 1, 500, 320}, {3, 1, 100, 380}, {0, 0, 700, 380}, {0, 0, 250, 400}, {0, 0, 550, 400},
				{-1, 0, 100, 150}, {-1, 0, 740, 200}, {-1, 0, 400, 380}};
		/** The heroes of the fief, in their order (Heroes.Hero). */
		public List<Heroes.Hero> heroes = Heroes.start();
		/** Items held: itemId → count (change them through Items.give, which pushes 103). */
		public final Map<String, Integer> items = new LinkedHashMap<String, Integer>();
		{
			items.put("xingjunling", 3);
			items.put("zhaomuling", 2);
			items.put("huoyaotong", 1);
			items.put("xinshoulibao", 2);
			items.put("qianghuashi", 5);
			items.put("bingshu", 1);
			items.put("gaojizhaomu", 1);
			items.put("xisuidan", 2);
			items.put("jiu1", 1);
			items.put("putongzhuanshengdan", 1);
		}

		// MainScreen
		/** Second fief (0: none), the fief shown last, rename allowed. */
		int fief2Id;
		int lastFief;
		boolean changeName;
		int[][] buildings2 = {{1, 1, 400, 160}, {2, 1, 200, 120}, {3, 1, 600, 120}, {0, 0, 160, 260}, {5, 1, 640, 260},
				{0, 0, 300, 320}, {0, 0, 500, 320}, {0, 0, 100, 380}, {0, 0, 700, 380}, {0, 0, 250, 400}, {0, 0, 550, 400},
				{-1, 0, 100, 150}, {-1, 0, 740, 200}, {-1, 0, 400, 380}};

		// Buildings
		/** Running building jobs by building row: {status 3 build/upgrade or 4 demolish, finish ms}. */
		final Map<int[], long[]> jobs = new java.util.HashMap<int[], long[]>();
		/** Fief buffs: {fiefId, typeId, endTime ms, totalTime ms}. */
		final List<long[]> buffs = new ArrayList<long[]>();

		// Barracks
		int usedPeople = 150;
		/** Recruit queues by barracks row (of any fief); a batch: troopId, number, curr, mills, allFinish, nextFinish, copper, food, popu. */
		final Map<int[], List<long[]>> produces = new java.util.HashMap<int[], List<long[]>>();
		/** Idle troops (troopId, count) of his other fiefs by fief id (Barracks.troops). */
		final Map<Integer, int[][]> fiefTroops = new java.util.HashMap<Integer, int[][]>();
		/** Techs 1..15: level, researching fiefId (0 idle), finishTime, copper paid; index 0 unused. */
		final long[][] techs = new long[16][4];

		// Fiefs
		/** The second fief's name (null: his name + 的别院) and city. */
		String fief2Name;
		int fief2City = 5;
		/** A third fief (0: none; fief_createFief opens it), its city, name (null: his name + 的新封地) and building rows. */
		int fief3Id, fief3City;
		String fief3Name;
		int[][] buildings3;
		/** The first fief's city once expelled (0: Maps.fiefCity's rule). */
		int fiefCity;
		{
			items.put("qianfengling", 1);
		}

		// Maps

		// Battles
		/** Battles cancelled today (Battles.CANCEL_LIMIT free, then gold). */
		int cancels;

		// Heroes
		/** Idle troops of the fief: troopId, count. */
		public int[][] troops = {{1, 500}, {3, 200}};
		/** Heroes for hire and how often the list was refreshed. */
		public List<Heroes.Hero> hire = Heroes.hireable(0);
		public int refreshes;

		// HeroTraining
		/** The cure fund (injured troops cured for copper take it first); at most 100 a level (gameParams). */
		public int cureFund = 20;
		/** Training places (maxTrainPlace; 261 adds one). */
		public int trainPlaces = 2;
		{
			items.put("chujijingyanshu", 2);
		}

		// Equips
		/** Equipment pieces (Equips.Piece). */
		public List<Equips.Piece> equips = Equips.start();

		// Items
		/** Copper and food the market still sells today (ResourceLogic.everydayCopperBuyMax/everydayFoodBuyMax). */
		long copperCurrBuy = ResourceLogic.everydayCopperBuyMax(level), foodCurrBuy = ResourceLogic.everydayFoodBuyMax(level);

		// Mails
		/** The mail box, newest first. */
		final List<Mails.Mail> mails = new ArrayList<Mails.Mail>();

		// Chats
		/** Signed in somewhere (private chat reaches him); cities he holds (cityNations rows; PlayerInfoBean.cityCount). */
		boolean online;
		int[][] cities = {};
		/** Relations: player name → type 1 friend, 2 foe, 3 visitor, 4 blacklist. */
		final Map<String, Integer> relations = new LinkedHashMap<String, Integer>();

		// Legions
		int legionId, legionTitle;

		// Nations
		/** 军功 (PlayerInfoBean.prestige; Nations.addPlayers gives npc1..npc11 20 a level). */
		int office, prestige = 100;
		boolean gotSalary;
		/** Copper and food given to the nation today. */
		long dayCopper, dayFood;
		/** Nation quest (Nations.QUESTS row), done today, free changes left, cooling until (ms). */
		int quest, questsToday, questChanges = 1;
		long questCooling;
		/** A capital city held (0: none); the nation id of the founding made and of the one joined (0: none). */
		int capital, founded, joinedFounding;

		// Quests
		int mainQuest, exp;
		java.util.Set<Integer> dailyClaimed = new java.util.HashSet<Integer>(), activitiesClaimed = new java.util.HashSet<Integer>();
		java.util.Set<String> dialoguesSeen = new java.util.HashSet<String>();
		long activityEnd = System.currentTimeMillis() + 7200000L;
		boolean activityPage;
		/** Roulette draws used: free, paid; the item of the last draw. */
		int[] wheelUsed = {0, 2};
		String lastDraw;

		// Arena
		int arenaRank, arenaWins, arenaUsed, arenaMax = 5;
		long arenaCd;
		String arenaLegion;
		int[] arenaHeroes = {};
		/** Arena reports, newest first: asAttack, win, preRank, afterRank, target name, report key, report text. */
		List<Object[]> arenaReports = new ArrayList<Object[]>();

		// Pvp
		int pvpWins, pvpFails, pvpWeekWins, pvpWeekFails;

		// Practise
		/** Training: highest chapter reached, fights left today; sweeps left and targets (index, level, type). */
		int maxExerId = 1, exerRemain = 10, sweepRemains = 5, nextSweep = 4;
		final List<int[]> sweeps = new ArrayList<int[]>(java.util.Arrays.asList(new int[] {1, 10, 1}, new int[] {2, 15, 2}, new int[] {3, 20, 3}));
		/** Tower: current floor, record, revives, free resets, totals won; floors skipped; items won (floor, itemId, count). */
		int towerCurr = 3, towerMax, relife = 3, towerReset = 1, towerExp = 100, towerCopper = 300, towerFood = 300;
		final List<Integer> skipIds = new ArrayList<Integer>();
		final List<Object[]> towerItems = new ArrayList<Object[]>(java.util.Arrays.asList(new Object[][] {{2, "qianghuashi", 1}}));
		/** Injured troops of fief 1001: troopId, count. */
		int[][] injured = {{1, 50}};

		// Rankings
		/** Honor; player buffs: {typeId, endTime ms, totalTime ms}; a 免战, a 通商 and a build-queue item (role jobs). */
		int honor = 1200;
		final List<long[]> playerBuffs = new ArrayList<long[]>();
		{
			items.put("mianzhanpai", 1);
			items.put("caishenfu", 1);
			items.put("kuorongka", 1);
		}

		// Settings
		/** Gold paid in so far (VIP); unpaid orders: id, channel type. */
		public int payGold = 150;
		public final List<Object[]> orders = new ArrayList<Object[]>();
	}

	/** Servers: id, name, status (0 open, 1 maintenance, 2 full). */
	final int[] serverStatus = {0, 0, 2, 1};
	final String[] serverNames = {null, "一区", "二区", "三区"};
	int gamePort;
	/** Nation rows: id, name/flag, capitalCityId, kingName. */
	final Object[][] nations = {{1, "魏", 101, "曹操"}, {2, "蜀", 234, "刘备"}, {3, "吴", 239, "孙权"}};
	/** cityNations rows: cityId, nationId, x, y, capital (1). */
	final int[][] cities = {{101, 1, 143, 153, 1}, {234, 2, 147, 153, 1}, {239, 3, 146, 157, 1}, {2, 1, 145, 155, 0}, {5, 1, 148, 156, 0}};
	/** Fiefs: {road, wall} of a city by id (Fiefs.durability; max 10 each, Maps.city). */
	final Map<Integer, int[]> durability = new LinkedHashMap<Integer, int[]>();
	/** Fiefs: {copper, food} in stock of a city by id (Fiefs.stock; nation levy empties it). */
	final Map<Integer, long[]> stock = new LinkedHashMap<Integer, long[]>();
	/** itemDatas: itemId, name, desc (bagType and sort from the rules, gold from shopItems): every item the rules'
	 * categories (properties_item.properties) name, the chest and what jobs hand out. */
	final String[][] itemDatas = {{"lugongshouce", "鲁公手册", "加速建筑或科研15分钟。"}, {"lugongtuce", "鲁公图册", "加速建筑或科研1小时。"},
			{"lugongbaodian", "鲁公宝典", "加速建筑或科研4小时。"}, {"xingjunling", "行军令", "行军加速。"},
			{"zhongjixingjunling", "中级行军令", "行军大幅加速。"}, {"gaojixingjunling", "高级行军令", "行军立即到达。"},
			{"lianbingfu", "练兵符", "加速招募士兵。"}, {"zhaomuling", "招募令", "招募武将。"}, {"gaojizhaomu", "高级招募令", "招募优秀武将。"},
			{"qianfengling", "迁封令", "迁移封地。"}, {"gjqianfeng", "高级迁封令", "迁移封地到指定城池。"}, {"bingshu", "兵书", "学习技能。"},
			{"xisuidan", "洗髓丹", "武将洗点。"}, {"qianghuashi", "强化石", "强化装备。"}, {"kuorongka", "扩容卡", "增加建造队列。"},
			{"huoyaotong", "火药桶", "立即拆除建筑。"}, {"caishenfu", "财神符", "通商铜钱增加。"}, {"shennongfu", "神农符", "屯田粮食增加。"},
			{"mianzhanpai", "免战牌", "封地免战。"}, {"zhangu", "战鼓", "提升攻击。"}, {"gaojizhangu", "高级战鼓", "大幅提升攻击。"},
			{"bazhentu", "八阵图", "提升防御。"}, {"gaojibazhentu", "高级八阵图", "大幅提升防御。"}, {"quzhuling", "驱逐令", "打扫战场。"},
			{"huangbang", "皇榜", "战场实录。"}, {"zhaoxianbang", "招贤榜", "招降武将。"}, {"fuchoujiaowen", "复仇檄文", "向仇人复仇。"},
			{"muniuliuma", "木牛流马", "运送资源。"}, {"sanguojuan", "三国卷", "国家任务。"}, {"wannianlingzhi", "万年灵芝", "治疗伤兵。"},
			{"chujijingyanshu", "初级经验书", "武将经验增加。"}, {"zhongjijingyanshu", "中级经验书", "武将经验大幅增加。"},
			{"gaojijingyanshu", "高级经验书", "武将经验极大增加。"}, {"binghun", "兵魂", "兵种升级。"},
			{"putongzhuanshengdan", "普通转生丹", "将领转生。"}, {"jiu1", "杜康酒", "与将领对酒。"},
			{"xinshoulibao", "新手礼包", "开启获得铜钱和强化石。"}, {"xingyunfu", "幸运符", "轮盘抽奖一次。"},
			{"jiaochangling", "校场令", "训练武将。"}, {"chuanyinfu", "传音符", "世界喊话。"},
			{"yuxi", "玉玺", "建国所需。"}, {"qizhi", "旗帜", "建国所需。"}, {"baohufu", "保护符", "升段失败时不降段。"}};
	/** Chest contents: chest itemId → copper, then item id and count pairs. */
	final Object[][] chests = {{"xinshoulibao", 10000, "qianghuashi", 5}};
	/** shopItems: id, itemId, equipId, gold (silver when useSilver), label (商城标签 tab), useSilver. */
	final Object[][] shopItems = {{1, "lugongshouce", null, 10, 0, false}, {2, "kuorongka", null, 50, 0, false},
			{3, "lugongtuce", null, 30, 1, false}, {4, "lugongbaodian", null, 100, 1, false}, {5, "huoyaotong", null, 20, 1, false},
			{6, "qianghuashi", null, 200, 1, true}, {7, "xinshoulibao", null, 600, 2, false},
			{8, "lianbingfu", null, 10, 1, false},
			{9, "caishenfu", null, 20, 1, false}, {10, "shennongfu", null, 20, 1, false}, {11, "qianfengling", null, 50, 1, false},
			{12, "gjqianfeng", null, 100, 1, false}, {13, "gaojizhangu", null, 1000, 2, false},
			{14, null, "e101", 80, 0, false}, {15, "zhongjixingjunling", null, 20, 1, false}};
	/** mallItems: id, itemId, equipId, mallType (兑换.标签 tab + 1), copper, gold, needed item id and count pairs. */
	final Object[][] mallItems = {{1, "zhaomuling", null, 1, 5000, 0}, {2, "xisuidan", null, 2, 0, 0, "qianghuashi", 2}};
	final String[] randomNames = {"李四", "王五", "赵六"};
	/** The world's draws (HeroTraining's rank-up); tests may seed it. */
	public final java.util.Random random = new java.util.Random();
	/** Gift codes (Settings): code → copper, food, gold, silver, then item id and count pairs; used codes. */
	final Map<String, Object[]> giftCodes = new LinkedHashMap<String, Object[]>();
	public final List<String> usedCodes = new ArrayList<String>();
	{
		giftCodes.put("LB2026", new Object[] {10000, 5000, 50, 100, "qianghuashi", 2});
	}
	/** Other players, accounts npc1..npc11, ids 20001.., fiefs 2001.., levels 55, 52 … 25. */
	final String[] others = {"曹仁", "夏侯惇", "张辽", "许褚", "典韦", "赵云", "马超", "黄忠", "周瑜", "吕蒙", "陆逊"};
	int nextName, nextId = 10002, nextFief = 1002, nextGuest = 1;
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	/** PVP rooms (Pvp.rooms makes them on the first PVP request). */
	List<Pvp.Room> pvpRooms;
	final Legions legions = new Legions(this);
	final Nations nationStates = new Nations(this);
	/** Building, tech and troop rules in GameRuleData's argument order, from the client's own GameRuleData. */
	final List<int[]> buildingRules = new ArrayList<int[]>(), techRules = new ArrayList<int[]>(), troopRules = new ArrayList<int[]>();
	final Map<String, int[]> itemRules = new LinkedHashMap<String, int[]>();
	/** City effect types by city id (GameRuleData.initCity): 1 copper, 2 food (Buildings.output). */
	final Map<Integer, Integer> cityEffects = new java.util.HashMap<Integer, Integer>();

	public World() {
		Player p = new Player();
		p.account = "ucplayer";
		p.id = 10001;
		p.name = "张三";
		p.icon = 1;
		p.nation = 1;
		p.male = true;
		p.fiefId = 1001;
		p.fief2Id = 1900;
		p.changeName = true;
		p.office = 37; // 大丞相 (Nations.TITLES)
		p.towerMax = 8;
		p.items.put("baohufu", 1);
		players.put(p.account, p);
		Player second = new Player(); // a second account (Settings: switch account)
		second.account = "ucplayer2";
		second.id = 10900;
		second.fiefId = 1950;
		second.name = "王朗";
		second.icon = 2;
		second.nation = 1;
		second.male = true;
		second.level = 30;
		players.put(second.account, second);
		for (int i = 0; i < others.length; i++) {
			Player o = new Player();
			o.account = "npc" + (i + 1);
			o.id = 20001 + i;
			o.fiefId = 2001 + i;
			o.name = others[i];
			o.icon = 1 + i % 8;
			o.nation = i < 5 ? 1 : i < 8 ? 2 : 3;
			o.male = true;
			o.level = 55 - 3 * i;
			o.towerMax = Math.max(0, 10 - 3 * i);
			players.put(o.account, o);
		}
		// Mails, Chats: 李四 (蜀), 王五 (魏), 赵六 (吴), accounts lisi, wangwu, zhaoliu, ids 30001.., fiefs 3001..
		String[] named = {"李四", "lisi", "王五", "wangwu", "赵六", "zhaoliu"};
		for (int i = 0; i < 3; i++) {
			Player o = new Player();
			o.account = named[2 * i + 1];
			o.id = 30001 + i;
			o.fiefId = 3001 + i;
			o.name = named[2 * i];
			o.icon = 2 + i;
			o.nation = new int[] {2, 1, 3}[i];
			o.male = true;
			o.level = 40;
			o.online = true;
			players.put(o.account, o);
		}
		Mails.start(this);
		Chats.start(this);
		Quests.addPlayers(this);
		Nations.addPlayers(this);
		Arena.setUp(this);
		Maps.setUp(this);
		GameRuleData rules = new GameRuleData(new IGameRuleHelper() {
			public void _b(int type, int level, int cd, int copper, int food, int effectNumber) {
				buildingRules.add(new int[] {type, level, cd, copper, food, effectNumber});
			}

			public void _t(int type, int level, int cd, int copper, int effectNumber) {
				techRules.add(new int[] {type, level, cd, copper, effectNumber});
			}

			public void _tr(int troopId, int type, int troopLevel, int time, int copper, int food, int popu,
					int buildingType, int buildingLevel, int attack, int attackSpeed, int defend, int hp, int moveSpeed) {
				troopRules.add(new int[] {troopId, type, troopLevel, time, copper, food, popu, buildingType, buildingLevel,
						attack, attackSpeed, defend, hp, moveSpeed});
			}

			public void _i(String itemId, int gold, int sort, int bagType) {
				itemRules.put(itemId, new int[] {gold, sort, bagType});
			}

			public void _ci(int cityId, int type, int effectType, String neighbors) {
				cityEffects.put(cityId, effectType);
			}
		});
		rules.initBuilding();
		rules.initTech();
		rules.initTroop();
		rules.initItem();
		itemRules.put("baohufu", new int[] {0, 173, 1}); // the rank-up protection (HeroTraining), not in the rules' items: sorted last
		rules.initCity();
	}

	synchronized Player byName(String name) {
		for (Player p : players.values()) {
			if (p.name.equals(name)) {
				return p;
			}
		}
		return null;
	}

	synchronized Player create(String account, String name, int icon, int nation, boolean male) {
		Player p = new Player();
		p.account = account;
		p.id = nextId++;
		p.fiefId = nextFief++;
		p.name = name;
		p.icon = icon;
		p.nation = nation;
		p.male = male;
		p.level = 1;
		players.put(account, p);
		return p;
	}

	static void str(DataOutputStream o, String s) throws IOException {
		o.writeBoolean(s != null);
		if (s != null) {
			o.writeUTF(s);
		}
	}

	/** Presence flag and count of a ?[?T] array (absent when n < 0). */
	static void arr(DataOutputStream o, int n) throws IOException {
		o.writeBoolean(n >= 0);
		if (n >= 0) {
			o.writeInt(n);
		}
	}

	void server(DataOutputStream o, int id) throws IOException {
		o.writeInt(id);
		str(o, "127.0.0.1");
		str(o, serverNames[id]);
		o.writeInt(gamePort);
		o.writeInt(serverStatus[id]);
		o.writeBoolean(id == 1);
	}

	/** SignInResponse fields after the header. */
	void signIn(DataOutputStream o, String account) throws IOException {
		str(o, "token-" + account);
		str(o, account);
		str(o, null);
		o.writeBoolean(players.containsKey(account));
		if (players.containsKey(account)) {
			server(o, 1);
		}
		str(o, account);
		str(o, "token-" + account);
		str(o, null);
		o.writeInt(0);
		o.writeBoolean(true);
		o.writeBoolean(false);
		o.writeBoolean(false);
		str(o, null);
		o.writeBoolean(false);
		arr(o, 3);
		for (int id = 1; id <= 3; id++) {
			o.writeBoolean(true);
			server(o, id);
		}
	}

	void nation(DataOutputStream o, Object[] n) throws IOException {
		List<Object[]> ranked = Rankings.nations(this);
		int rank = 0;
		while (ranked.get(rank)[0] != n) {
			rank++;
		}
		str(o, nationStates.announce[(Integer) n[0]]);
		o.writeInt((Integer) n[2]);
		o.writeLong(nationStates.copper[(Integer) n[0]]);
		o.writeInt((Integer) ranked.get(rank)[2]);
		o.writeInt(rank + 1);
		o.writeLong(nationStates.dayCopper[(Integer) n[0]]);
		o.writeLong(nationStates.dayFood[(Integer) n[0]]);
		str(o, n[1] + "国");
		str(o, (String) n[1]);
		o.writeLong(nationStates.food[(Integer) n[0]]);
		str(o, null);
		str(o, (String) n[3]);
		o.writeInt(10);
		str(o, (String) n[1]);
		o.writeInt((Integer) n[0]);
		o.writeInt(0);
		o.writeInt((Integer) ranked.get(rank)[1]);
		o.writeFloat(0.5f);
		o.writeInt(0);
		o.writeInt(1);
		o.writeInt(nations.length);
		o.writeInt(0);
	}

	void nations(DataOutputStream o) throws IOException {
		arr(o, nations.length);
		for (Object[] n : nations) {
			o.writeBoolean(true);
			nation(o, n);
		}
	}

	/** LoginInfoResponse fields after the header; p == null asks the client to create a player. */
	synchronized void loginInfo(DataOutputStream o, String account, int serverId, Player p) throws IOException {
		str(o, account);
		o.writeBoolean(p != null); // config: volume, music, battle effects, button sounds
		if (p != null) {
			o.writeInt(50);
			o.writeBoolean(true);
			o.writeBoolean(true);
			o.writeBoolean(true);
		}
		o.writeLong(System.currentTimeMillis());
		o.writeBoolean(p != null); // exerData
		if (p != null) {
			Practise.exerData(o);
		}
		o.writeInt(p == null ? 0 : p.fiefId);
		o.writeBoolean(p != null); // gameParams
		if (p != null) {
			int[] g = {60, 30, 20, 10, 5, 5, HeroTraining.FUND_RATE};
			for (int v : g) {
				o.writeInt(v);
			}
		}
		o.writeInt(p == null ? 0 : p.lastFief > 0 ? p.lastFief : p.fiefId);
		str(o, "token-" + account);
		o.writeBoolean(p != null); // playerExer
		if (p != null) {
			Practise.playerExer(o, p);
		}
		o.writeBoolean(p != null);
		if (p != null) {
			playerInfo(o, p);
		}
		o.writeBoolean(p != null);
		if (p != null) {
			resource(o, p);
		}
		str(o, String.valueOf(serverId));
		o.writeBoolean(p != null); // sweepInfo
		if (p != null) {
			Practise.sweepInfo(o, p);
		}
		o.writeBoolean(p == null);
		Nations.randomQuest(o, p); // randomQuest
		o.writeBoolean(p != null && Quests.claimable(p)); // hasFinishedActivity
		o.writeInt(p == null ? 0 : p.cureFund); // cureFund
		o.writeInt(p == null ? 0 : HeroTraining.maxFund(p)); // maxCureFund
		o.writeBoolean(p != null); // vipInfo
		if (p != null) {
			Settings.vipInfo(o, p);
		}
		o.writeBoolean(p != null && p.changeName);
		o.writeInt(p == null ? 0 : p.cancels); // cancelBattleCount
		o.writeBoolean(p != null); // calcalBattleData: dayLimitCount, needGold
		if (p != null) {
			o.writeInt(Battles.CANCEL_LIMIT);
			o.writeInt(Battles.CANCEL_GOLD);
		}
		o.writeInt(Arena.ADD_TIMES_GOLD); // addAthleTimesGold
		o.writeInt(Heroes.WINE_TIMES); // maxWineTimes
		str(o, "和将领对酒可增进感情，每名将领最多对酒" + Heroes.WINE_TIMES + "次。"); // wineDescript
		o.writeInt(0);
		str(o, null);
		o.writeInt(Heroes.STORAGE); // maxStorageNum
		o.writeInt(HeroTraining.SEGMENTS); // maxUpgradeTimes
		str(o, "升段成功后将领属性提升，成功率随道具增加。"); // upgradeSegmentDesc
		str(o, null);
		str(o, null);
		o.writeInt(0);
		if (p == null) {
			arr(o, -1); // alarmStations
			arr(o, -1); // battleStations
		} else {
			Battles.loginStations(o, this, p);
		}
		Rankings.buffers(o, p); // buffers
		if (p == null) {
			for (int i = 37; i <= 72; i++) {
				arr(o, -1);
			}
			return;
		}
		arr(o, buildingRules.size());
		for (int[] r : buildingRules) {
			o.writeBoolean(true);
			o.writeInt(r[2]);
			o.writeInt(r[3]);
			o.writeInt(r[5]);
			o.writeInt(r[0]);
			o.writeInt(r[4]);
			o.writeInt(r[0] * 100 + r[1]);
			o.writeInt(r[1]);
			o.writeInt(r[0]);
		}
		arr(o, 0); // cityDrops

		arr(o, cities.length); // cityNations
		for (int[] c : cities) {
			o.writeBoolean(true);
			o.writeInt(c[0]);
			o.writeInt(c[1]);
			o.writeInt(c[2]);
			o.writeInt(c[3]);
			o.writeBoolean(c[4] == 1);
		}

		Equips.equipDatas(o); // equipDatas

		Equips.equips(o, p); // equips

		arr(o, Fiefs.count(p));
		o.writeBoolean(true);
		fief(o, p);
		if (p.fief2Id > 0) {
			o.writeBoolean(true);
			fief(o, p, p.fief2Id);
		}
		if (p.fief3Id > 0) {
			o.writeBoolean(true);
			fief(o, p, p.fief3Id);
		}
		arr(o, itemDatas.length); // itemDatas
		for (String[] it : itemDatas) {
			int[] r = itemRules.get(it[0]);
			Object[] good = shopItem(it[0]);
			o.writeBoolean(true);
			o.writeInt(r[2]);
			str(o, it[2]);
			o.writeInt(good == null ? 0 : (Integer) good[3]);
			str(o, it[0]);
			str(o, it[1]);
			o.writeInt(r[1]);
		}
		arr(o, mallItems.length); // mallItems
		for (int i = 0; i < mallItems.length; i++) {
			Object[] m = mallItems[i];
			o.writeBoolean(true);
			o.writeInt((Integer) m[4]);
			str(o, (String) m[2]);
			o.writeInt((Integer) m[0]);
			str(o, (String) m[1]);
			o.writeInt((Integer) m[3]);
			o.writeInt(i);
			o.writeInt((Integer) m[5]);
			arr(o, (m.length - 6) / 2);
			for (int k = 6; k < m.length; k += 2) {
				o.writeBoolean(true);
				str(o, (String) m[k]);
				o.writeInt((Integer) m[k + 1]);
			}
			arr(o, 0);
		}
		Battles.loginMarches(o, this, p); // marches

		nations(o);

		arr(o, p.items.size()); // playerItems
		for (Map.Entry<String, Integer> it : p.items.entrySet()) {
			o.writeBoolean(true);
			playerItem(o, it.getKey(), it.getValue());
		}
		arr(o, 0); // rechargeAwards

		Settings.rechargeCards(o); // rechargeCards

		Maps.resourceDrops(o); // resourceDrops

		arr(o, shopItems.length); // shopItems
		for (int i = 0; i < shopItems.length; i++) {
			Object[] g = shopItems[i];
			o.writeBoolean(true);
			str(o, (String) g[2]);
			o.writeInt((Integer) g[3]);
			o.writeInt((Integer) g[0]);
			str(o, (String) g[1]);
			o.writeInt((Integer) g[4]);
			o.writeInt(i);
			o.writeBoolean((Boolean) g[5]);
		}

		Heroes.skills(o, p); // skills

		arr(o, techRules.size());
		for (int[] r : techRules) {
			o.writeBoolean(true);
			o.writeInt(r[2]);
			o.writeInt(r[3]);
			o.writeInt(r[4]);
			o.writeInt(r[0] * 100 + r[1]);
			o.writeInt(r[1]);
			o.writeInt(r[0]);
		}
		arr(o, 15); // techs: every type 1..15
		for (int t = 1; t <= 15; t++) {
			o.writeBoolean(true);
			Barracks.tech(o, p, t);
		}
		arr(o, troopRules.size());
		for (int[] r : troopRules) {
			o.writeBoolean(true);
			// attack, attackAoe, attackRange, attackSpeed, battleMoveSpeed
			int[] head = {r[9], 0, 1, r[10], r[13]};
			for (int v : head) {
				o.writeInt(v);
			}
			str(o, null);
			str(o, null);
			int[] mid = {r[8], r[7], r[4], 0, 0, 0, r[11], r[5], r[12], r[0], r[13]};
			for (int v : mid) {
				o.writeInt(v); // buildingLevel, buildingType, copper, critInc, critRate, damageSpeed, defend, food, hp, id, moveSpeed
			}
			str(o, null); // name: the client has its own
			o.writeInt(r[6]);
			str(o, null);
			str(o, null);
			int[] tail = {r[3], r[2], r[1], 0};
			for (int v : tail) {
				o.writeInt(v); // time, troopLevel, type, value
			}
			o.writeBoolean(false);
			o.writeInt(0);
		}
		HeroTraining.expBooks(o); // expBooks

		HeroTraining.trainDatas(o); // trainDatas

		HeroTraining.multiples(o); // trainMultiples

		HeroTraining.places(o); // trainPlaces

		HeroTraining.times(o); // trainTimes

		Chats.relations(o, this, p, 4); // blackList

		Quests.loginDialogues(o, p); // viewDialogue

		Quests.loginPages(o, p); // activityPages

		Heroes.rebirthDatas(o); // rebirthDatas

		Heroes.expendHeroDatas(o); // expendHeroDatas

		Heroes.wineDatas(o); // heroWineDataBeans

		Equips.baseRules(o); // equipBaseRuleBeans

		arr(o, 0); // equipStrenthBeans

		arr(o, 0); // qualityToStrengthItem

		HeroTraining.upgradeRules(o); // upgradeExpendHeroBeans, upgradeRuleBeans

		arr(o, 0); // secCityNations
	}

	/** The shop good selling this item or equip id, or null. */
	Object[] shopItem(String id) {
		for (Object[] g : shopItems) {
			if (id.equals(g[1]) || id.equals(g[2])) {
				return g;
			}
		}
		return null;
	}

	String itemName(String id) {
		for (String[] it : itemDatas) {
			if (it[0].equals(id)) {
				return it[1];
			}
		}
		return id;
	}

	/** A PlayerItem bean: count, itemId, sort. */
	void playerItem(DataOutputStream o, String id, int count) throws IOException {
		o.writeInt(count);
		str(o, id);
		o.writeInt(itemRules.get(id)[1]);
	}

	void playerInfo(DataOutputStream o, Player p) throws IOException {
		o.writeInt(p.cities.length); // cityCount
		o.writeInt(p.exp); // currExp
		o.writeInt(Fiefs.count(p)); // fiefCount
		o.writeInt(p.honor); // honor
		o.writeInt(p.icon);
		str(o, legions.name(p)); // legionFlag
		str(o, legions.name(p)); // legionName
		o.writeInt(p.legionTitle);
		o.writeInt(p.level);
		o.writeInt(p.nation);
		o.writeInt(100 * p.level); // needExp
		o.writeInt(p.office); // office
		o.writeInt(p.id);
		str(o, p.name);
		o.writeInt(p.prestige); // prestige
		o.writeInt(0); // progress
		o.writeInt(Rankings.rank(this, p)); // rank
		str(o, null);
		o.writeInt(p.trainPlaces); // maxTrainPlace
		o.writeInt(p.legionId);
		o.writeInt(5); // maxHeroCount
		o.writeInt(0); // extNationId
	}

	void resource(DataOutputStream o, Player p) throws IOException {
		o.writeLong(p.copper);
		o.writeLong(p.copperCurrBuy);
		o.writeLong(p.dayCopper);
		o.writeLong(p.dayFood);
		o.writeLong(p.food);
		o.writeLong(p.foodCurrBuy);
		o.writeInt(p.gold);
		o.writeInt(Buildings.output(this, p, 1));
		o.writeInt(Buildings.output(this, p, 3));
		o.writeInt(Buildings.output(this, p, 2));
		o.writeInt(p.silver);
		o.writeInt(p.usedPeople);
	}

	void fief(DataOutputStream o, Player p) throws IOException {
		fief(o, p, p.fiefId);
	}

	/** FiefDataBean of the player's fief fiefId (his first, second or third). */
	void fief(DataOutputStream o, Player p, int fiefId) throws IOException {
		boolean first = fiefId == p.fiefId;
		int cityId = Fiefs.cityOf(this, p, fiefId);
		String city = Fiefs.cityName(cityId);
		str(o, city);
		o.writeInt(2); // cityType
		o.writeBoolean(false); // effect
		o.writeBoolean(true); // fief
		o.writeInt(cityId);
		str(o, city);
		o.writeInt(fiefId);
		str(o, Fiefs.name(p, fiefId));
		o.writeInt(1);
		o.writeInt(p.level);
		str(o, p.name);
		o.writeInt(0);
		o.writeInt(Fiefs.city(this, cityId)[2]);
		o.writeInt(Fiefs.city(this, cityId)[3]);
		o.writeBoolean(false);
		o.writeBoolean(true); // fiefResource
		o.writeInt(Buildings.output(this, p, fiefId, 1));
		o.writeInt(Buildings.output(this, p, fiefId, 3));
		o.writeBoolean(false); // extFief
		Buildings.buffers(o, p, fiefId); // buffers
		int[][] buildings = first ? p.buildings : fiefId == p.fief3Id ? p.buildings3 : p.buildings2;
		arr(o, buildings.length);
		for (int i = 0; i < buildings.length; i++) {
			int[] b = buildings[i];
			o.writeBoolean(true);
			o.writeLong(Buildings.job(p, b)[1]);
			o.writeInt(b[1]);
			o.writeInt(i);
			o.writeInt((int) Buildings.job(p, b)[0]);
			o.writeInt(b[0]);
			o.writeInt(b[2]);
			o.writeInt(b[3]);
		}
		arr(o, first ? p.heroes.size() : 0);
		for (int i = 0; first && i < p.heroes.size(); i++) {
			o.writeBoolean(true);
			p.heroes.get(i).write(o, p);
		}
		Practise.injured(o, p, fiefId); // injureTroops
		int[][] troops = Barracks.troops(p, fiefId);
		arr(o, troops.length); // playerTroops
		for (int[] t : troops) {
			o.writeBoolean(true);
			o.writeInt(t[1]);
			o.writeInt(t[0]);
		}
		Barracks.produceInfos(o, p, fiefId); // produceInfos
	}
}
