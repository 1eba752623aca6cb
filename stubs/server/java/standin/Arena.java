// Stand-in game server: the answers for the arena.
package standin;

import com.common.logic.ProduceLogic;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Arena {
	/** Gold a bought challenge costs (login addAthleTimesGold); seconds of the cooldown after a challenge. */
	static final int ADD_TIMES_GOLD = 10, CD_SECONDS = 60;
	/** How many players above his own rank a player may challenge. */
	static final int OFFERED = 3;
	static final String[] LEGIONS = {"虎豹骑", "青州兵", "陷阵营", "白马义从", "无当飞军"};

	/** Ranks: npc1..npc5 hold 1..5 (defence heroes 1 and 2, weaker further down), 张三 6 with hero 1; two past reports. */
	static void setUp(World w) {
		for (int i = 1; i <= 5; i++) {
			World.Player o = w.players.get("npc" + i);
			o.arenaRank = i;
			o.arenaWins = 12 - 2 * i;
			o.arenaLegion = LEGIONS[i - 1];
			o.arenaHeroes = new int[] {1, 2};
			o.heroes.get(0).level = 14 - 2 * i;
			o.heroes.get(1).level = 11 - 2 * i;
		}
		World.Player p = w.players.get("ucplayer");
		p.arenaRank = 6;
		p.arenaHeroes = new int[] {1};
		p.arenaUsed = 4;
		List<Heroes.Hero> team = team(p, p.arenaHeroes), dw = new ArrayList<Heroes.Hero>(), xc = new ArrayList<Heroes.Hero>();
		dw.add(new Heroes.Hero(0, "典韦", 3, 20, 3, 1, 1, 300));
		xc.add(new Heroes.Hero(0, "许褚", 3, 3, 3, 1, 3, 60));
		int n = MainScreen.troops(team); // 典韦 (300) beat his attack, 许褚 (60) lost to his defence
		report(p, true, false, 6, 6, "典韦", MainScreen.side(new ArrayList<Object[]>(), MainScreen.fighter(w, p), team, false, n, 300),
				MainScreen.side(new ArrayList<Object[]>(), "0_典韦", dw, true, 300, n));
		report(p, false, false, 6, 6, "许褚", MainScreen.side(new ArrayList<Object[]>(), "0_许褚", xc, false, 60, n),
				MainScreen.side(new ArrayList<Object[]>(), MainScreen.fighter(w, p), team, true, n, 60));
	}

	/** Adds a report row: asAttack, win, preRank, afterRank, target, key, text (MainScreen.reports holds it once listed); a, d the units. */
	static void report(World.Player p, boolean attack, boolean win, int pre, int after, String target, List<Object[]> a, List<Object[]> d) {
		String key = "arena-" + p.id + "-" + (p.arenaReports.size() + 1);
		String text = (attack ? p.name + "挑战" + target : target + "挑战" + p.name) + (win ? "，获胜" : "，失败");
		p.arenaReports.add(0, new Object[] {attack, win, pre, after, target, key, MainScreen.report(p.id, attack, win, text, 0, 0, 0, 0, "", a, d)});
	}

	static World.Player byRank(World w, int rank) {
		for (World.Player o : w.players.values()) {
			if (o.arenaRank == rank) {
				return o;
			}
		}
		return null;
	}

	/** The players ranked just above p, nearest first. */
	static List<World.Player> opponents(World w, World.Player p) {
		List<World.Player> l = new ArrayList<World.Player>();
		for (int r = p.arenaRank - 1; r >= 1 && l.size() < OFFERED; r--) {
			World.Player o = byRank(w, r);
			if (o != null) {
				l.add(o);
			}
		}
		return l;
	}

	static List<Heroes.Hero> team(World.Player p, int[] ids) {
		List<Heroes.Hero> l = new ArrayList<Heroes.Hero>();
		for (int id : ids) {
			l.add(Heroes.hero(p, id));
		}
		return l;
	}

	static int teamLevel(World.Player p, int[] ids) {
		int n = 0;
		for (int id : ids) {
			n += Heroes.hero(p, id).level;
		}
		return n;
	}

	/** Hero ids of "id,id", or null when one is not p's free hero. */
	static int[] heroIds(World.Player p, String s) {
		String[] parts = s == null || s.isEmpty() ? new String[0] : s.split(",");
		int[] ids = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			Heroes.Hero h = Heroes.hero(p, Integer.parseInt(parts[i].trim()));
			if (h == null || h.status != 0) {
				return null;
			}
			ids[i] = h.id;
		}
		return ids.length == 0 ? null : ids;
	}

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		World.Player p;
		switch (req.code) {
		case 250: // athletics_pageInfo
			synchronized (w) {
				StandInServer.ok(out);
				page(out, w, w.players.get(session.account), null);
			}
			return true;
		case 252: // athletics_viewopponent
			int id = req.i();
			synchronized (w) {
				World.Player o = byId(w, id);
				if (o == null || o.arenaRank == 0) {
					return StandInServer.error(out, "没有这个玩家");
				}
				StandInServer.ok(out);
				World.arr(out, o.arenaHeroes.length);
				for (int hid : o.arenaHeroes) {
					Heroes.Hero h = Heroes.hero(o, hid);
					out.writeBoolean(true);
					Battles.simpleHero(out, h);
				}
			}
			return true;
		case 248: // athletics_chooseBattleHeros
			String heroes = req.s();
			synchronized (w) {
				p = w.players.get(session.account);
				int[] ids = heroIds(p, heroes);
				if (ids == null) {
					return StandInServer.error(out, "只能派出自己空闲的将领");
				}
				p.arenaHeroes = ids;
				StandInServer.ok(out);
				page(out, w, p, null);
			}
			return true;
		case 247: // athletics_attack
			id = req.i();
			heroes = req.s();
			synchronized (w) {
				p = w.players.get(session.account);
				World.Player o = byId(w, id);
				int[] ids = heroIds(p, heroes);
				String error = p.arenaCd > System.currentTimeMillis() ? "挑战冷却中" : p.arenaUsed >= p.arenaMax ? "今天的挑战次数已用完"
						: o == null || !opponents(w, p).contains(o) ? "只能挑战排名在你之前的玩家" : ids == null ? "只能派出自己空闲的将领" : null;
				if (error != null) {
					return StandInServer.error(out, error);
				}
				boolean win = teamLevel(p, ids) > teamLevel(o, o.arenaHeroes);
				int mine = p.arenaRank, theirs = o.arenaRank;
				if (win) {
					p.arenaRank = theirs;
					o.arenaRank = mine;
					p.arenaWins++;
				}
				p.arenaUsed++;
				p.arenaCd = System.currentTimeMillis() + CD_SECONDS * 1000L;
				List<Heroes.Hero> ours = team(p, ids), others = team(o, o.arenaHeroes);
				int n = MainScreen.troops(ours), m = MainScreen.troops(others);
				List<Object[]> a = MainScreen.side(new ArrayList<Object[]>(), MainScreen.fighter(w, p), ours, win, n, m);
				List<Object[]> d = MainScreen.side(new ArrayList<Object[]>(), MainScreen.fighter(w, o), others, !win, m, n);
				report(o, false, win, theirs, o.arenaRank, p.name, a, d);
				report(p, true, win, mine, p.arenaRank, o.name, a, d);
				StandInServer.ok(out);
				page(out, w, p, (String) p.arenaReports.get(0)[6]);
			}
			return true;
		case 306: // athletics_addMaxTimes
			int num = req.i();
			synchronized (w) {
				p = w.players.get(session.account);
				if (num <= 0 || num * ADD_TIMES_GOLD > p.gold) {
					return StandInServer.error(out, "黄金不足");
				}
				p.gold -= num * ADD_TIMES_GOLD;
				p.arenaMax += num;
				Items.resources(server, p);
				StandInServer.ok(out);
				page(out, w, p, null);
			}
			return true;
		case 253: // athletics_speedCd
			synchronized (w) {
				p = w.players.get(session.account);
				long left = p.arenaCd - System.currentTimeMillis();
				int gold = ProduceLogic.getSpeedAthleticGoldCost(Math.max(0, (left + 999) / 1000));
				if (gold > p.gold) {
					return StandInServer.error(out, "黄金不足");
				}
				p.gold -= gold;
				p.arenaCd = 0;
				Items.resources(server, p);
				StandInServer.ok(out);
				page(out, w, p, null);
			}
			return true;
		case 251: // athletics_rankInfo
			synchronized (w) {
				StandInServer.ok(out);
				List<World.Player> l = new ArrayList<World.Player>();
				for (int r = 1; r <= 10 && byRank(w, r) != null; r++) {
					l.add(byRank(w, r));
				}
				World.arr(out, l.size());
				for (World.Player o : l) {
					out.writeBoolean(true);
					player(out, w, o);
				}
			}
			return true;
		case 249: // athletics_histroryReport
			synchronized (w) {
				p = w.players.get(session.account);
				StandInServer.ok(out);
				World.arr(out, p.arenaReports.size());
				for (Object[] r : p.arenaReports) {
					MainScreen.reports.put((String) r[5], (String) r[6]); // '查看' asks battle_getReportContent
					out.writeBoolean(true);
					out.writeInt((Integer) r[3]);
					out.writeInt((Integer) r[2]);
					World.str(out, (String) r[5]);
					World.str(out, (String) r[4]);
					out.writeBoolean((Boolean) r[0]);
					out.writeBoolean((Boolean) r[1]);
				}
			}
			return true;
		default:
			return false;
		}
	}

	static World.Player byId(World w, int id) {
		for (World.Player o : w.players.values()) {
			if (o.id == id) {
				return o;
			}
		}
		return null;
	}

	/** AthleticPlayer. */
	static void player(DataOutputStream out, World w, World.Player o) throws IOException {
		out.writeInt(o.icon);
		World.str(out, o.arenaLegion);
		out.writeInt(o.level);
		out.writeInt(o.nation);
		World.str(out, (String) w.nations[o.nation - 1][1]);
		out.writeInt(o.id);
		World.str(out, o.name);
		out.writeInt(o.arenaRank);
		out.writeInt(o.arenaWins);
	}

	/** AthleticsPageResponse fields after the header; report = the fight just made (or null). */
	static void page(DataOutputStream out, World w, World.Player p, String report) throws IOException {
		World.str(out, "铜钱_" + (11 - Math.min(p.arenaRank, 10)) * 1000 + "、白银_" + (11 - Math.min(p.arenaRank, 10)) * 10);
		long day = 24 * 3600 * 1000L;
		out.writeLong((System.currentTimeMillis() / day + 1) * day);
		out.writeLong(p.arenaCd);
		out.writeInt(p.arenaRank);
		out.writeInt(p.arenaUsed);
		World.Player first = byRank(w, 1);
		out.writeBoolean(first != null);
		if (first != null) {
			player(out, w, first);
		}
		out.writeInt(p.arenaMax);
		World.arr(out, p.arenaHeroes.length);
		for (int id : p.arenaHeroes) {
			out.writeInt(id);
		}
		World.arr(out, report == null ? -1 : 1);
		if (report != null) {
			World.str(out, report);
		}
		List<World.Player> l = opponents(w, p);
		World.arr(out, l.size());
		for (World.Player o : l) {
			out.writeBoolean(true);
			player(out, w, o);
		}
	}
}
