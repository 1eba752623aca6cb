// Stand-in game server: the answers for the world map and expeditions.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Maps {
	/** What map_getMapData shows around its point: tiles in each direction. */
	static final int NEAR = 10;
	/** City names (cn/city.properties) of the world's cities. */
	static final Object[][] NAMES = {{101, "邺城"}, {234, "成都"}, {239, "建业"}, {2, "洛阳"}, {5, "陈留"}, {4, "宛城"}};

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 63: // map_getMapData(fiefId, x, y)
			req.i();
			int x = req.i(), y = req.i();
			synchronized (w) {
				StandInServer.ok(out);
				out.writeInt(x);
				out.writeInt(y);
				int b = 0;
				for (Battles.Station st : Battles.stations) {
					b += near(st.x, st.y, x, y) ? 1 : 0;
				}
				World.arr(out, b); // battlePoints
				for (Battles.Station st : Battles.stations) {
					if (near(st.x, st.y, x, y)) {
						out.writeBoolean(true);
						out.writeInt(st.x);
						out.writeInt(st.y);
					}
				}
				int n = 0;
				for (int[] c : w.cities) {
					n += near(c[2], c[3], x, y) ? 1 : 0;
				}
				World.arr(out, n);
				for (int[] c : w.cities) {
					if (near(c[2], c[3], x, y)) {
						out.writeBoolean(true);
						city(out, w, c);
					}
				}
				List<Battles.March> ms = new ArrayList<Battles.March>();
				for (Battles.March m : Battles.marches) {
					if (near(m.x, m.y, x, y) || near(m.targetX, m.targetY, x, y)) {
						ms.add(m);
					}
				}
				World.arr(out, ms.size()); // mapMarches
				for (Battles.March m : ms) {
					out.writeBoolean(true);
					out.writeLong(m.endTime);
					World.str(out, m.heroes.isEmpty() ? null : m.heroes.get(0).name);
					out.writeInt(m.id);
					World.str(out, w.players.get(m.account).name);
					out.writeLong(m.startTime);
					boolean back = m.type == 4;
					out.writeInt(back ? m.targetX : m.x);
					out.writeInt(back ? m.targetY : m.y);
					out.writeInt(back ? m.x : m.targetX);
					out.writeInt(back ? m.y : m.targetY);
					out.writeInt(m.type);
				}
				World.arr(out, 0); // sweeps
			}
			return true;
		case 256: // map_searchCity(name)
			String name = req.s();
			synchronized (w) {
				int[] c = cityNamed(w, name);
				StandInServer.ok(out);
				out.writeBoolean(c != null);
				if (c != null) {
					simpleCity(out, w, c);
				}
			}
			return true;
		case 132: // battle_viewMapPointDefends(x, y): a field's guards, by its type's level
			x = req.i();
			y = req.i();
			int t = fieldType(x, y);
			StandInServer.ok(out);
			World.arr(out, 2);
			for (Heroes.Hero h : Battles.guards(t)) {
				out.writeBoolean(true);
				Battles.simpleHero(out, h);
			}
			return true;
		case 185: // map_aroundFields(fiefId, type): the nearest fields of that type around the fief
			int fief = req.i();
			t = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				int[] home = Battles.cityOfFief(w, p, fief);
				List<int[]> fields = new ArrayList<int[]>();
				for (int d = 1; d <= NEAR && fields.size() < 10; d++) {
					for (int i = home[0] - d; i <= home[0] + d; i++) {
						for (int j = home[1] - d; j <= home[1] + d; j++) {
							if (Math.max(Math.abs(i - home[0]), Math.abs(j - home[1])) == d && fieldType(i, j) == t
									&& Battles.cityAt(w, i, j) == null && fields.size() < 10) {
								fields.add(new int[] {d, FIELD_LEVELS[t], t, i, j});
							}
						}
					}
				}
				StandInServer.ok(out);
				World.arr(out, fields.size());
				for (int[] f : fields) {
					out.writeBoolean(true);
					for (int v : f) {
						out.writeInt(v); // distance, level, type, x, y
					}
				}
			}
			return true;
		case 189: // map_enemyAroundCitys(fiefId): other nations' cities near the fief, nearest first
			fief = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				int[] home = Battles.cityOfFief(w, p, fief);
				List<int[]> cs = new ArrayList<int[]>();
				for (int[] c : w.cities) {
					if (c[1] != p.nation && near(c[2], c[3], home[0], home[1])) {
						cs.add(c);
					}
				}
				StandInServer.ok(out);
				out.writeInt(1);
				out.writeInt(1);
				World.arr(out, cs.size());
				for (int[] c : cs) {
					out.writeBoolean(true);
					simpleCity(out, w, c);
				}
			}
			return true;
		case 188: // map_enemyNations(fiefId): the other nations
			req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				StandInServer.ok(out);
				World.arr(out, w.nations.length - 1);
				for (Object[] n : w.nations) {
					if ((Integer) n[0] != p.nation) {
						out.writeBoolean(true);
						w.nation(out, n);
					}
				}
			}
			return true;
		case 186: // map_enemyCitys(fiefId, nationId, page): a nation's cities, CITY_PAGE a page
			req.i();
			int nation = req.i(), page = Math.max(1, req.i());
			synchronized (w) {
				List<int[]> cs = new ArrayList<int[]>();
				for (int[] c : w.cities) {
					if (c[1] == nation) {
						cs.add(c);
					}
				}
				int max = Math.max(1, (cs.size() + CITY_PAGE - 1) / CITY_PAGE);
				page = Math.min(page, max);
				List<int[]> on = cs.subList((page - 1) * CITY_PAGE, Math.min(cs.size(), page * CITY_PAGE));
				StandInServer.ok(out);
				out.writeInt(page);
				out.writeInt(max);
				World.arr(out, on.size());
				for (int[] c : on) {
					out.writeBoolean(true);
					simpleCity(out, w, c);
				}
			}
			return true;
		case 14: // city_getFiefsPages(cityId, page): the fiefs in a city (pages from 1; 0 is the first)
			int cityId = req.i();
			page = Math.max(1, req.i());
			synchronized (w) {
				List<World.Player> ps = new ArrayList<World.Player>();
				for (World.Player o : w.players.values()) {
					int[] c = fiefCity(w, o);
					if (c != null && c[0] == cityId) {
						ps.add(o);
					}
				}
				int max = Math.max(1, (ps.size() + PAGE - 1) / PAGE);
				page = Math.min(page, max);
				List<World.Player> on = ps.subList((page - 1) * PAGE, Math.min(ps.size(), page * PAGE));
				StandInServer.ok(out);
				out.writeInt(page);
				out.writeInt(max);
				World.arr(out, on.size());
				for (World.Player o : on) {
					out.writeBoolean(true);
					fiefInfo(out, w, o);
				}
			}
			return true;
		case 122: // battle_attackFief(targetFief, fiefId, heroIds): plunder another player's fief
			int target = req.i(), fiefId = req.i();
			String ids = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				World.Player o = null;
				for (World.Player q : w.players.values()) {
					o = q.fiefId == target ? q : o;
				}
				String error = o == null ? "封地不存在" : o.nation == p.nation ? "不能掠夺本国封地" : Battles.check(p, fiefId, ids, true, 5);
				if (error != null) {
					return Battles.error(out, error);
				}
				StandInServer.ok(out);
				int[] c = fiefCity(w, o);
				Battles.launch(server, p, fiefId, ids, 3, c[2], c[3], target, o.name + "的封地");
			}
			return true;
		case 298: // legion_battlesPage
		case 297: // legion_applyBattles: a legion leader enters his legion once, for the costs
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				String legion = w.legions.name(p);
				if (req.code == 297) {
					Integer held = p.items.get(WAR_ITEM);
					String error = p.legionTitle != 7 ? "只有团长可以申请" : applied.contains(legion) ? "已经申请过了"
							: p.copper < WAR_COPPER ? "铜钱不足" : p.gold < WAR_GOLD ? "黄金不足" : held == null || held < 1 ? "道具不足" : null;
					if (error != null) {
						StandInServer.error(out, error);
						return true;
					}
					applied.add(legion);
					p.copper -= WAR_COPPER;
					p.gold -= WAR_GOLD;
					Items.give(server, p, WAR_ITEM, -1);
					Items.resources(server, p);
				}
				StandInServer.ok(out);
				out.writeLong(WAR_COPPER);
				out.writeInt(WAR_GOLD);
				out.writeInt(WAR_ID);
				out.writeLong(warEnd);
				World.str(out, w.legions.legions.get(0).name); // last round's winner
				out.writeBoolean(legion != null && !applied.contains(legion)); // apply
				World.str(out, "各军团报名后分组对战，胜者晋级，决赛胜者为本轮胜者。");
				World.arr(out, 1); // applyNeedItems
				out.writeBoolean(true);
				out.writeInt(1);
				World.str(out, WAR_ITEM);
				out.writeInt(0);
				List<String> ls = warLegions(w);
				World.arr(out, ls.size()); // beans: attack and defend a group
				for (int i = 0; i < ls.size(); i++) {
					out.writeBoolean(true);
					out.writeInt(i / 2 + 1);
					World.str(out, ls.get(i));
				}
			}
			return true;
		case 299: // legion_getLegionBattle: once his legion applied, its fight in its group (the first of a pair attacks)
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				List<String> ls = warLegions(w);
				int i = applied.contains(w.legions.name(p)) ? ls.indexOf(w.legions.name(p)) : -1;
				StandInServer.ok(out);
				out.writeBoolean(i >= 0);
				if (i >= 0) {
					World.str(out, ls.get(i & ~1));
					out.writeInt(WAR_ID);
					World.str(out, (i | 1) < ls.size() ? ls.get(i | 1) : null);
					out.writeLong(warEnd);
					out.writeBoolean(true);
					fiefInfo(out, w, p);
					out.writeBoolean(true);
					w.playerInfo(out, p);
					out.writeLong(warEnd - WAR_MS);
					out.writeBoolean(i % 2 == 0); // attack
					if (i % 2 == 1) {
						World.arr(out, 0); // attackMarches: the other side's
					}
					World.arr(out, joined.size()); // his side's: the heroes that joined
					for (Object[] e : joined) {
						Battles.marchEntry(out, w, e);
					}
					if (i % 2 == 0) {
						World.arr(out, 0); // defendMarches
					}
				}
			}
			return true;
		case 301: // legion_joinLegionBattle(battleId, fiefId, heroIds): the heroes leave for the fight, home after it
			int battleId = req.i();
			fiefId = req.i();
			ids = req.s();
			synchronized (w) {
				final World.Player p = w.players.get(session.account);
				String error = battleId != WAR_ID || !applied.contains(w.legions.name(p)) ? "没有形成战局" : Battles.check(p, fiefId, ids, true, 5);
				if (error != null) {
					return Battles.error(out, error);
				}
				StandInServer.ok(out);
				final Object[] e = {p.account, Battles.heroes(p, ids)};
				joined.add(e);
				for (Heroes.Hero h : Battles.heroes(p, ids)) {
					h.status = Battles.AWAY;
					Heroes.heroUpdate(server, p, h, 2);
				}
				server.later(WAR_FIGHT_MS, new Runnable() {
					@SuppressWarnings("unchecked")
					public void run() {
						joined.remove(e);
						try {
							for (Heroes.Hero h : (List<Heroes.Hero>) e[1]) {
								h.status = 0;
								Heroes.heroUpdate(server, p, h, 2);
							}
						} catch (IOException x) {
							x.printStackTrace();
						}
					}
				});
			}
			return true;
		case 300: // legion_histroryReport(round 0-3): the round's fights of the world's legions, one report each
			int round = req.i();
			synchronized (w) {
				int fights = 4 >> Math.min(2, round);
				StandInServer.ok(out);
				World.arr(out, fights);
				for (int i = 0; i < fights; i++) {
					Legions.Legion win = w.legions.legions.get(2 * i), fail = w.legions.legions.get(2 * i + 1);
					String key = "legion-" + round + "-" + i;
					MainScreen.reports.put(key, report(w, win, fail));
					out.writeBoolean(true);
					World.str(out, fail.name);
					out.writeInt(i + 1);
					World.str(out, key);
					out.writeInt(round);
					World.str(out, win.name);
				}
			}
			return true;
		default:
			return false;
		}
	}

	/**
	 * A legion war fight's report: the first legion attacks and wins; each side's fighters are its members with their heroes,
	 * or, with none, its leader (an NPC) with LEADER_TROOPS.
	 */
	@SuppressWarnings("unchecked")
	static String report(World w, Legions.Legion win, Legions.Legion fail) {
		List<Object[]> fighters = new ArrayList<Object[]>(); // {side, fighter, heroes}
		int[] troops = new int[2];
		for (int s = 0; s < 2; s++) {
			Legions.Legion l = s == 0 ? win : fail;
			List<World.Player> members = w.legions.members(l);
			for (World.Player m : members) {
				fighters.add(new Object[] {s, MainScreen.fighter(w, m), m.heroes});
			}
			if (members.isEmpty()) {
				fighters.add(new Object[] {s, "0_" + l.leader, java.util.Arrays.asList(new Heroes.Hero(0, l.leader, 1, 30, 1, 1, 1, LEADER_TROOPS))});
			}
		}
		for (Object[] f : fighters) {
			troops[(Integer) f[0]] += MainScreen.troops((List<Heroes.Hero>) f[2]);
		}
		List<Object[]> a = new ArrayList<Object[]>(), d = new ArrayList<Object[]>();
		for (Object[] f : fighters) {
			int s = (Integer) f[0];
			MainScreen.side(s == 0 ? a : d, (String) f[1], (List<Heroes.Hero>) f[2], s == 0, troops[s], troops[1 - s]);
		}
		return MainScreen.report(0, true, true, win.name + "获胜", 0, 0, 0, 0, "", a, d);
	}

	/** Fiefs a page; enemy cities a page. */
	static final int PAGE = 5, CITY_PAGE = 2;

	/**
	 * The legion war: what applying costs, the battle's id, the world's first legions that are
	 * in it already (a group each pair), the legions that applied and the heroes that joined (account,
	 * heroes); it forms for WAR_MS, joined heroes come home after WAR_FIGHT_MS.
	 */
	static final long WAR_COPPER = 100000, WAR_MS = 1800000, WAR_FIGHT_MS = 10000;
	static final int WAR_GOLD = 50, WAR_ID = 1, RIVALS = 3, LEADER_TROOPS = 500;
	static final String WAR_ITEM = "zhangu";
	static final List<String> applied = new ArrayList<String>();
	static final List<Object[]> joined = new ArrayList<Object[]>();
	static final long warEnd = System.currentTimeMillis() + WAR_MS;

	/** Test hook: the account's legion title, pushed (102) as a promotion pushes it. */
	public static void title(StandInServer server, String account, int title) throws IOException {
		synchronized (server.world) {
			World.Player p = server.world.players.get(account);
			p.legionTitle = title;
			server.world.legions.pushInfo(server, p);
		}
	}

	/** The legions in the war: the world's first RIVALS, then those that applied. */
	static List<String> warLegions(World w) {
		List<String> ls = new ArrayList<String>();
		for (int i = 0; i < RIVALS; i++) {
			ls.add(w.legions.legions.get(i).name);
		}
		ls.addAll(applied);
		return ls;
	}

	/** 鲁肃 (account ucleader, level 24, one fief, 吴): leader of 吴's legion 解烦营, holding a 战鼓. */
	static void setUp(World w) {
		World.Player p = new World.Player();
		p.account = "ucleader";
		p.id = 10901;
		p.fiefId = 1951;
		p.name = "鲁肃";
		p.icon = 3;
		p.nation = 3;
		p.male = true;
		p.level = 24;
		p.legionId = w.legions.add("解烦营", 3).id;
		p.legionTitle = 7;
		p.items.put(WAR_ITEM, 1);
		w.players.put(p.account, p);
	}

	/** The city of a player's (first) fief: 张三's in 洛阳, the others' in their nation's capital. */
	static int[] fiefCity(World w, World.Player o) {
		for (int[] c : w.cities) {
			if (o.fiefCity > 0 ? c[0] == o.fiefCity : o.fiefId == 1001 ? c[0] == 2 : c[1] == o.nation && c[4] == 1) {
				return c;
			}
		}
		return null;
	}

	/** FiefInfoBean of a player's fief. */
	static void fiefInfo(DataOutputStream o, World w, World.Player p) throws IOException {
		int[] c = fiefCity(w, p);
		o.writeInt(c[0]);
		World.str(o, name(c[0]));
		o.writeInt(p.fiefId);
		World.str(o, p.name + "的封地");
		o.writeInt(1 + p.level / 20); // fief level
		o.writeInt(p.level);
		World.str(o, p.name);
		o.writeInt(0); // status: normal
		o.writeInt(c[2]);
		o.writeInt(c[3]);
		o.writeBoolean(false);
	}

	/** The terrain type of a tile, from the client's own map data (map.bin, 4 bits a tile). */
	static int fieldType(int i, int j) throws IOException {
		if (map == null) {
			java.io.InputStream in = Maps.class.getResourceAsStream("/map/map.bin");
			map = new byte[282 * 282 / 2];
			new java.io.DataInputStream(in).readFully(map);
			in.close();
		}
		int pos = i * 282 + j;
		return pos % 2 == 0 ? (map[pos / 2] & 0xF0) >> 4 : map[pos / 2] & 0x0F;
	}

	private static byte[] map;

	/** Field types 1-8 (map.txt, properties_map): the level a player needs to plunder each; what it drops. */
	static final int[] FIELD_LEVELS = {0, 10, 15, 20, 20, 25, 25, 30, 30};

	/** Login resourceDrops: one ResourceDrop a field type. */
	static void resourceDrops(DataOutputStream o) throws IOException {
		World.arr(o, FIELD_LEVELS.length - 1);
		for (int t = 1; t < FIELD_LEVELS.length; t++) {
			o.writeBoolean(true);
			World.str(o, null); // desc
			o.writeBoolean(true); // drop: battleType, copper, exp, food, prestige, equips, items
			o.writeInt(0);
			o.writeInt(100 * t);
			o.writeInt(20 * t);
			o.writeInt(200 * t);
			o.writeInt(t);
			World.arr(o, 0);
			World.arr(o, 0);
			o.writeInt(FIELD_LEVELS[t]);
			o.writeInt(t);
		}
	}

	static boolean near(int cx, int cy, int x, int y) {
		return Math.abs(cx - x) <= NEAR && Math.abs(cy - y) <= NEAR;
	}

	static String name(int cityId) {
		for (Object[] n : NAMES) {
			if ((Integer) n[0] == cityId) {
				return (String) n[1];
			}
		}
		return null;
	}

	static int[] cityNamed(World w, String name) {
		for (int[] c : w.cities) {
			if (name != null && name.equals(name(c[0]))) {
				return c;
			}
		}
		return null;
	}

	/** SimpleCityBean of a cityNations row (cityId, nationId, x, y, capital). */
	static void simpleCity(DataOutputStream o, World w, int[] c) throws IOException {
		int fiefs = 0;
		for (World.Player p : w.players.values()) {
			fiefs += fiefCity(w, p) == c ? 1 : 0;
		}
		o.writeInt(fiefs); // currFiefs
		o.writeInt(1000); // defends
		o.writeInt(0); // distance
		o.writeInt(0); // effectNumber
		o.writeInt(1); // effectType
		o.writeInt(c[0]);
		o.writeInt(20); // maxFiefs
		World.str(o, (String) w.nations[c[1] - 1][1]);
		o.writeInt(c[1]);
		o.writeInt(c[4] == 1 ? 1 : 2); // type
		o.writeInt(c[2]);
		o.writeInt(c[3]);
		o.writeBoolean(false);
	}

	/** MapCityBean of a cityNations row (cityId, nationId, x, y, capital). */
	static void city(DataOutputStream o, World w, int[] c) throws IOException {
		Object[] nation = w.nations[c[1] - 1];
		World.str(o, null); // announce
		o.writeLong(Fiefs.stock(w, c[0])[0]); // cityCopper
		o.writeLong(Fiefs.stock(w, c[0])[1]); // cityFood
		o.writeInt(c[0]);
		World.str(o, name(c[0]));
		o.writeInt(c[4] == 1 ? 1 : 2); // cityType
		o.writeInt(Fiefs.fiefs(w, c[0]).size()); // cuffFiefs
		int defends = 0;
		for (Battles.March m : Fiefs.garrisons(c)) {
			for (Heroes.Hero h : m.heroes) {
				defends += h.currTroop;
			}
		}
		o.writeInt(defends); // currDefends: the garrisons' troops
		o.writeInt(0); // dukeLevel
		World.str(o, Fiefs.duke(w, c[0]) == null ? null : Fiefs.duke(w, c[0]).name); // dukeName
		o.writeInt(0); // dukePlayerId
		World.str(o, (String) nation[3]);
		o.writeInt(60); // kingLevel
		o.writeInt(1000); // maxDefends
		o.writeInt(20); // maxFiefs
		o.writeInt(10); // maxRoad
		o.writeInt(10); // maxWall
		o.writeLong(100000); // nationCopper
		World.str(o, (String) nation[1]); // nationFlag
		o.writeLong(100000); // nationFood
		o.writeInt(c[1]);
		World.str(o, nation[1] + "国");
		o.writeInt(Fiefs.durability(w, c[0])[0]); // road
		o.writeInt(5); // tax
		o.writeInt(Fiefs.durability(w, c[0])[1]); // wall
		o.writeInt(c[2]);
		o.writeInt(c[3]);
		o.writeBoolean(false); // hasBattle
		o.writeBoolean(true); // neighbour
		World.str(o, null); // dukeLegionName
		o.writeInt(0); // isSecMapCity
	}
}
