// Stand-in for the game servers' data: one small world in memory, written field by field in the client's reader order.
package standin;

import com.common.gameRule.GameRuleData;

import framework.server.game.IGameRuleHelper;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class World {
	/** One signed-up player (ids: /work/tools/WORLD.md). */
	public static class Player {
		String account;
		int id, icon, nation, level = 50, fiefId;
		String name;
		boolean male;
		long copper = 50000, food = 80000;
		int gold = 500, silver = 1000;
		/** Per building position: type, level, x, y. */
		int[][] buildings = {{1, 3, 400, 160}, {2, 2, 200, 120}, {3, 2, 600, 120}, {4, 1, 160, 260}, {5, 1, 640, 260},
				{6, 1, 300, 320}, {2, 1, 500, 320}, {3, 1, 100, 380}, {0, 0, 700, 380}, {0, 0, 250, 400}, {0, 0, 550, 400},
				{-1, 0, 100, 150}, {-1, 0, 740, 200}, {-1, 0, 400, 380}};
		/** Hero rows: id, name, iconId, level, quality, troopId, currTroop. */
		Object[][] heroes = {{1, "关平", 1, 5, 2, 1, 100}, {2, "周仓", 2, 3, 1, 3, 50}};
		/** Item rows: itemId, count. */
		Object[][] items = {{"xingjunling", 3}, {"zhaomuling", 2}, {"huoyaotong", 1}};

		// MainScreen

		// Buildings
		/** Running building jobs by building row: {status 3 build/upgrade or 4 demolish, finish ms}. */
		final Map<int[], long[]> jobs = new java.util.HashMap<int[], long[]>();
		/** Fief buffs: {fiefId, typeId, endTime ms, totalTime ms}. */
		final List<long[]> buffs = new ArrayList<long[]>();

		// Barracks

		// Fiefs

		// Maps

		// Battles

		// Heroes

		// HeroTraining

		// Equips

		// Items

		// Mails

		// Chats

		// Legions

		// Nations

		// Quests

		// Arena

		// Pvp

		// Practise

		// Rankings

		// Settings
	}

	/** Servers: id, name, status (0 open, 1 maintenance, 2 full). */
	final int[] serverStatus = {0, 0, 2, 1};
	final String[] serverNames = {null, "一区", "二区", "三区"};
	int gamePort;
	/** Nation rows: id, name/flag, capitalCityId, kingName. */
	final Object[][] nations = {{1, "魏", 101, "曹操"}, {2, "蜀", 234, "刘备"}, {3, "吴", 239, "孙权"}};
	final String[] itemNames = {"xingjunling", "行军令", "zhaomuling", "招募令", "huoyaotong", "火药桶"};
	final String[] randomNames = {"李四", "王五", "赵六"};
	int nextName, nextId = 10002, nextFief = 1002, nextGuest = 1;
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	/** Building, tech and troop rules in GameRuleData's argument order, from the client's own GameRuleData. */
	final List<int[]> buildingRules = new ArrayList<int[]>(), techRules = new ArrayList<int[]>(), troopRules = new ArrayList<int[]>();
	final Map<String, int[]> itemRules = new LinkedHashMap<String, int[]>();

	public World() {
		Player p = new Player();
		p.account = "ucplayer";
		p.id = 10001;
		p.name = "张三";
		p.icon = 1;
		p.nation = 1;
		p.male = true;
		p.fiefId = 1001;
		players.put(p.account, p);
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
			}
		});
		rules.initBuilding();
		rules.initTech();
		rules.initTroop();
		rules.initItem();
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
		str(o, "欢迎加入" + n[1]);
		o.writeInt((Integer) n[2]);
		o.writeLong(100000);
		o.writeInt(1);
		o.writeInt((Integer) n[0]);
		o.writeLong(0);
		o.writeLong(0);
		str(o, n[1] + "国");
		str(o, (String) n[1]);
		o.writeLong(250000);
		str(o, null);
		str(o, (String) n[3]);
		o.writeInt(10);
		str(o, (String) n[1]);
		o.writeInt((Integer) n[0]);
		o.writeInt(0);
		o.writeInt(players.size());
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
		o.writeBoolean(p != null); // exerData: 10 a day, no stages listed
		if (p != null) {
			o.writeInt(10);
			str(o, null);
			arr(o, 0);
		}
		o.writeInt(p == null ? 0 : p.fiefId);
		o.writeBoolean(p != null); // gameParams
		if (p != null) {
			int[] g = {60, 30, 20, 10, 5, 5, 1};
			for (int v : g) {
				o.writeInt(v);
			}
		}
		o.writeInt(p == null ? 0 : p.fiefId);
		str(o, "token-" + account);
		o.writeBoolean(p != null); // playerExer: maxExerId, recoveryTime, remain
		if (p != null) {
			o.writeInt(0);
			o.writeLong(0);
			o.writeInt(10);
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
		o.writeBoolean(p != null); // sweepInfo: 5 sweeps left, none listed
		if (p != null) {
			o.writeInt(5);
			arr(o, 0);
		}
		o.writeBoolean(p == null);
		o.writeBoolean(false); // randomQuest
		o.writeBoolean(false);
		o.writeInt(0);
		o.writeInt(0);
		o.writeBoolean(p != null); // vipInfo
		if (p != null) {
			o.writeInt(0);
			o.writeInt(100);
			o.writeInt(0);
			o.writeInt(0);
			o.writeInt(5);
			arr(o, 0);
		}
		o.writeBoolean(false);
		o.writeInt(0);
		o.writeBoolean(p != null); // calcalBattleData: dayLimitCount, needGold
		if (p != null) {
			o.writeInt(3);
			o.writeInt(10);
		}
		o.writeInt(0);
		o.writeInt(0);
		str(o, null);
		o.writeInt(0);
		str(o, null);
		o.writeInt(0);
		o.writeInt(0);
		str(o, null);
		str(o, null);
		str(o, null);
		o.writeInt(0);
		for (int i = 0; i < 3; i++) {
			arr(o, p == null ? -1 : 0); // alarmStations, battleStations, buffers
		}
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

		arr(o, 0); // cityNations

		arr(o, 0); // equipDatas

		arr(o, 0); // equips

		arr(o, 1);
		o.writeBoolean(true);
		fief(o, p);
		arr(o, p.items.length); // itemDatas
		for (Object[] it : p.items) {
			int[] r = itemRules.get(it[0]);
			o.writeBoolean(true);
			o.writeInt(r[2]);
			str(o, itemName((String) it[0]));
			o.writeInt(r[0]);
			str(o, (String) it[0]);
			str(o, itemName((String) it[0]));
			o.writeInt(r[1]);
		}
		arr(o, 0); // mallItems

		arr(o, 0); // marches

		nations(o);

		arr(o, p.items.length); // playerItems
		for (Object[] it : p.items) {
			o.writeBoolean(true);
			o.writeInt((Integer) it[1]);
			str(o, (String) it[0]);
			o.writeInt(itemRules.get(it[0])[1]);
		}
		arr(o, 0); // rechargeAwards

		arr(o, 0); // rechargeCards

		arr(o, 0); // resourceDrops

		arr(o, 0); // shopItems

		arr(o, 0); // skills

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
		arr(o, 15); // techs: every type 1..15, none researching
		for (int t = 1; t <= 15; t++) {
			o.writeBoolean(true);
			o.writeInt(0);
			str(o, null);
			o.writeLong(0);
			o.writeInt(0);
			o.writeInt(t);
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
		arr(o, 0); // expBooks

		arr(o, 0); // trainDatas

		arr(o, 0); // trainMultiples

		arr(o, 0); // trainPlaces

		arr(o, 0); // trainTimes

		arr(o, 0); // blackList

		arr(o, 0); // viewDialogue

		arr(o, 0); // activityPages

		arr(o, 0); // rebirthDatas

		arr(o, 0); // expendHeroDatas

		arr(o, 0); // heroWineDataBeans

		arr(o, 0); // equipBaseRuleBeans

		arr(o, 0); // equipStrenthBeans

		arr(o, 0); // qualityToStrengthItem

		arr(o, 0); // upgradeExpendHeroBeans

		arr(o, 0); // upgradeRuleBeans

		arr(o, 0); // secCityNations
	}

	String itemName(String id) {
		for (int i = 0; i < itemNames.length; i += 2) {
			if (itemNames[i].equals(id)) {
				return itemNames[i + 1];
			}
		}
		return id;
	}

	void playerInfo(DataOutputStream o, Player p) throws IOException {
		o.writeInt(0); // cityCount
		o.writeInt(0); // currExp
		o.writeInt(1); // fiefCount
		o.writeInt(0); // honor
		o.writeInt(p.icon);
		str(o, null);
		str(o, null);
		o.writeInt(0);
		o.writeInt(p.level);
		o.writeInt(p.nation);
		o.writeInt(100 * p.level); // needExp
		o.writeInt(0); // office
		o.writeInt(p.id);
		str(o, p.name);
		o.writeInt(100); // prestige
		o.writeInt(0); // progress
		o.writeInt(0); // rank
		str(o, null);
		o.writeInt(2); // maxTrainPlace
		o.writeInt(0); // legionId
		o.writeInt(5); // maxHeroCount
		o.writeInt(0); // extNationId
	}

	void resource(DataOutputStream o, Player p) throws IOException {
		o.writeLong(p.copper);
		o.writeLong(0);
		o.writeLong(0);
		o.writeLong(0);
		o.writeLong(p.food);
		o.writeLong(0);
		o.writeInt(p.gold);
		o.writeInt(600);
		o.writeInt(1500);
		o.writeInt(2000);
		o.writeInt(p.silver);
		o.writeInt(300);
	}

	void fief(DataOutputStream o, Player p) throws IOException {
		str(o, "洛阳");
		o.writeInt(2); // cityType
		o.writeBoolean(false); // effect
		o.writeBoolean(true); // fief
		o.writeInt(2);
		str(o, "洛阳");
		o.writeInt(p.fiefId);
		str(o, p.name + "的封地");
		o.writeInt(1);
		o.writeInt(p.level);
		str(o, p.name);
		o.writeInt(0);
		o.writeInt(10);
		o.writeInt(10);
		o.writeBoolean(false);
		o.writeBoolean(true); // fiefResource
		o.writeInt(600);
		o.writeInt(1500);
		o.writeBoolean(false); // extFief
		Buildings.buffers(o, p, p.fiefId); // buffers
		arr(o, p.buildings.length);
		for (int i = 0; i < p.buildings.length; i++) {
			int[] b = p.buildings[i];
			o.writeBoolean(true);
			o.writeLong(Buildings.job(p, b)[1]);
			o.writeInt(b[1]);
			o.writeInt(i);
			o.writeInt((int) Buildings.job(p, b)[0]);
			o.writeInt(b[0]);
			o.writeInt(b[2]);
			o.writeInt(b[3]);
		}
		arr(o, p.heroes.length);
		for (Object[] h : p.heroes) {
			o.writeBoolean(true);
			hero(o, p, h);
		}
		arr(o, 0); // injureTroops
		arr(o, 0); // playerTroops
		arr(o, 0); // produceInfos
	}

	void hero(DataOutputStream o, Player p, Object[] h) throws IOException {
		int level = (Integer) h[3];
		int[] head = {0, (Integer) h[6], 0, p.fiefId, 10, (Integer) h[2], (Integer) h[0], 20, 0, 200};
		for (int v : head) {
			o.writeInt(v); // currExp, currTroop, escape, fiefId, growth, iconId, id, intelli, intelliAdd, jobTroop
		}
		o.writeLong(0);
		int[] mid = {level, 100, 20, 0, 0};
		for (int v : mid) {
			o.writeInt(v); // level, loyalty, manage, manageAdd, mediateCount
		}
		str(o, (String) h[1]);
		o.writeInt(0); // namedId
		o.writeInt(100 * level); // needExp
		o.writeLong(0);
		o.writeLong(0);
		str(o, p.name);
		int[] rest = {20, 0, (Integer) h[4], 0, 0, 0, 100, 100};
		for (int v : rest) {
			o.writeInt(v); // power, powerAdd, quality, remainPoint, rescueCount, status, strength, strengthMax
		}
		o.writeLong(0);
		int[] tail = {(Integer) h[5], 1, 0, 0, 0};
		for (int v : tail) {
			o.writeInt(v); // troopId, type, trainExpType, trianTimeType, rebirthCount
		}
		o.writeBoolean(false);
		int[] end = {0, 0, 0, 20, 0};
		for (int v : end) {
			o.writeInt(v); // position, extraPoint, wineCount, currLvMaxIntelli, segmentCount
		}
	}
}
