// Stand-in game server: the answers for heroes (overview, recruit, order, points, fire, rescue, troops).
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Heroes {
	/** A hero of the world (HeroBean's fields that the stand-in keeps). */
	public static class Hero {
		public int id, iconId, level, quality, jobTroop, troopId, currTroop, status, fiefId;
		public int loyalty = 100, strength = 100, strengthMax = 100, growth = 10, currExp;
		public int power = 20, intelli = 20, manage = 20, powerAdd, intelliAdd, manageAdd, remainPoint;
		public int position, wineCount, rebirthCount, segmentCount;
		public boolean fullLv;
		/** Skill learnt (Heroes.SKILLS id), 0 none. */
		public int skillId;
		public String name;
		/** Training (HeroTraining): hours (trianTimeType, 0 idle), exp multiple, started and finish time (ms). */
		public int trainHours, trainExpType;
		long trainStart, trainEnd;

		public Hero(int id, String name, int iconId, int level, int quality, int jobTroop, int troopId, int currTroop) {
			this.id = id;
			this.name = name;
			this.iconId = iconId;
			this.level = level;
			this.quality = quality;
			this.jobTroop = jobTroop;
			this.troopId = troopId;
			this.currTroop = currTroop;
			position = id;
		}

		/** HeroBean in the reader's order. */
		void write(DataOutputStream o, World.Player p) throws IOException {
			int[] head = {currExp, currTroop, 0, fiefId > 0 ? fiefId : p.fiefId, growth, iconId, id, intelli, intelliAdd, jobTroop};
			for (int v : head) {
				o.writeInt(v);
			}
			o.writeLong(System.currentTimeMillis()); // lastRegainStrengthTime: the client adds 10 an hour from it
			int[] mid = {level, loyalty, manage, manageAdd, 0};
			for (int v : mid) {
				o.writeInt(v); // level, loyalty, manage, manageAdd, mediateCount
			}
			World.str(o, name);
			o.writeInt(0); // namedId
			o.writeInt(100 * level); // needExp
			o.writeLong(0);
			o.writeLong(0);
			World.str(o, p.name);
			int[] rest = {power, powerAdd, quality, remainPoint, 0, status, strength, strengthMax};
			for (int v : rest) {
				o.writeInt(v); // power, powerAdd, quality, remainPoint, rescueCount, status, strength, strengthMax
			}
			o.writeLong(trainEnd); // trainFinishTime
			int[] tail = {troopId, 1, trainExpType, trainHours, rebirthCount};
			for (int v : tail) {
				o.writeInt(v); // troopId, type, trainExpType, trianTimeType, rebirthCount
			}
			o.writeBoolean(fullLv);
			int[] end = {position, 0, wineCount, 100, segmentCount};
			for (int v : end) {
				o.writeInt(v); // position, extraPoint, wineCount, currLvMaxIntelli, segmentCount
			}
		}
	}

	/** A player's first heroes (ids in World's note). */
	static List<Hero> start() {
		List<Hero> l = new ArrayList<Hero>();
		Hero h = new Hero(1, "关平", 1, 5, 2, 1, 1, 100);
		h.remainPoint = 3;
		l.add(h);
		h = new Hero(2, "周仓", 2, 50, 1, 1, 3, 50);
		h.powerAdd = 2;
		h.fullLv = true;
		l.add(h);
		h = new Hero(3, "廖化", 3, 10, 3, 3, 0, 0);
		h.loyalty = 60;
		h.strength = 40;
		l.add(h);
		h = new Hero(4, "马良", 4, 80, 2, 3, 0, 0);
		h.growth = 500;
		h.status = 1;
		l.add(h);
		h = new Hero(5, "于禁", 5, 20, 3, 1, 0, 0);
		h.status = 5;
		l.add(h);
		h = new Hero(7, "文聘", 7, 18, 2, 1, 0, 0);
		h.status = 5;
		l.add(h);
		h = new Hero(6, "糜芳", 6, 6, 1, 2, 0, 0);
		h.status = 10;
		l.add(h);
		return l;
	}

	/** The client's HeroBean of this hero, for the client's own HeroLogic rules. */
	public static com.common.valueObject.HeroBean bean(Hero h) {
		com.common.valueObject.HeroBean b = new com.common.valueObject.HeroBean();
		b.setLevel(h.level);
		b.setGrowth(h.growth);
		b.setPower(h.power);
		b.setIntelli(h.intelli);
		b.setManage(h.manage);
		b.setManageAdd(h.manageAdd);
		return b;
	}

	/** Storage places (maxStorageNum of the login). */
	static final int STORAGE = 3;

	/** Wine rules: quality, wineCount, copper, item, count; at most WINE_TIMES a hero. */
	static final int WINE_TIMES = 5;
	static final Object[][] WINES = {{2, 1, 1000, "jiu1", 1}, {3, 1, 2000, "jiu1", 1}};

	static void wineDatas(DataOutputStream o) throws IOException {
		World.arr(o, WINES.length);
		for (Object[] w : WINES) {
			o.writeBoolean(true);
			o.writeLong((Integer) w[2]);
			o.writeInt((Integer) w[0]);
			o.writeInt((Integer) w[1]);
			World.arr(o, 1);
			o.writeBoolean(true);
			o.writeInt((Integer) w[4]);
			World.str(o, (String) w[3]);
			o.writeInt(0);
		}
	}

	/** Rebirth rules: quality, rebirthCount, copper, item, count; no heroes consumed; at most 5 rebirths. */
	static final Object[][] REBIRTHS = {{1, 1, 5000, "putongzhuanshengdan", 1}, {2, 1, 8000, "putongzhuanshengdan", 1}};

	static void rebirthDatas(DataOutputStream o) throws IOException {
		World.arr(o, REBIRTHS.length);
		for (Object[] r : REBIRTHS) {
			o.writeBoolean(true);
			o.writeLong((Integer) r[2]);
			o.writeInt((Integer) r[4]);
			World.str(o, (String) r[3]);
			o.writeInt((Integer) r[0]);
			o.writeInt((Integer) r[1]);
		}
	}

	/** expendHeroDatas: rebirth count, heroes consumed. */
	static void expendHeroDatas(DataOutputStream o) throws IOException {
		World.arr(o, 5);
		for (int i = 1; i <= 5; i++) {
			o.writeBoolean(true);
			o.writeInt(i);
			o.writeInt(0);
		}
	}

	/** Skills: id, name, desc, troopId (learnt with a bingshu, else 10 gold). */
	static final Object[][] SKILLS = {{1, "突击", "枪兵攻击提高10%。", 1}, {2, "坚守", "刀盾兵防御提高10%。", 3}};

	static void skill(DataOutputStream o, World.Player p, Object[] k) throws IOException {
		World.str(o, "可以学习"); // conDesc
		World.str(o, (String) k[2]);
		o.writeInt((Integer) k[0]);
		World.str(o, (String) k[1]);
		int[] req = {0, 0, 0, 0, (Integer) k[3]};
		for (int v : req) {
			o.writeInt(v); // requireExerId, requireHonor, requireTechId, requireTechLevel, troopId
		}
		o.writeBoolean(true); // able
		List<Integer> ids = new ArrayList<Integer>();
		for (Hero h : p == null ? new ArrayList<Hero>() : p.heroes) {
			if (h.skillId == (Integer) k[0]) {
				ids.add(h.id);
			}
		}
		World.arr(o, ids.size());
		for (int id : ids) {
			o.writeInt(id);
		}
	}

	/** skills of the login. */
	static void skills(DataOutputStream o, World.Player p) throws IOException {
		World.arr(o, SKILLS.length);
		for (Object[] k : SKILLS) {
			o.writeBoolean(true);
			o.writeBoolean(true);
			skill(o, p, k);
		}
	}

	static void skillUpdate(StandInServer server, final World.Player p, int skillId) throws IOException {
		for (final Object[] k : SKILLS) {
			if ((Integer) k[0] == skillId) {
				server.push(p.account, 216, o -> {
					o.writeBoolean(true);
					o.writeBoolean(true);
					skill(o, p, k);
				});
			}
		}
	}

	static final String[] HIRE_NAMES = {"张嶷", "王平", "马忠", "邓芝", "句扶", "张翼"};
	static final String[] NAMED = {"赵云", "张飞", "关羽", "马超", "黄忠", "诸葛亮", "庞统", "法正", "姜维", "魏延", "夏侯惇", "张辽"};

	/** Heroes for hire after n refreshes: ids 100 * (n + 1) + i, growth by place. */
	static List<Hero> hireable(int n) {
		List<Hero> l = new ArrayList<Hero>();
		for (int i = 0; i < 3; i++) {
			Hero h = new Hero(100 * (n + 1) + i, HIRE_NAMES[(n * 3 + i) % HIRE_NAMES.length], 5 + i, 1, 1 + i, 1 + i, 0, 0);
			h.growth = 10 + 2 * i;
			h.power = 30 + 10 * i;
			l.add(h);
		}
		return l;
	}

	public static Hero hero(World.Player p, int id) {
		for (Hero h : p.heroes) {
			if (h.id == id) {
				return h;
			}
		}
		return null;
	}

	/** Idle troops row of this type, created at 0 when missing. */
	public static int[] troop(World.Player p, int troopId) {
		for (int[] t : p.troops) {
			if (t[0] == troopId) {
				return t;
			}
		}
		int[][] n = java.util.Arrays.copyOf(p.troops, p.troops.length + 1);
		n[p.troops.length] = new int[] {troopId, 0};
		p.troops = n;
		return n[p.troops.length - 1];
	}

	public static void heroUpdate(StandInServer server, final World.Player p, final Hero h, final int type) throws IOException {
		server.push(p.account, 98, o -> {
			o.writeInt(p.fiefId);
			o.writeBoolean(true);
			h.write(o, p);
			o.writeInt(type);
		});
	}

	static void troopsUpdate(StandInServer server, final World.Player p) throws IOException {
		troopsUpdate(server, p, p.fiefId, p.troops);
	}

	/** 104: the idle troops of one of p's fiefs. */
	static void troopsUpdate(StandInServer server, World.Player p, final int fiefId, final int[][] troops) throws IOException {
		server.push(p.account, 104, o -> {
			o.writeInt(fiefId);
			World.arr(o, troops.length);
			for (int[] t : troops) {
				o.writeBoolean(true);
				o.writeInt(t[1]);
				o.writeInt(t[0]);
			}
		});
	}

	/** Takes one of the item when held (103), else gold (105); false when neither. */
	static boolean takeItem(StandInServer server, World.Player p, String itemId, int gold) throws IOException {
		if (p.items.containsKey(itemId)) {
			Items.give(server, p, itemId, -1);
			return true;
		}
		if (p.gold < gold) {
			return false;
		}
		p.gold -= gold;
		Items.resources(server, p);
		return true;
	}

	/** Takes the gold or the copper; short of it, writes the error reply and returns false. */
	static boolean pay(DataOutputStream out, World.Player p, boolean useGold, int copper, int gold) throws IOException {
		if (useGold ? p.gold < gold : p.copper < copper) {
			StandInServer.error(out, useGold ? "黄金不足" : "铜币不足");
			return false;
		}
		if (useGold) {
			p.gold -= gold;
		} else {
			p.copper -= copper;
		}
		return true;
	}

	static void hireList(DataOutputStream out, World.Player p) throws IOException {
		out.writeInt(600);
		World.arr(out, p.hire.size());
		for (Hero h : p.hire) {
			out.writeBoolean(true);
			h.write(out, p);
		}
	}

	/** Heroes counted against the limit: all but captives (5) and stored ones (10). */
	static int count(World.Player p) {
		int n = 0;
		for (Hero h : p.heroes) {
			n += h.status != 5 && h.status != 10 ? 1 : 0;
		}
		return n;
	}

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World.Player p = server.world.players.get(session.account);
		if (p == null) {
			return false;
		}
		synchronized (server.world) {
			return answer(server, req, out, p);
		}
	}

	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, World.Player p) throws IOException {
		Hero h;
		switch (req.code) {
		case 30: // hero_getHireHeros
			StandInServer.ok(out);
			hireList(out, p);
			return true;
		case 32: // hero_hireHero
			req.i();
			int id = req.i();
			h = null;
			for (Hero x : p.hire) {
				h = x.id == id ? x : h;
			}
			int price = h == null ? 0 : com.common.logic.HeroLogic.hireNeedCopper(bean(h));
			if (h == null || count(p) >= Math.min(20, (p.level + 4) / 5) || p.copper < price) {
				return StandInServer.error(out, h == null ? "将领已不在列表中" : p.copper < price ? "铜钱不足" : "将领数量已满");
			}
			p.copper -= price;
			p.hire.remove(h);
			p.heroes.add(h);
			h.position = p.heroes.size();
			Items.resources(server, p);
			heroUpdate(server, p, h, 1);
			StandInServer.ok(out);
			hireList(out, p);
			return true;
		case 35: // hero_refreshHireHeros
			String item = req.s();
			int[] rule = server.world.itemRules.get(item);
			if (rule == null || !takeItem(server, p, item, rule[0])) {
				return StandInServer.error(out, "黄金不足");
			}
			p.hire = hireable(++p.refreshes);
			StandInServer.ok(out);
			hireList(out, p);
			return true;
		case 209: // hero_namedHeroInfos: 10 a page
			int page = Math.max(1, req.i());
			int pages = (NAMED.length + 9) / 10;
			StandInServer.ok(out);
			out.writeInt(page);
			out.writeInt(pages);
			int from = (page - 1) * 10, to = Math.min(NAMED.length, from + 10);
			World.arr(out, Math.max(0, to - from));
			for (int i = from; i < to; i++) {
				out.writeBoolean(true);
				World.str(out, i < 3 ? p.name : null); // belongPlayer
				out.writeInt(15 + i % 5);
				out.writeInt(60 + i);
				out.writeInt(30 + i);
				out.writeInt(70 + i);
				World.str(out, NAMED[i]);
				out.writeInt(i + 1);
				out.writeInt(1 + i % 3);
				out.writeInt(80 + i);
				out.writeInt(2 + i % 4);
			}
			return true;
		case 311: // hero_positionAlter
			req.i();
			String[] ids = req.s().split(",");
			List<Hero> order = new ArrayList<Hero>();
			for (String s : ids) {
				if (s.length() > 0 && hero(p, Integer.parseInt(s)) != null) {
					order.add(hero(p, Integer.parseInt(s)));
				}
			}
			for (Hero x : p.heroes) {
				if (!order.contains(x)) {
					order.add(x);
				}
			}
			p.heroes = order;
			for (int i = 0; i < order.size(); i++) {
				order.get(i).position = i + 1;
			}
			StandInServer.ok(out);
			return true;
		case 22: // hero_addPoints(power, manage, intelli)
			req.i();
			h = hero(p, req.i());
			int power = req.i(), manage = req.i(), intelli = req.i();
			if (h == null || h.status != 0 || power < 0 || manage < 0 || intelli < 0 || power + manage + intelli > h.remainPoint) {
				return StandInServer.error(out, h != null && h.status != 0 ? "将领忙" : "点数不足");
			}
			h.powerAdd += power;
			h.manageAdd += manage;
			h.intelliAdd += intelli;
			h.remainPoint -= power + manage + intelli;
			heroUpdate(server, p, h, 2);
			StandInServer.ok(out);
			return true;
		case 39: // hero_resetPoints: a xisuidan or its gold
			req.i();
			h = hero(p, req.i());
			if (h == null || h.status != 0 || !takeItem(server, p, "xisuidan", 20)) {
				return StandInServer.error(out, h != null && h.status != 0 ? "将领忙" : "黄金不足");
			}
			h.remainPoint += h.powerAdd + h.manageAdd + h.intelliAdd;
			h.powerAdd = h.manageAdd = h.intelliAdd = 0;
			heroUpdate(server, p, h, 2);
			StandInServer.ok(out);
			return true;
		case 33: // hero_kick: idle or held by an enemy
			req.i();
			h = hero(p, req.i());
			if (h == null || (h.status != 0 && h.status != 1)) {
				return StandInServer.error(out, "将领忙");
			}
			if (h.currTroop > 0) {
				troop(p, h.troopId)[1] += h.currTroop;
				troopsUpdate(server, p);
			}
			p.heroes.remove(h);
			heroUpdate(server, p, h, 3);
			StandInServer.ok(out);
			return true;
		case 38: // hero_rescue: a fixed outcome, rescued
			req.i();
			h = hero(p, req.i());
			boolean useGold = req.z();
			if (h == null || h.status != 1) {
				return StandInServer.error(out, "将领不需营救");
			}
			int copper = com.common.logic.HeroLogic.rescueNeedCopper(bean(h));
			int gold = com.common.logic.HeroLogic.rescueNeedGold(bean(h), p.level);
			if (!pay(out, p, useGold, copper, gold)) {
				return true;
			}
			h.status = 0;
			Items.resources(server, p);
			heroUpdate(server, p, h, 2);
			StandInServer.ok(out);
			out.writeBoolean(true);
			return true;
		case 41: // hero_setTroop
		case 37: // hero_relieveTroop
		case 24: // hero_addTroop
			req.i();
			h = hero(p, req.i());
			int type = req.code == 41 ? req.i() : h == null ? 0 : h.troopId;
			int n = req.code == 41 ? req.i() : req.code == 37 ? 0 : h == null ? 0 : com.common.logic.HeroLogic.getMaxTroop(bean(h));
			if (h == null || h.status != 0) {
				return StandInServer.error(out, "将领忙");
			}
			if (h.currTroop > 0) {
				troop(p, h.troopId)[1] += h.currTroop;
			}
			int[] t = troop(p, type);
			if (n > t[1] || n > com.common.logic.HeroLogic.getMaxTroop(bean(h))) {
				(h.currTroop > 0 ? troop(p, h.troopId) : t)[1] -= h.currTroop;
				return StandInServer.error(out, "兵力不足");
			}
			t[1] -= n;
			h.troopId = n > 0 ? type : 0;
			h.currTroop = n;
			troopsUpdate(server, p);
			heroUpdate(server, p, h, 2);
			StandInServer.ok(out);
			return true;
		case 21: // hero_addLoyalty
			req.i();
			h = hero(p, req.i());
			int num = req.i();
			useGold = req.z();
			if (h == null || num <= 0 || h.loyalty + num > 100) {
				return StandInServer.error(out, "忠诚已满");
			}
			copper = com.common.logic.HeroLogic.addLoyaltyNeedCopper(bean(h), num);
			gold = com.common.logic.HeroLogic.addLoyaltyNeedGold(bean(h), p.level, num);
			if (!pay(out, p, useGold, copper, gold)) {
				return true;
			}
			h.loyalty += num;
			Items.resources(server, p);
			heroUpdate(server, p, h, 2);
			StandInServer.ok(out);
			return true;
		case 23: // hero_addStrength: an item of the stamina list restores it
			req.i();
			h = hero(p, req.i());
			item = req.s();
			rule = server.world.itemRules.get(item);
			if (h == null || rule == null || !takeItem(server, p, item, rule[0])) {
				return StandInServer.error(out, "黄金不足");
			}
			h.strength = h.strengthMax;
			heroUpdate(server, p, h, 2);
			StandInServer.ok(out);
			return true;
		case 25: // hero_alterName
			req.i();
			h = hero(p, req.i());
			String name = req.s();
			if (h == null || h.status != 0 || name == null || name.length() == 0 || name.length() > 4) {
				return StandInServer.error(out, h != null && h.status != 0 ? "只有在空闲时才能改名" : "名字不合要求");
			}
			h.name = name;
			heroUpdate(server, p, h, 2);
			StandInServer.ok(out);
			return true;
		case 340: // hero_addHeroToStorage
		case 341: // hero_takeHeroFromStorage
			req.i();
			List<Hero> picked = new ArrayList<Hero>();
			for (String s : req.s().split(",")) {
				h = s.length() > 0 ? hero(p, Integer.parseInt(s)) : null;
				if (h != null && h.status == (req.code == 340 ? 0 : 10)) {
					picked.add(h);
				}
			}
			int stored = 0;
			for (Hero x : p.heroes) {
				stored += x.status == 10 ? 1 : 0;
			}
			if (picked.isEmpty() || (req.code == 340 ? stored + picked.size() > STORAGE
					: count(p) + picked.size() > Math.min(20, (p.level + 4) / 5))) {
				return StandInServer.error(out, req.code == 340 ? "仓库已满" : "将领数量已满");
			}
			for (Hero x : picked) {
				x.status = req.code == 340 ? 10 : 0;
				heroUpdate(server, p, x, 2);
			}
			StandInServer.ok(out);
			return true;
		case 34: // hero_persuadeHero: a fixed outcome, he joins
			req.i();
			h = hero(p, req.i());
			useGold = req.z();
			if (h == null || h.status != 5) {
				return StandInServer.error(out, "没有这个俘虏");
			}
			copper = com.common.logic.HeroLogic.persuadeNeedCopper(bean(h));
			gold = com.common.logic.HeroLogic.persuadeNeedGold(bean(h), p.level);
			if (!pay(out, p, useGold, copper, gold)) {
				return true;
			}
			h.status = 0;
			Items.resources(server, p);
			heroUpdate(server, p, h, 2);
			StandInServer.ok(out);
			out.writeBoolean(false); // flee
			out.writeBoolean(true); // result
			return true;
		case 36: // hero_release
			req.i();
			h = hero(p, req.i());
			if (h == null || h.status != 5) {
				return StandInServer.error(out, "没有这个俘虏");
			}
			p.heroes.remove(h);
			heroUpdate(server, p, h, 3);
			StandInServer.ok(out);
			return true;
		case 334: // hero_heroWine: the wine rule's items and copper
			req.i();
			h = hero(p, req.i());
			req.s();
			Object[] wine = null;
			for (Object[] w : WINES) {
				wine = h != null && (Integer) w[0] == h.quality && (Integer) w[1] == h.wineCount + 1 ? w : wine;
			}
			Integer held = wine == null ? null : p.items.get(wine[3]);
			if (h == null || h.status != 0 || wine == null || h.wineCount >= WINE_TIMES || held == null
					|| held < (Integer) wine[4] || p.copper < (Integer) wine[2]) {
				return StandInServer.error(out, h != null && h.status != 0 ? "将领忙" : "道具或铜钱不足");
			}
			Items.give(server, p, (String) wine[3], -(Integer) wine[4]);
			p.copper -= (Integer) wine[2];
			Items.resources(server, p);
			h.wineCount++;
			heroUpdate(server, p, h, 2);
			StandInServer.ok(out);
			return true;
		case 307: // hero_heroRebirth: the rule's item and copper, back to level 1
			req.i();
			h = hero(p, req.i());
			req.s();
			Object[] rule2 = null;
			for (Object[] r : REBIRTHS) {
				rule2 = h != null && (Integer) r[0] == h.quality && (Integer) r[1] == h.rebirthCount + 1 ? r : rule2;
			}
			held = rule2 == null ? null : p.items.get(rule2[3]);
			if (h == null || h.status != 0 || !h.fullLv || rule2 == null || held == null || held < (Integer) rule2[4]
					|| p.copper < (Integer) rule2[2]) {
				return StandInServer.error(out, h != null && h.status != 0 ? "将领忙" : "道具或铜钱不足");
			}
			Items.give(server, p, (String) rule2[3], -(Integer) rule2[4]);
			p.copper -= (Integer) rule2[2];
			Items.resources(server, p);
			h.rebirthCount++;
			h.level = 1;
			h.fullLv = false;
			heroUpdate(server, p, h, 2);
			StandInServer.ok(out);
			return true;
		case 214: // skill_onHero: a bingshu or 10 gold; replaces his skill
		case 213: // skill_downHero
			if (req.code == 214) {
				req.i();
			}
			h = hero(p, req.i());
			int skill = req.code == 214 ? req.i() : 0;
			if (h == null || h.status != 0 || (req.code == 214 && !takeItem(server, p, "bingshu", 10))) {
				return StandInServer.error(out, h != null && h.status != 0 ? "将领忙" : "黄金不足");
			}
			int old = h.skillId;
			h.skillId = skill;
			skillUpdate(server, p, old);
			skillUpdate(server, p, skill);
			StandInServer.ok(out);
			return true;
		case 89: // troop_dismissTroops
			req.i();
			int[] idle = troop(p, req.i());
			n = req.i();
			if (n <= 0 || n > idle[1]) {
				return StandInServer.error(out, "兵力不足");
			}
			idle[1] -= n;
			troopsUpdate(server, p);
			StandInServer.ok(out);
			return true;
		default:
			return false;
		}
	}
}
