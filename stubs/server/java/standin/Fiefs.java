// Stand-in game server: the answers for fiefs and own cities.
package standin;

import framework.server.game.ControllerResponse;

import java.io.DataOutputStream;
import java.io.IOException;

class Fiefs {
	/** Copper and food a duke levies from each fief of his city. */
	static final long[] LEVY = {1000, 2000};

	/** 洛阳's garrison at the start: a hero of 夏侯惇 (npc2), listed by 169 before the marches that came. */
	static final Battles.March GARRISON = new Battles.March();
	static {
		GARRISON.account = "npc2";
		GARRISON.type = 2;
		GARRISON.heroes.add(new Heroes.Hero(92, "夏侯部将", 3, 20, 2, 1, 1, 400));
	}

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		final World w = server.world;
		if (req.code >= 8 && req.code <= 11) {
			return repair(server, req, out, session);
		}
		if (req.code == 12) {
			return levy(server, req, out, session);
		}
		if (req.code == 13) {
			return expel(server, req, out, session);
		}
		if (req.code == 19 || req.code == 16) {
			return advMove(server, req, out, session);
		}
		if (req.code == 169 || req.code == 26) {
			return garrison(server, req, out, session);
		}
		if (req.code == 15) {
			return nationLevy(server, req, out, session);
		}
		if (req.code == 17) {
			return create(server, req, out, session);
		}
		if (req.code != 150 && req.code != 239 && req.code != 20) {
			return false;
		}
		final int fiefId = req.i();
		String arg = req.code == 150 ? req.s() : null;
		synchronized (w) {
			final World.Player p = w.players.get(session.account);
			String error = p == null || Buildings.rows(p, fiefId) == null ? "封地不存在" : null;
			if (error == null) {
				switch (req.code) {
				case 150: // fief_changeFiefName
					if (fiefId == p.fiefId) {
						error = "主封地不能改名";
					} else if (arg == null || arg.length() < 1 || arg.length() > 5) {
						error = "封地名需1到5个字";
					} else {
						if (fiefId == p.fief3Id) {
							p.fief3Name = arg;
						} else {
							p.fief2Name = arg;
						}
						server.push(p.account, 164, o -> {
							o.writeBoolean(true);
							info(o, w, p, fiefId);
						});
					}
					break;
				case 239: // fief_deleteFief: the reply first, then FiefDataUpdate type 3
					if (fiefId == p.fiefId) {
						error = "主封地不能放弃";
					} else {
						if (fiefId == p.fief3Id) {
							p.fief3Id = 0;
						} else {
							p.fief2Id = 0;
						}
						server.later(200, () -> {
							try {
								server.push(p.account, 163, o -> {
									o.writeBoolean(true);
									w.fief(o, p, fiefId);
									o.writeInt(3);
								});
							} catch (IOException e) {
								// the player left
							}
						});
					}
					break;
				case 20: // fief_moveFief: to another own city
					int to = 0;
					for (int[] c : w.cities) {
						if (to == 0 && c[1] == p.nation && !holds(w, p, c[0])) {
							to = c[0];
						}
					}
					if (fiefId == p.fiefId || to == 0) {
						error = "没有可迁入的城池";
					} else if ((error = Buildings.pay(server, p, "qianfengling")) == null) {
						moveTo(p, fiefId, to);
						server.push(p.account, 163, o -> {
							o.writeBoolean(true);
							w.fief(o, p, fiefId);
							o.writeInt(2);
						});
					}
					break;
				}
			}
			if (error != null) {
				ControllerResponse.write(new StandInServer.Header(0, error), out);
			} else {
				StandInServer.ok(out);
			}
		}
		return true;
	}

	/** city_constructRoads 8, …RoadsByGold 9, city_constructWalls 10, …WallsByGold 11 (cityId, points). */
	static boolean repair(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		int cityId = req.i(), points = req.i();
		synchronized (w) {
			World.Player p = w.players.get(session.account);
			int[] city = city(w, cityId);
			int[] d = city == null ? null : durability(w, cityId);
			int part = req.code < 10 ? 0 : 1;
			boolean gold = req.code == 9 || req.code == 11;
			// food a point (road 360, wall 60), or points a gold (road 3, wall 10)
			long cost = gold ? (points + (part == 0 ? 2 : 9)) / (part == 0 ? 3 : 10) : points * (part == 0 ? 360L : 60L);
			String error = city == null || city[1] != p.nation ? "只能修复本国城池" : points <= 0 || d[part] + points > 10 ? "耐久度已满"
					: gold ? (p.gold < cost ? "黄金不足" : null) : (p.food < cost ? "粮食不足" : null);
			if (error != null) {
				return Battles.error(out, error);
			}
			if (gold) {
				p.gold -= cost;
			} else {
				p.food -= cost;
			}
			d[part] += points;
			Items.resources(server, p);
			StandInServer.ok(out);
		}
		return true;
	}

	/** city_dukeLevy 12(cityId): the duke takes LEVY copper and food from each fief in his city. */
	static boolean levy(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		int cityId = req.i();
		synchronized (w) {
			World.Player p = w.players.get(session.account);
			int n = fiefs(w, cityId).size();
			String error = duke(w, cityId) != p ? "只有城主才能征收" : n == 0 ? "城中没有封地" : null;
			if (error != null) {
				return StandInServer.error(out, error);
			}
			p.copper += n * LEVY[0];
			p.food += n * LEVY[1];
			Items.resources(server, p);
			StandInServer.ok(out);
			out.writeLong(n * LEVY[0]);
			out.writeInt(n);
			out.writeLong(n * LEVY[1]);
			out.writeLong(0);
			out.writeLong(0);
		}
		return true;
	}

	/** city_nationLevy 15(cityId): an office of 37 or more moves an own city's stock to the nation, a tenth to him. */
	static boolean nationLevy(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		int cityId = req.i();
		synchronized (w) {
			World.Player p = w.players.get(session.account);
			int[] city = city(w, cityId);
			long[] s = city == null ? null : stock(w, cityId);
			String error = p.office < 37 ? "官职达到37级才能国家征收" : city == null || city[1] != p.nation ? "只能征收本国城池"
					: s[0] + s[1] == 0 ? "城池没有库存" : null;
			if (error != null) {
				return StandInServer.error(out, error);
			}
			long c = s[0] - s[0] / 10, f = s[1] - s[1] / 10;
			w.nationStates.copper[p.nation] += c;
			w.nationStates.food[p.nation] += f;
			p.copper += s[0] / 10;
			p.food += s[1] / 10;
			Items.resources(server, p);
			StandInServer.ok(out);
			out.writeLong(c);
			out.writeInt(fiefs(w, cityId).size());
			out.writeLong(f);
			out.writeLong(s[0] / 10);
			out.writeLong(s[1] / 10);
			s[0] = s[1] = 0;
		}
		return true;
	}

	/**
	 * fief_getAdvMoveCitys 19(fiefId): the own cities; fief_advMoveFief 16(fiefId, cityId): takes (or buys) a
	 * gjqianfeng and moves his second fief to a chosen own city without a fief of his (163 type 2).
	 */
	static boolean advMove(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		final World w = server.world;
		final int fiefId = req.i(), cityId = req.code == 16 ? req.i() : 0;
		synchronized (w) {
			final World.Player p = w.players.get(session.account);
			int[] city = city(w, cityId);
			String error = fiefId == p.fiefId || Buildings.rows(p, fiefId) == null ? "主封地不能迁移" : req.code == 19 ? null
					: city == null || city[1] != p.nation ? "只能迁到本国城池"
					: holds(w, p, cityId) ? "该城池已有你的封地" : Buildings.pay(server, p, "gjqianfeng");
			if (error != null) {
				return Battles.error(out, error);
			}
			StandInServer.ok(out);
			if (req.code == 16) {
				moveTo(p, fiefId, cityId);
				server.push(p.account, 163, o -> {
					o.writeBoolean(true);
					w.fief(o, p, fiefId);
					o.writeInt(2);
				});
				return true;
			}
			java.util.List<int[]> own = new java.util.ArrayList<int[]>();
			for (int[] c : w.cities) {
				if (c[1] == p.nation) {
					own.add(c);
				}
			}
			World.arr(out, own.size());
			for (int[] c : own) {
				out.writeBoolean(true);
				Maps.simpleCity(out, w, c);
			}
		}
		return true;
	}

	/**
	 * battle_getCityDefendMarches 169(cityId): the garrison marches (type 2) at a city; hero_defendCity 26(fiefId, ids,
	 * cityId): idle heroes with troops of his march to an own city and stay there (Battles.launch: 98, 146).
	 */
	static boolean garrison(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		int fiefId = req.code == 26 ? req.i() : 0;
		String ids = req.code == 26 ? req.s() : null;
		int cityId = req.i();
		synchronized (w) {
			World.Player p = w.players.get(session.account);
			int[] city = city(w, cityId);
			if (req.code == 26) {
				String error = city == null || city[1] != p.nation ? "只能驻防本国城池" : Battles.check(p, fiefId, ids, false, 5);
				if (error != null) {
					return Battles.error(out, error);
				}
				StandInServer.ok(out);
				Battles.launch(server, p, fiefId, ids, 2, city[2], city[3], 0, cityName(cityId));
				return true;
			}
			java.util.List<Battles.March> at = garrisons(city);
			StandInServer.ok(out);
			World.arr(out, at.size());
			for (Battles.March m : at) {
				out.writeBoolean(true);
				out.writeInt(m.heroes.size());
				out.writeBoolean(true);
				w.playerInfo(out, w.players.get(m.account));
				long troops = 0;
				for (Heroes.Hero h : m.heroes) {
					troops += h.currTroop;
				}
				out.writeLong(troops);
				World.arr(out, m.heroes.size());
				for (Heroes.Hero h : m.heroes) {
					out.writeBoolean(true);
					Battles.simpleHero(out, h);
				}
			}
		}
		return true;
	}

	/** The garrisons of a city (a cityNations row, or null): 洛阳's and the marches that go there to stay. */
	static java.util.List<Battles.March> garrisons(int[] city) {
		java.util.List<Battles.March> at = new java.util.ArrayList<Battles.March>();
		if (city != null && city[0] == 2) {
			at.add(GARRISON);
		}
		for (Battles.March m : Battles.marches) {
			if (m.type == 2 && city != null && m.targetX == city[2] && m.targetY == city[3]) {
				at.add(m);
			}
		}
		return at;
	}

	/** city_expelFief 13(cityId, fiefId): the duke or an office of 37+ moves another's fief of an own city to the next own city. */
	static boolean expel(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		int cityId = req.i(), fiefId = req.i();
		synchronized (w) {
			World.Player p = w.players.get(session.account);
			World.Player o = null;
			for (World.Player q : w.players.values()) {
				o = q.fiefId == fiefId && Maps.fiefCity(w, q)[0] == cityId ? q : o;
			}
			int[] city = city(w, cityId);
			int to = 0;
			for (int[] c : w.cities) {
				to = to == 0 && city != null && c[1] == city[1] && c[0] != cityId && c[4] == 0 ? c[0] : to;
			}
			String error = city == null || city[1] != p.nation ? "只能驱逐本国的封地" : o == null ? "封地不存在"
					: o == p ? "不能驱逐自己的领地" : p.office < 37 && duke(w, cityId) != p ? "驱逐权限不足" : null;
			if (error != null) {
				return Battles.error(out, error);
			}
			o.fiefCity = to;
			StandInServer.ok(out);
		}
		return true;
	}

	/** {copper, food} in a city's stock: each starts at 20000 and 30000. */
	static long[] stock(World w, int cityId) {
		long[] s = w.stock.get(cityId);
		if (s == null) {
			s = new long[] {20000, 30000};
			w.stock.put(cityId, s);
		}
		return s;
	}

	/**
	 * fief_createFief 17(cityId): a fief in an own city without one of his, within FiefLogic's count and cost; the world
	 * holds three fiefs a player at most. Pushes 105 and FiefDataUpdate type 1 before the reply.
	 */
	static boolean create(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		final World w = server.world;
		int cityId = req.i();
		synchronized (w) {
			final World.Player p = w.players.get(session.account);
			int[] city = city(w, cityId);
			int n = count(p);
			long need = com.common.logic.FiefLogic.getCreateFiefNeedRes(n + 1);
			String error = city == null || city[1] != p.nation ? "只能在本国城池开辟封地"
					: n >= Math.min(3, com.common.logic.FiefLogic.getMaxFiefCount(p.level)) ? "封地数量已达上限"
					: p.copper < need ? "铜币不足" : p.food < need ? "粮食不足" : null;
			if (error != null) {
				return Battles.error(out, error);
			}
			p.copper -= need;
			p.food -= need;
			final int id = w.nextFief++;
			int[][] rows = new int[p.buildings2.length][];
			for (int i = 0; i < rows.length; i++) {
				int[] b = p.buildings2[i];
				rows[i] = new int[] {i == 0 ? 1 : b[0] < 0 ? -1 : 0, i == 0 ? 1 : 0, b[2], b[3]};
			}
			if (p.fief2Id == 0) {
				p.fief2Id = id;
				p.fief2City = cityId;
				p.fief2Name = null;
				p.buildings2 = rows;
			} else {
				p.fief3Id = id;
				p.fief3City = cityId;
				p.fief3Name = null;
				p.buildings3 = rows;
			}
			Items.resources(server, p);
			server.push(p.account, 163, o -> {
				o.writeBoolean(true);
				w.fief(o, p, id);
				o.writeInt(1);
			});
			StandInServer.ok(out);
		}
		return true;
	}

	/** The duke of a city: 张三 holds 洛阳 (2), 曹仁 邺城 (101). */
	static World.Player duke(World w, int cityId) {
		return cityId == 2 ? w.players.get("ucplayer") : cityId == 101 ? w.players.get("npc1") : null;
	}

	static int count(World.Player p) {
		return 1 + (p.fief2Id > 0 ? 1 : 0) + (p.fief3Id > 0 ? 1 : 0);
	}

	/** The city of one of p's fiefs. */
	static int cityOf(World w, World.Player p, int fiefId) {
		return fiefId == p.fiefId ? Maps.fiefCity(w, p)[0] : fiefId == p.fief3Id ? p.fief3City : p.fief2City;
	}

	/** Ids of the fiefs in a city. */
	static java.util.List<Integer> fiefs(World w, int cityId) {
		java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
		for (World.Player p : w.players.values()) {
			if (p.fiefId > 0 && Maps.fiefCity(w, p)[0] == cityId) {
				ids.add(p.fiefId);
			}
			if (p.fief2Id > 0 && p.fief2City == cityId) {
				ids.add(p.fief2Id);
			}
			if (p.fief3Id > 0 && p.fief3City == cityId) {
				ids.add(p.fief3Id);
			}
		}
		return ids;
	}

	/** {road, wall} of a city: each starts at 6 and 7 of 10. */
	static int[] durability(World w, int cityId) {
		int[] d = w.durability.get(cityId);
		if (d == null) {
			d = new int[] {6, 7};
			w.durability.put(cityId, d);
		}
		return d;
	}

	static String name(World.Player p, int fiefId) {
		String named = fiefId == p.fief3Id ? p.fief3Name : p.fief2Name;
		return fiefId == p.fiefId ? p.name + "的封地" : named != null ? named : p.name + (fiefId == p.fief3Id ? "的新封地" : "的别院");
	}

	/** One of p's other fiefs (his second or third) now lies in the city. */
	static void moveTo(World.Player p, int fiefId, int cityId) {
		if (fiefId == p.fief3Id) {
			p.fief3City = cityId;
		} else {
			p.fief2City = cityId;
		}
	}

	/** Whether one of p's fiefs lies in the city. */
	static boolean holds(World w, World.Player p, int cityId) {
		return cityOf(w, p, p.fiefId) == cityId || p.fief2Id > 0 && p.fief2City == cityId || p.fief3Id > 0 && p.fief3City == cityId;
	}

	/** The cityNations row {id, nation, x, y, capital} of a city. */
	static int[] city(World w, int cityId) {
		for (int[] c : w.cities) {
			if (c[0] == cityId) {
				return c;
			}
		}
		return null;
	}

	static String cityName(int cityId) {
		for (Object[] n : Maps.NAMES) {
			if ((Integer) n[0] == cityId) {
				return (String) n[1];
			}
		}
		return null;
	}

	/** FiefInfoBean of one of p's fiefs (the fields World.fief writes). */
	static void info(DataOutputStream o, World w, World.Player p, int fiefId) throws IOException {
		int cityId = cityOf(w, p, fiefId);
		o.writeInt(cityId);
		World.str(o, cityName(cityId));
		o.writeInt(fiefId);
		World.str(o, name(p, fiefId));
		o.writeInt(1);
		o.writeInt(p.level);
		World.str(o, p.name);
		o.writeInt(0);
		o.writeInt(city(w, cityId)[2]);
		o.writeInt(city(w, cityId)[3]);
		o.writeBoolean(false);
	}
}
