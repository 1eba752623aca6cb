// Stand-in game server: the answers for practise, tower and sweep.
package standin;


import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

class Practise {
	/** Training chapters 1..3: name, mission (the defenders' army), its two heroes; troops 25 × id each. */
	static final String[][] CHAPTERS = {{"黄巾之乱", "颍川黄巾", "张宝", "张梁"}, {"讨伐董卓", "汜水关守军", "华雄", "胡轸"},
			{"群雄逐鹿", "虎牢关守军", "吕布", "高顺"}};
	/** A report of a player who beat chapter 1 (PlayerReportBean: level, name, key of MainScreen.reports). */
	static final String EXER_REPORT = "exer-1-1";

	/** Tower floors 1..10: the defenders' army; troops 30 × floor; free resets refill to 1, revives to 3. */
	static final String[] FLOORS = {"黄巾力士", "西凉铁骑", "并州狼骑", "白马义从", "先登死士", "陷阵营", "虎豹骑", "丹阳兵", "无当飞军", "藤甲兵"};
	static final int RELIFE = 3, RESET_GOLDS = 20, AUTO_GOLDS = 10;

	static {
		MainScreen.reports.put(EXER_REPORT, report(20001, "曹仁", "魏", Heroes.start().subList(0, 2), true, 500, 0, CHAPTERS[0][2], CHAPTERS[0][3], 5, 25));
		for (int f = 1; f <= FLOORS.length; f++) {
			MainScreen.reports.put("tower-" + f, report(20001, "曹仁", "魏", Heroes.start().subList(0, 2), true, 100 * f, 100 * f, FLOORS[f - 1] + "统领",
					FLOORS[f - 1] + "副将", 5 * f, 15 * f));
		}
	}

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 217: // exer_viewNpc
			int id = req.i();
			synchronized (w) {
				if (id < 1 || id > CHAPTERS.length) {
					return StandInServer.error(out, "关卡不存在");
				}
				StandInServer.ok(out);
				defenders(out, CHAPTERS[id - 1][2], CHAPTERS[id - 1][3], 5 * id, 25 * id);
				World.arr(out, id == 1 ? 1 : 0); // reports
				if (id == 1) {
					out.writeBoolean(true);
					out.writeInt(52);
					World.str(out, "曹仁");
					World.str(out, EXER_REPORT);
				}
			}
			return true;
		case 190: // exer_attack
			req.i();
			String heroes = req.s();
			id = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				if (p.exerRemain <= 0) {
					return StandInServer.error(out, "今日练兵次数已用完");
				}
				if (id < 1 || id > p.maxExerId || id > CHAPTERS.length) {
					return StandInServer.error(out, "关卡未开启");
				}
				boolean won = troops(p, heroes) >= 50 * id;
				p.exerRemain--;
				if (won) {
					p.maxExerId = Math.max(p.maxExerId, Math.min(id + 1, CHAPTERS.length));
				}
				server.push(p.account, 192, o -> {
					o.writeBoolean(true);
					playerExer(o, p);
				});
				battle(out, report(p.id, p.name, (String) w.nations[p.nation - 1][1], Battles.heroes(p, heroes), won, 0, 0, CHAPTERS[id - 1][2],
						CHAPTERS[id - 1][3], 5 * id, 25 * id), won);
			}
			return true;
		case 240: // sweep_viewNpc
			int index = req.i();
			synchronized (w) {
				int[] s = sweep(w.players.get(session.account), index);
				if (s == null) {
					return StandInServer.error(out, "目标已离开");
				}
				StandInServer.ok(out);
				defenders(out, "头目", "喽啰", s[1], 5 * s[1]);
				World.arr(out, 0);
			}
			return true;
		case 207: // sweep_attack
			req.i();
			heroes = req.s();
			index = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				int[] s = sweep(p, index);
				if (p.sweepRemains <= 0) {
					return StandInServer.error(out, "今日扫荡次数已用完");
				}
				if (s == null) {
					return StandInServer.error(out, "目标已离开");
				}
				boolean won = troops(p, heroes) >= 10 * s[1];
				p.sweepRemains--;
				int copper = won ? 100 * s[1] : 0, food = won ? 150 * s[1] : 0;
				p.copper += copper;
				p.food += food;
				p.sweeps.set(p.sweeps.indexOf(s), target(p));
				Items.resources(server, p);
				pushSweeps(server, p);
				battle(out, report(p.id, p.name, (String) w.nations[p.nation - 1][1], Battles.heroes(p, heroes), won, copper, food, "头目", "喽啰",
						s[1], 5 * s[1]), won);
			}
			return true;
		case 208: // sweep_refresh
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				for (int i = 0; i < p.sweeps.size(); i++) {
					p.sweeps.set(i, target(p));
				}
				StandInServer.ok(out);
				pushSweeps(server, p);
			}
			return true;
		case 272: // tower_pageInfo
			synchronized (w) {
				StandInServer.ok(out);
				page(out, w.players.get(session.account), 0, false, null);
			}
			return true;
		case 278: // tower_viewNpc
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				int f = Math.min(p.towerCurr, FLOORS.length);
				if (p.relife <= 0) {
					return StandInServer.error(out, "复活次数已用完");
				}
				StandInServer.ok(out);
				defenders(out, FLOORS[f - 1] + "统领", FLOORS[f - 1] + "副将", 5 * f, 15 * f);
				World.arr(out, f <= p.towerMax ? 1 : 0);
				if (f <= p.towerMax) {
					out.writeBoolean(true);
					out.writeInt(52);
					World.str(out, "曹仁");
					World.str(out, "tower-" + f);
				}
			}
			return true;
		case 270: // tower_attack
		case 271: // tower_autoAttack
			req.i();
			heroes = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				if (p.relife <= 0) {
					return StandInServer.error(out, "复活次数已用完");
				}
				if (p.towerCurr > FLOORS.length) {
					return StandInServer.error(out, "已通关全部楼层");
				}
				int f = p.towerCurr;
				boolean won = troops(p, heroes) >= 30 * f;
				if (won) {
					p.towerExp += 50 * f;
					p.towerCopper += 100 * f;
					p.towerFood += 100 * f;
					if (f % 3 == 0) {
						p.towerItems.add(new Object[] {f, "qianghuashi", 1});
					}
					p.towerMax = Math.max(p.towerMax, f);
					p.towerCurr++;
				} else {
					p.relife--;
				}
				StandInServer.ok(out);
				page(out, p, f, won, report(p.id, p.name, (String) w.nations[p.nation - 1][1], Battles.heroes(p, heroes), won, won ? 100 * f : 0,
						won ? 100 * f : 0, FLOORS[f - 1] + "统领", FLOORS[f - 1] + "副将", 5 * f, 15 * f), req.code == 271);
			}
			return true;
		case 275: // tower_starAuto
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				if (p.relife <= 0) {
					return StandInServer.error(out, "复活次数已用完");
				}
				if (p.gold < AUTO_GOLDS) {
					return StandInServer.error(out, "黄金不足");
				}
				p.gold -= AUTO_GOLDS;
				Items.resources(server, p);
				StandInServer.ok(out);
			}
			return true;
		case 274: // tower_reset
		case 279: // tower_addReset
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				if (req.code == 274 && p.towerReset <= 0) {
					return StandInServer.error(out, "重置次数已用完");
				}
				if (req.code == 279 && p.gold < RESET_GOLDS) {
					return StandInServer.error(out, "黄金不足");
				}
				if (req.code == 274) {
					p.towerReset--;
				} else {
					p.gold -= RESET_GOLDS;
					Items.resources(server, p);
				}
				p.towerCurr = 1;
				p.relife = RELIFE;
				p.skipIds.clear();
				StandInServer.ok(out);
				page(out, p, 0, false, null);
			}
			return true;
		case 277: // tower_skip
			int n = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				if (n <= 0 || p.towerCurr + n > p.towerMax) {
					return StandInServer.error(out, "不能跳过未通过的楼层");
				}
				for (int i = 0; i < n; i++) {
					p.skipIds.add(p.towerCurr++);
				}
				StandInServer.ok(out);
				page(out, p, 0, false, null);
			}
			return true;
		case 273: // tower_rank: the players with a record by their best floor (PlayerRank: name, rank, score)
			synchronized (w) {
				List<World.Player> l = new java.util.ArrayList<World.Player>();
				for (World.Player o : w.players.values()) {
					if (o.towerMax > 0) {
						l.add(o);
					}
				}
				l.sort((a, b) -> b.towerMax - a.towerMax);
				StandInServer.ok(out);
				World.arr(out, l.size());
				for (int r = 0; r < l.size(); r++) {
					out.writeBoolean(true);
					World.str(out, l.get(r).name);
					out.writeInt(r + 1);
					out.writeInt(l.get(r).towerMax);
				}
			}
			return true;
		case 276: // tower_items (TowerItem: count, equipId, fromNpc, itemId, towerNpcId)
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				StandInServer.ok(out);
				World.arr(out, p.towerItems.size());
				for (Object[] it : p.towerItems) {
					out.writeBoolean(true);
					out.writeInt((Integer) it[2]);
					World.str(out, null);
					out.writeBoolean(true);
					npc(out, (Integer) it[0]);
					World.str(out, (String) it[1]);
					out.writeInt((Integer) it[0]);
				}
			}
			return true;
		case 219: // troop_cureAllInjureTroops: the cure fund pays first when curing for copper (as 87)
			int fief = req.i();
			boolean gold = req.z();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				int copper = 0, golds = 0;
				for (int[] t : p.injured) {
					int unit = Barracks.troopRule(w, t[0])[4];
					copper += com.common.logic.HeroLogic.cureInjureTroopNeedCopper(t[1], unit);
					golds += com.common.logic.HeroLogic.cureInjureTroopNeedGold(t[1], unit, p.level);
				}
				if (fief != p.fiefId || p.injured.length == 0) {
					return StandInServer.error(out, "封地没有伤兵");
				}
				if (gold ? p.gold < golds : p.copper + p.cureFund < copper) {
					return StandInServer.error(out, gold ? "黄金不足" : "铜钱不足");
				}
				if (gold) {
					p.gold -= golds;
				} else {
					int fund = Math.min(p.cureFund, copper);
					p.cureFund -= fund;
					p.copper -= copper - fund;
				}
				for (int[] t : p.injured) {
					Heroes.troop(p, t[0])[1] += t[1];
				}
				p.injured = new int[0][];
				Heroes.troopsUpdate(server, p);
				Items.resources(server, p);
				HeroTraining.fund(server, p);
				server.push(p.account, 99, o -> {
					o.writeInt(p.fiefId);
					injured(o, p, p.fiefId);
				});
				StandInServer.ok(out);
			}
			return true;
		default:
			return false;
		}
	}

	/** TowerNpc: appear, desc, drop, id, missionName, name. */
	static void npc(DataOutputStream o, int f) throws IOException {
		o.writeInt(1);
		World.str(o, FLOORS[f - 1] + "镇守此层。");
		o.writeBoolean(true);
		drop(o, 50 * f, 100 * f, 100 * f, f % 3 == 0 ? "qianghuashi" : null);
		o.writeInt(f);
		World.str(o, "第" + f + "层");
		World.str(o, FLOORS[f - 1]);
	}

	static void page(DataOutputStream o, World.Player p, int pre, boolean preWin, String report) throws IOException {
		page(o, p, pre, preWin, report, false);
	}

	/**
	 * TowerPageResponse after the header: autoGolds, copper, cureInjureCopper, currId, exp, food, historyMax, item,
	 * preNpc, relife, reset, resetGolds, addReset, canAuto, everAddTroop, finish, preWin, prebattle, battleReport,
	 * skipIds, towerNpcs (floors 1..currId). pre: the floor just fought (0 none); auto: it was an auto fight.
	 */
	static void page(DataOutputStream o, World.Player p, int pre, boolean preWin, String report, boolean auto) throws IOException {
		boolean finish = p.towerCurr > FLOORS.length;
		int items = 0;
		for (Object[] it : p.towerItems) {
			items += (Integer) it[2];
		}
		int[] head = {AUTO_GOLDS, p.towerCopper, 0, Math.min(p.towerCurr, FLOORS.length), p.towerExp, p.towerFood, p.towerMax, items};
		for (int v : head) {
			o.writeInt(v);
		}
		o.writeBoolean(pre > 0);
		if (pre > 0) {
			npc(o, pre);
		}
		o.writeInt(p.relife);
		o.writeInt(p.towerReset);
		o.writeInt(RESET_GOLDS);
		o.writeBoolean(true); // addReset
		o.writeBoolean(true); // canAuto
		o.writeBoolean(false); // everAddTroop
		o.writeBoolean(finish);
		o.writeBoolean(preWin);
		o.writeBoolean(auto);
		World.arr(o, report == null ? -1 : 1);
		if (report != null) {
			o.writeBoolean(true);
			o.writeUTF(report);
		}
		World.arr(o, p.skipIds.size());
		for (int id : p.skipIds) {
			o.writeInt(id);
		}
		int floors = Math.min(p.towerCurr, FLOORS.length);
		World.arr(o, floors);
		for (int f = 1; f <= floors; f++) {
			o.writeBoolean(true);
			npc(o, f);
		}
	}

	/** The fief's injured troops (PlayerTroop: count, troopId); only fief 1001 has any. */
	static void injured(DataOutputStream o, World.Player p, int fiefId) throws IOException {
		World.arr(o, fiefId == p.fiefId ? p.injured.length : 0);
		for (int i = 0; fiefId == p.fiefId && i < p.injured.length; i++) {
			o.writeBoolean(true);
			o.writeInt(p.injured[i][1]);
			o.writeInt(p.injured[i][0]);
		}
	}


	/** The picked heroes' troops: the side with at least the defenders' troops wins. */
	static int troops(World.Player p, String heroIds) {
		int n = 0;
		for (Heroes.Hero h : Battles.heroes(p, heroIds)) {
			n += h.currTroop;
		}
		return n;
	}

	/** ViewExerResponse's heroes: two defenders (SimpleHeroBean: iconId, jobTroop, level, name, troopCount, troopId). */
	static void defenders(DataOutputStream out, String a, String b, int level, int troops) throws IOException {
		World.arr(out, 2);
		for (String name : new String[] {a, b}) {
			out.writeBoolean(true);
			out.writeInt(1);
			out.writeInt(troops);
			out.writeInt(level);
			World.str(out, name);
			out.writeInt(troops);
			out.writeInt(1);
		}
	}

	/** A practise fight's report (MainScreen.report): the viewer's heroes attack two defenders (names, level, troops each). */
	static String report(int viewer, String name, String nation, List<Heroes.Hero> heroes, boolean won, int copper, int food, String a, String b,
			int level, int troops) {
		List<Heroes.Hero> npcs = new java.util.ArrayList<Heroes.Hero>();
		for (String n : new String[] {a, b}) {
			npcs.add(new Heroes.Hero(0, n, 1, level, 1, 1, 1, troops));
		}
		int own = MainScreen.troops(heroes);
		return MainScreen.report(viewer, true, won, name + (won ? "获胜" : "战败"), copper, food, 50, 0, "", MainScreen.side(new java.util.ArrayList<Object[]>(),
				"1_" + viewer + "_" + name + "_" + nation, heroes, won, own, 2 * troops), MainScreen.side(new java.util.ArrayList<Object[]>(), "0_" + a,
				npcs, !won, 2 * troops, own));
	}

	/** BattleReportResponse after the header: result, showPlayback, contents. */
	static void battle(DataOutputStream out, String text, boolean won) throws IOException {
		StandInServer.ok(out);
		out.writeInt(won ? 1 : 0);
		out.writeBoolean(true);
		World.arr(out, 1);
		out.writeBoolean(true);
		out.writeUTF(text);
	}

	/** ExerDataBean: dayTimes, mainDesc, exers (ExerBean: appear, desc, drop, exerId, missionName, name). */
	static void exerData(DataOutputStream o) throws IOException {
		o.writeInt(10);
		World.str(o, "击败各章守军，武将获得经验。");
		World.arr(o, CHAPTERS.length);
		for (int i = 1; i <= CHAPTERS.length; i++) {
			o.writeBoolean(true);
			o.writeInt(1);
			World.str(o, CHAPTERS[i - 1][1]);
			o.writeBoolean(true);
			drop(o, 100 * i, 500 * i, 0, i == 1 ? "qianghuashi" : null);
			o.writeInt(i);
			World.str(o, CHAPTERS[i - 1][1]);
			World.str(o, CHAPTERS[i - 1][0]);
		}
	}

	/** DropResult: battleType, copper, exp, food, prestige, equips, items (an item: 1 of itemId). */
	static void drop(DataOutputStream o, int exp, int copper, int food, String itemId) throws IOException {
		o.writeInt(0);
		o.writeInt(copper);
		o.writeInt(exp);
		o.writeInt(food);
		o.writeInt(0);
		World.arr(o, 0);
		World.arr(o, itemId == null ? 0 : 1);
		if (itemId != null) {
			o.writeBoolean(true);
			o.writeInt(1);
			World.str(o, itemId);
			o.writeInt(0);
		}
	}

	/** PlayerExerBean: maxExerId, recoveryTime, remain. */
	static void playerExer(DataOutputStream o, World.Player p) throws IOException {
		o.writeInt(p.maxExerId);
		o.writeLong(0);
		o.writeInt(p.exerRemain);
	}

	static int[] sweep(World.Player p, int index) {
		for (int[] s : p.sweeps) {
			if (s[0] == index) {
				return s;
			}
		}
		return null;
	}

	/** A new sweep target: the next index, a type 1..3 and a level by turns. */
	static int[] target(World.Player p) {
		int n = p.nextSweep++;
		return new int[] {n, 10 + 5 * (n % 3), 1 + n % 3};
	}

	/** SweepInfoBean: remains, sweeps (SweepBean: index, level, type). */
	static void sweepInfo(DataOutputStream o, World.Player p) throws IOException {
		o.writeInt(p.sweepRemains);
		List<int[]> l = p.sweeps;
		World.arr(o, l.size());
		for (int[] s : l) {
			o.writeBoolean(true);
			o.writeInt(s[0]);
			o.writeInt(s[1]);
			o.writeInt(s[2]);
		}
	}

	static void pushSweeps(StandInServer server, World.Player p) throws IOException {
		server.push(p.account, 206, o -> {
			o.writeBoolean(true);
			sweepInfo(o, p);
		});
	}
}
