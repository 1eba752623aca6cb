// Stand-in game server: the answers for battles, marches and garrisons.
package standin;

import framework.server.game.ControllerResponse;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Battles {
	/** A battle going on at a map point (a 战局): who started it, until when. */
	static class Station {
		int id, x, y;
		String starter;
		long startTime = System.currentTimeMillis(), endTime;
		/** The player whose fief it is fought at (null: a field). */
		String defender;
		/** Who takes part: account and heroes, by side. */
		final List<Object[]> attackers = new ArrayList<Object[]>(), defenders = new ArrayList<Object[]>();

		Station(int id, int x, int y, String starter, long endTime) {
			this.id = id;
			this.x = x;
			this.y = y;
			this.starter = starter;
			this.endTime = endTime;
		}
	}

	/** Heroes on the way: type 1 派遣, 2 驻扎, 3 参战 (attack), 4 召回 (home). */
	public static class March {
		public int id, type, fiefId, x, y, targetX, targetY, targetFief;
		String account, targetName;
		List<Heroes.Hero> heroes = new ArrayList<Heroes.Hero>();
		public long startTime, endTime;
	}

	/**
	 * Battles on the map: at start one on the 关隘 (type 7) beside 张三's fief, started by 赵云 (npc6, 蜀), and one at 吴's
	 * 建业 started by 张辽 (npc3, 魏), that 张三 may cancel.
	 */
	static final List<Station> stations = new ArrayList<Station>();
	static final List<March> marches = new ArrayList<March>();
	static int nextMarch = 1;
	/** The world's battle at 建业 (a 魏 player's, at a 吴 city). */
	public static final int CITY_BATTLE = 2;
	static {
		begin(new Station(1, 144, 156, "npc6", System.currentTimeMillis() + 3600000L), new Heroes.Hero(91, "赵云部将", 3, 20, 2, 1, 1, 500));
		begin(new Station(CITY_BATTLE, 146, 157, "npc3", System.currentTimeMillis() + 3600000L), new Heroes.Hero(93, "张辽部将", 3, 24, 2, 1, 1, 400));
	}

	/** A battle goes on: st, its starter's one hero its attack side. */
	static Station begin(Station st, Heroes.Hero h) {
		List<Heroes.Hero> hs = new ArrayList<Heroes.Hero>();
		hs.add(h);
		st.attackers.add(new Object[] {st.starter, hs});
		stations.add(st);
		return st;
	}

	/** Hero status while away from the fief (HeroBean.status; 0 idle). */
	public static final int AWAY = 2;

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 124: // battle_attackMapPoint(x, y, fiefId, heroIds): a city or a field
			int x = req.i(), y = req.i(), fiefId = req.i();
			String ids = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				String error = check(p, fiefId, ids, true, 5);
				if (error != null) {
					return error(out, error);
				}
				StandInServer.ok(out);
				int[] city = cityAt(w, x, y);
				launch(server, p, fiefId, ids, 3, x, y, 0, city != null ? Maps.name(city[0]) : "野地");
			}
			return true;
		case 194: // battle_addBattleTroops(fiefId, heroIds): fill the picked heroes from the fief's idle troops
			fiefId = req.i();
			ids = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				List<int[]> adds = new ArrayList<int[]>();
				for (Heroes.Hero h : heroes(p, ids)) {
					int[] t = Heroes.troop(p, h.troopId);
					int n = Math.min(t[1], maxTroop(h) - h.currTroop);
					if (h.troopId > 0 && n > 0) {
						adds.add(new int[] {n, h.id, h.currTroop});
						t[1] -= n;
						h.currTroop += n;
						Heroes.heroUpdate(server, p, h, 2);
					}
				}
				StandInServer.ok(out);
				World.arr(out, adds.size());
				for (int[] a : adds) {
					out.writeBoolean(true);
					for (int v : a) {
						out.writeInt(v); // addTroop, heroId, preTroop
					}
				}
				if (!adds.isEmpty()) {
					Heroes.troopsUpdate(server, p);
				}
			}
			return true;
		case 167: // hero_callBackMarch(fiefId, marchId): turns a march (or a garrison) home
			req.i();
			int id = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				March m = march(p, id);
				if (m == null || m.type == 4) {
					return error(out, "部队已在返回途中");
				}
				StandInServer.ok(out);
				long now = System.currentTimeMillis();
				long back = m.type == 2 ? seconds(m) * 1000L : Math.max(1000L, Math.min(now, m.endTime) - m.startTime);
				for (Station st : stations) {
					Object[] e = entry(st, m);
					if (e != null) { // it leaves the battle it joined (151)
						st.attackers.remove(e);
						st.defenders.remove(e);
						pushStation(server, p.account, 145, st, 2);
					}
				}
				goHome(server, p, m, now, back);
			}
			return true;
		case 168: // hero_speedUpMarch(fiefId, marchId, itemId): an item held, or bought with its gold price
			req.i();
			id = req.i();
			String item = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				March m = march(p, id);
				int place = java.util.Arrays.asList(SPEEDUPS.split(",")).indexOf(item);
				int minutes = place < 0 ? -1 : new int[] {15, 60, 100000}[place];
				Integer held = p.items.get(item);
				Object[] good = w.shopItem(item);
				int price = good == null ? Integer.MAX_VALUE : (Integer) good[3];
				if (m == null || m.type == 2 || minutes < 0) {
					return error(out, "不能加速");
				}
				if ((held == null || held <= 0) && price > p.gold) {
					return error(out, "黄金不足");
				}
				StandInServer.ok(out);
				if (held != null && held > 0) {
					Items.give(server, p, item, -1);
				} else {
					p.gold -= price;
					Items.resources(server, p);
				}
				m.endTime = Math.max(System.currentTimeMillis() + 1000L, m.endTime - minutes * 60000L);
				pushMarch(server, p, m, 2);
				later(server, p, m);
			}
			return true;
		case 151: // battle_joinBattle(stationId, attack, fiefId, heroIds): join a side of a battle
			int stationId = req.i();
			boolean attack = req.z();
			fiefId = req.i();
			ids = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				Station st = find(stationId);
				String error = st == null ? "战局已结束" : foe(w, st, attack) == p.nation ? "不能与本国交战" : check(p, fiefId, ids, true, 5);
				if (error != null) {
					return error(out, error);
				}
				StandInServer.ok(out);
				March m = launch(server, p, fiefId, ids, 3, st.x, st.y, 0, null);
				(attack ? st.attackers : st.defenders).add(new Object[] {p.account, m.heroes});
				pushStation(server, p.account, 145, st, 2);
			}
			return true;
		case 40: // hero_send(fiefId, heroIds, targetFief): heroes go to another fief of the player
			fiefId = req.i();
			ids = req.s();
			int targetFief = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				String error = !own(p, targetFief) || targetFief == fiefId ? "无可派遣封地" : check(p, fiefId, ids, true, 5);
				if (error != null) {
					return error(out, error);
				}
				StandInServer.ok(out);
				int[] to = cityOfFief(w, p, targetFief);
				launch(server, p, fiefId, ids, 1, to[0], to[1], targetFief, Fiefs.name(p, targetFief));
			}
			return true;
		case 148: // battle_getMapPointBattles(x, y): the battles at a place
			x = req.i();
			y = req.i();
			synchronized (w) {
				List<Station> at = new ArrayList<Station>();
				for (Station t : stations) {
					if (t.x == x && t.y == y) {
						at.add(t);
					}
				}
				StandInServer.ok(out);
				World.arr(out, at.size());
				for (Station t : at) {
					out.writeBoolean(true);
					station(out, w, t);
				}
			}
			return true;
		case 224: // battle_refreshBattle(stationId): one battle as it stands
			stationId = req.i();
			synchronized (w) {
				Station st = find(stationId);
				if (st == null) {
					return error(out, "战局已结束");
				}
				StandInServer.ok(out);
				out.writeBoolean(true);
				station(out, w, st);
			}
			return true;
		case 296: // battle_cancelBattle(stationId): an official (office 37+) of the starter's nation ends it
			stationId = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				Station st = find(stationId);
				if (st == null) {
					return error(out, "战局已结束");
				}
				if (w.players.get(st.starter).nation != p.nation || p.office < 37) {
					return error(out, "无权取消战局");
				}
				boolean pay = p.cancels >= CANCEL_LIMIT;
				if (pay && p.gold < CANCEL_GOLD) {
					return error(out, "黄金不足");
				}
				StandInServer.ok(out);
				stations.remove(st);
				if (pay) {
					p.gold -= CANCEL_GOLD;
					Items.resources(server, p);
				}
				final int count = ++p.cancels;
				server.push(p.account, 303, o -> o.writeInt(count));
				java.util.Set<String> told = new java.util.LinkedHashSet<String>();
				told.add(p.account);
				for (Object[] e : st.attackers) {
					told.add((String) e[0]);
				}
				for (Object[] e : st.defenders) {
					told.add((String) e[0]);
				}
				for (String a : told) {
					pushStation(server, a, 145, st, 3);
				}
				long now = System.currentTimeMillis();
				for (March m : new ArrayList<March>(marches)) {
					if (m.type == 3 && entry(st, m) != null) {
						goHome(server, w.players.get(m.account), m, now, Math.max(1000L, Math.min(now, m.endTime) - m.startTime));
					}
				}
			}
			return true;
		default:
			return false;
		}
	}

	/** The entry of st that a march's heroes stand in (it joined st, 151), or null. */
	static Object[] entry(Station st, March m) {
		List<Object[]> sides = new ArrayList<Object[]>(st.attackers);
		sides.addAll(st.defenders);
		for (Object[] e : sides) {
			if (e[1] == m.heroes) {
				return e;
			}
		}
		return null;
	}

	/** Battles a player may cancel a day for nothing; each one more costs this gold. */
	static final int CANCEL_LIMIT = 1, CANCEL_GOLD = 10;

	/** A player attacks a city (a world event the stand-in has no player for; tests call it): a battle there. */
	public static int attackCity(StandInServer server, String attacker, int x, int y) {
		synchronized (server.world) {
			World.Player a = server.world.players.get(attacker);
			int id = 1;
			for (Station t : stations) {
				id = Math.max(id, t.id + 1);
			}
			begin(new Station(id, x, y, attacker, System.currentTimeMillis() + 600000L), new Heroes.Hero(89, a.name + "部将", 3, a.level / 2, 2, 1, 1, 400));
			return id;
		}
	}

	/** The battle going on with this id, or null. */
	static Station find(int id) {
		Station st = null;
		for (Station t : stations) {
			st = t.id == id ? t : st;
		}
		return st;
	}

	/** Test hook: whether a battle goes on. */
	public static boolean station(StandInServer server, int id) {
		synchronized (server.world) {
			return find(id) != null;
		}
	}

	/**
	 * An enemy attacks a player's fief (a world event the stand-in has no player for; tests and the
	 * start command call it): a battle there, started by attacker, pushed to the defender as an
	 * alarm (161, new).
	 */
	public static int alarm(StandInServer server, String attacker, String defender) throws IOException {
		synchronized (server.world) {
			World w = server.world;
			World.Player a = w.players.get(attacker), d = w.players.get(defender);
			int[] c = Maps.fiefCity(w, d);
			Station st = new Station(stations.size() + 1, c[2], c[3], attacker, System.currentTimeMillis() + 600000L);
			st.defender = defender;
			begin(st, new Heroes.Hero(90, a.name + "部将", 3, a.level / 2, 2, 1, 1, 400));
			pushStation(server, defender, 161, st, 1);
			return st.id;
		}
	}

	/** 李四's march on 张三's fief (once a world) arrives a moment after his login: a battle there and its alarm. */
	static void afterLogin(final StandInServer server, String account) {
		if ("ucplayer".equals(account) && !marchedOn) {
			marchedOn = true;
			server.later(ALARM_MS, () -> {
				try {
					alarm(server, "lisi", "ucplayer");
				} catch (IOException e) {
					// gone
				}
			});
		}
	}

	static boolean marchedOn;
	static final long ALARM_MS = 3000;

	/** The login's alarmStations (battles at p's fief) and battleStations (battles p takes part in). */
	static void loginStations(DataOutputStream o, World w, World.Player p) throws IOException {
		List<Station> alarms = new ArrayList<Station>(), joined = new ArrayList<Station>();
		for (Station st : stations) {
			if (p.account.equals(st.defender)) {
				alarms.add(st);
			}
			List<Object[]> sides = new ArrayList<Object[]>(st.attackers);
			sides.addAll(st.defenders);
			for (Object[] e : sides) {
				if (p.account.equals(e[0]) && !joined.contains(st)) {
					joined.add(st);
				}
			}
		}
		for (List<Station> l : java.util.Arrays.asList(alarms, joined)) {
			World.arr(o, l.size());
			for (Station st : l) {
				o.writeBoolean(true);
				station(o, w, st);
			}
		}
	}

	/** A station push (161 alarm, 145 battle): BattleStationBean, update type (1 new, 2 changed, 3 gone). */
	static void pushStation(final StandInServer server, String account, int event, final Station st, final int type) throws IOException {
		server.push(account, event, o -> {
			o.writeBoolean(true);
			station(o, server.world, st);
			o.writeInt(type);
		});
	}

	/** BattleStationBean of a station. */
	@SuppressWarnings("unchecked")
	static void station(DataOutputStream o, World w, Station st) throws IOException {
		World.Player starter = w.players.get(st.starter);
		List<Heroes.Hero> first = (List<Heroes.Hero>) st.attackers.get(0)[1];
		o.writeLong(st.endTime);
		World.str(o, first.isEmpty() ? null : first.get(0).name);
		o.writeInt(st.id);
		o.writeBoolean(true); // startFief
		Maps.fiefInfo(o, w, starter);
		o.writeBoolean(true); // startPlayer
		w.playerInfo(o, starter);
		o.writeLong(st.startTime);
		o.writeBoolean(true); // target: city, fief, field, resourcePoint, sweep
		int[] city = st.defender == null ? cityAt(w, st.x, st.y) : null;
		o.writeBoolean(city != null);
		if (city != null) {
			Maps.simpleCity(o, w, city);
		}
		o.writeBoolean(st.defender != null);
		if (st.defender != null) {
			Maps.fiefInfo(o, w, w.players.get(st.defender));
		}
		o.writeBoolean(st.defender == null && city == null);
		if (st.defender == null && city == null) {
			int t = Maps.fieldType(st.x, st.y);
			o.writeInt(0);
			o.writeInt(Maps.FIELD_LEVELS[t]);
			o.writeInt(t);
			o.writeInt(st.x);
			o.writeInt(st.y);
		}
		o.writeBoolean(false);
		o.writeBoolean(false);
		for (List<Object[]> side : java.util.Arrays.asList(st.attackers, st.defenders)) {
			World.arr(o, side.size());
			for (Object[] e : side) {
				marchEntry(o, w, e);
			}
		}
	}

	/** One side's entry of a battle: {account, its heroes}, with its player and its heroes' troops. */
	@SuppressWarnings("unchecked")
	static void marchEntry(DataOutputStream o, World w, Object[] e) throws IOException {
		List<Heroes.Hero> hs = (List<Heroes.Hero>) e[1];
		long troops = 0;
		for (Heroes.Hero h : hs) {
			troops += h.currTroop;
		}
		o.writeBoolean(true);
		o.writeInt(hs.size());
		o.writeBoolean(true);
		w.playerInfo(o, w.players.get(e[0]));
		o.writeLong(troops);
		World.arr(o, hs.size());
		for (Heroes.Hero h : hs) {
			o.writeBoolean(true);
			simpleHero(o, h);
		}
	}

	/** 行军加速道具 (properties_item) in order: they take 15 minutes, an hour, the whole way. */
	static final String SPEEDUPS = "xingjunling,zhongjixingjunling,gaojixingjunling";

	static March march(World.Player p, int id) {
		for (March m : marches) {
			if (m.id == id && m.account.equals(p.account)) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Login marches of 张三 (once a world): 张苞 on the way to 建业 (10 minutes gone, 30 to go) and 关兴
	 * garrisoning 邺城, heroes of his that are away; other players have none.
	 */
	static void loginMarches(DataOutputStream o, World w, World.Player p) throws IOException {
		if ("ucplayer".equals(p.account) && !seeded) {
			seeded = true;
			long now = System.currentTimeMillis();
			Heroes.Hero a = new Heroes.Hero(8, "张苞", 5, 12, 3, 1, 1, 300);
			Heroes.Hero b = new Heroes.Hero(9, "关兴", 6, 12, 3, 1, 3, 250);
			a.status = AWAY;
			b.status = AWAY;
			March m = new March();
			m.id = nextMarch++;
			m.account = p.account;
			m.type = 3;
			m.fiefId = p.fiefId;
			int[] home = cityOfFief(w, p, p.fiefId);
			m.x = home[0];
			m.y = home[1];
			m.targetX = 146;
			m.targetY = 157;
			m.targetName = "建业";
			m.heroes.add(a);
			m.startTime = now - 10 * 60000L;
			m.endTime = now + 30 * 60000L;
			marches.add(m);
			March g = new March();
			g.id = nextMarch++;
			g.account = p.account;
			g.type = 2;
			g.fiefId = p.fiefId;
			g.x = home[0];
			g.y = home[1];
			g.targetX = 143;
			g.targetY = 153;
			g.heroes.add(b);
			g.startTime = now - 60 * 60000L;
			g.endTime = now - 50 * 60000L;
			marches.add(g);
		}
		List<March> mine = new ArrayList<March>();
		for (March m : marches) {
			if (m.account.equals(p.account)) {
				mine.add(m);
			}
		}
		World.arr(o, mine.size());
		for (March m : mine) {
			o.writeBoolean(true);
			march(o, w, p, m);
		}
	}

	static boolean seeded;

	/** Turns a march home: back ms from now (146 type 4), then gone. */
	static void goHome(final StandInServer server, final World.Player p, final March m, long now, long back) throws IOException {
		m.type = 4;
		m.startTime = now;
		m.endTime = now + back;
		pushMarch(server, p, m, 2);
		later(server, p, m);
	}

	/** Runs the march's next step (arrival or home) when its time is up, unless it changed meanwhile. */
	static void later(final StandInServer server, final World.Player p, final March m) {
		final long end = m.endTime;
		server.later(Math.max(0, end - System.currentTimeMillis()), new Runnable() {
			public void run() {
				try {
					if (m.endTime != end) {
						return;
					}
					if (m.type == 4) {
						home(server, p, m);
					} else {
						arrive(server, p, m);
					}
				} catch (IOException e) {
					// the player's connection is gone
				}
			}
		});
	}

	/** Test hooks: a hero of the account; whether one of its marches heads for (x, y). */
	public static Heroes.Hero hero(StandInServer server, String account, int id) {
		synchronized (server.world) {
			return Heroes.hero(server.world.players.get(account), id);
		}
	}

	/** Test hook: sets a hero's strength and status and tells the client (98). */
	public static void setHero(StandInServer server, String account, int id, int strength, int status) throws IOException {
		synchronized (server.world) {
			World.Player p = server.world.players.get(account);
			Heroes.Hero h = Heroes.hero(p, id);
			h.strength = strength;
			h.status = status;
			Heroes.heroUpdate(server, p, h, 2);
		}
	}

	/** Test hook: n more ready heroes (troops, strength) join the account's fief (98 new). */
	public static void recruit(StandInServer server, String account, int n) throws IOException {
		synchronized (server.world) {
			World.Player p = server.world.players.get(account);
			for (int i = 0; i < n; i++) {
				Heroes.Hero h = new Heroes.Hero(81 + i, "部将" + (i + 1), 3, 10, 1, 1, 1, 100);
				p.heroes.add(h);
				Heroes.heroUpdate(server, p, h, 1);
			}
		}
	}

	/** Test hook: idle troops of a type in the account's fief. */
	public static int idleTroops(StandInServer server, String account, int troopId) {
		synchronized (server.world) {
			return Heroes.troop(server.world.players.get(account), troopId)[1];
		}
	}

	/** Test hook: how many of an item the account holds. */
	public static int held(StandInServer server, String account, String itemId) {
		synchronized (server.world) {
			Integer n = server.world.players.get(account).items.get(itemId);
			return n == null ? 0 : n;
		}
	}

	/** Test hook: the account's newest march to (x, y), or null. */
	public static March marchTo(StandInServer server, String account, int x, int y) {
		synchronized (server.world) {
			March last = null;
			for (March m : marches) {
				last = m.account.equals(account) && m.targetX == x && m.targetY == y ? m : last;
			}
			return last;
		}
	}

	/** Test hook: the account's march to (x, y) arrives now. */
	public static void arrive(StandInServer server, String account, int x, int y) throws IOException {
		synchronized (server.world) {
			arrive(server, server.world.players.get(account), marchTo(server, account, x, y));
		}
	}

	public static boolean marching(StandInServer server, String account, int x, int y) {
		synchronized (server.world) {
			for (March m : marches) {
				if (m.account.equals(account) && m.targetX == x && m.targetY == y) {
					return true;
				}
			}
			return false;
		}
	}

	static boolean error(DataOutputStream out, String message) throws IOException {
		ControllerResponse.write(new StandInServer.Header(0, message), out);
		return true;
	}

	/** The troops a hero can lead (HeroUtil.getMaxTroop: 100, 20 a level, 3 a management point; no equipment). */
	public static int maxTroop(Heroes.Hero h) {
		return 100 + 20 * h.level + 3 * (h.manage + h.manageAdd);
	}

	/** The nation a side of st fights: the attackers the fief's owner's or the city's (-1 a field), the defenders the starter's. */
	static int foe(World w, Station st, boolean attack) {
		int[] city = st.defender == null ? cityAt(w, st.x, st.y) : null;
		return !attack ? w.players.get(st.starter).nation : st.defender != null ? w.players.get(st.defender).nation : city != null ? city[1] : -1;
	}

	static int[] cityAt(World w, int x, int y) {
		for (int[] c : w.cities) {
			if (c[2] == x && c[3] == y) {
				return c;
			}
		}
		return null;
	}

	static List<Heroes.Hero> heroes(World.Player p, String ids) {
		List<Heroes.Hero> l = new ArrayList<Heroes.Hero>();
		for (String id : ids == null ? new String[0] : ids.split(",")) {
			if (id.trim().length() > 0) {
				Heroes.Hero h = Heroes.hero(p, Integer.parseInt(id.trim()));
				if (h != null) {
					l.add(h);
				}
			}
		}
		return l;
	}

	/** The checks of a mission's picks: null when they may go, else the message the client shows. */
	static String check(World.Player p, int fiefId, String ids, boolean needStrength, int max) {
		List<Heroes.Hero> l = heroes(p, ids);
		if (l.isEmpty() || !own(p, fiefId)) {
			return "请选择出征将领";
		}
		if (l.size() > max) {
			return "最多选择" + max + "名将领";
		}
		for (Heroes.Hero h : l) {
			if (h.status != 0) {
				return h.name + "不在封地中";
			}
			if (h.currTroop <= 0) {
				return h.name + "未配兵";
			}
			if (needStrength && h.strength < 5) {
				return h.name + "体力不足";
			}
		}
		return null;
	}

	/**
	 * Sends the picked heroes: away (98), a march there (146 add); on arrival the fight (report, 140,
	 * losses, loot: 98, 105), the march home (146 type 4), then gone (146 delete) and the heroes idle.
	 */
	static March launch(final StandInServer server, final World.Player p, int fiefId, String ids, int type, int tx, int ty, int targetFief,
			String targetName) throws IOException {
		final March m = new March();
		m.id = nextMarch++;
		m.account = p.account;
		m.type = type;
		m.fiefId = fiefId;
		int[] home = cityOfFief(server.world, p, fiefId);
		m.x = home[0];
		m.y = home[1];
		m.targetX = tx;
		m.targetY = ty;
		m.targetFief = targetFief;
		m.targetName = targetName;
		m.heroes = heroes(p, ids);
		m.startTime = System.currentTimeMillis();
		m.endTime = m.startTime + seconds(m) * 1000L;
		marches.add(m);
		for (Heroes.Hero h : m.heroes) {
			h.status = AWAY;
			heroUpdate(server, p, h, fiefId, 2);
		}
		pushMarch(server, p, m, 1);
		later(server, p, m);
		return m;
	}

	/** March seconds: 10 and one a tile (kept short). */
	static int seconds(March m) {
		return 10 + Math.max(Math.abs(m.targetX - m.x), Math.abs(m.targetY - m.y));
	}

	/** The tile of one of p's fiefs: its city's (World's fief x, y). */
	static int[] cityOfFief(World w, World.Player p, int fiefId) {
		int[] c = Fiefs.city(w, Fiefs.cityOf(w, p, fiefId));
		return new int[] {c[2], c[3]};
	}

	/** Whether fiefId is one of p's fiefs. */
	static boolean own(World.Player p, int fiefId) {
		return fiefId > 0 && (fiefId == p.fiefId || fiefId == p.fief2Id || fiefId == p.fief3Id);
	}

	static void arrive(final StandInServer server, final World.Player p, final March m) throws IOException {
		if (!marches.contains(m) || m.type == 4 || m.type == 2) {
			return; // gone, home already, or a garrison that stays
		}
		if (m.type == 1) { // 派遣: the heroes leave their fief (98 delete) and join the other (98 new)
			marches.remove(m);
			pushMarch(server, p, m, 3);
			for (Heroes.Hero h : m.heroes) {
				heroUpdate(server, p, h, m.fiefId, 3);
				h.status = 0;
				h.fiefId = m.targetFief;
				heroUpdate(server, p, h, m.targetFief, 1);
			}
			return;
		}
		for (Station st : stations) {
			if (entry(st, m) != null) {
				return; // one that joined a battle (151) waits there till the battle ends or it is recalled (167)
			}
		}
		fight(server, p, m);
		goHome(server, p, m, System.currentTimeMillis(), m.endTime - m.startTime);
	}

	/**
	 * A march meets its target's defenders (a fief's idle heroes, a city's garrisons, a field's guards): more troops win
	 * (MainScreen.side tells the losses); a win takes a tenth of the fief's or the city's copper and food, or the field's
	 * drop (Maps.resourceDrops); the report is kept and pushed (MainScreen.startBattle).
	 */
	static void fight(StandInServer server, World.Player p, March m) throws IOException {
		World w = server.world;
		int[] city = cityAt(w, m.targetX, m.targetY);
		World.Player o = null;
		for (World.Player q : w.players.values()) {
			o = m.targetFief > 0 && q.fiefId == m.targetFief ? q : o;
		}
		int t = Maps.fieldType(m.targetX, m.targetY), kind = o != null ? 1 : city != null ? 2 : 0;
		List<Object[]> guards = new ArrayList<Object[]>(); // {fighter, heroes}
		if (o != null) {
			List<Heroes.Hero> hs = new ArrayList<Heroes.Hero>();
			for (Heroes.Hero h : o.heroes) {
				if (h.status == 0) {
					hs.add(h);
				}
			}
			guards.add(new Object[] {MainScreen.fighter(w, o), hs});
		} else if (city != null) {
			for (March g : Fiefs.garrisons(city)) {
				guards.add(new Object[] {MainScreen.fighter(w, w.players.get(g.account)), g.heroes});
			}
		} else {
			guards.add(new Object[] {"0_野地守军", guards(t)});
		}
		int att = 0, def = 0;
		for (Heroes.Hero h : m.heroes) {
			att += h.currTroop;
		}
		for (Object[] g : guards) {
			def += MainScreen.troops((List<Heroes.Hero>) g[1]);
		}
		boolean won = att > def;
		long[] stock = o != null ? new long[] {o.copper, o.food} : city != null ? Fiefs.stock(w, city[0]) : null;
		long copper = !won ? 0 : stock != null ? stock[0] / 10 : 100 * t, food = !won ? 0 : stock != null ? stock[1] / 10 : 200 * t;
		List<Object[]> a = MainScreen.side(new ArrayList<Object[]>(), MainScreen.fighter(w, p), m.heroes, won, att, def), d = new ArrayList<Object[]>();
		for (Object[] g : guards) {
			MainScreen.side(d, (String) g[0], (List<Heroes.Hero>) g[1], !won, def, att);
		}
		String target = kind == 0 ? "野地" : kind == 1 ? o.name + "的封地" : Maps.name(city[0]);
		MainScreen.startBattle(server, p, MainScreen.report(p.id, true, won, MainScreen.title(p, kind, target, won), copper, food,
				kind == 0 && won ? 20 * t : 0, 0, "", a, d));
		for (Object[] u : a) {
			Heroes.Hero h = (Heroes.Hero) u[1];
			h.currTroop = (Integer) u[3];
			h.strength = Math.max(0, h.strength - 5);
			Heroes.heroUpdate(server, p, h, 2);
		}
		for (Object[] u : d) {
			((Heroes.Hero) u[1]).currTroop = (Integer) u[3];
		}
		if (o != null) {
			o.copper -= copper;
			o.food -= food;
			Items.resources(server, o);
		} else if (stock != null) {
			stock[0] -= copper;
			stock[1] -= food;
		}
		p.copper += copper;
		p.food += food;
		Items.resources(server, p);
	}

	/** A field's guards by its type (shown by Maps 132): a leader and his men. */
	static List<Heroes.Hero> guards(int t) {
		List<Heroes.Hero> l = new ArrayList<Heroes.Hero>();
		for (int i = 0; i < 2; i++) {
			l.add(new Heroes.Hero(0, i == 0 ? "山贼头目" : "山贼", 5 + i, 5 * t - 2 * i, 1, 1, 1 + 2 * i, 100 * t - 40 * i));
		}
		return l;
	}

	/** The march is back: gone from the list, its heroes idle in the fief. */
	static void home(StandInServer server, World.Player p, March m) throws IOException {
		if (!marches.remove(m)) {
			return;
		}
		pushMarch(server, p, m, 3);
		for (Heroes.Hero h : m.heroes) {
			h.status = 0;
			heroUpdate(server, p, h, m.fiefId, 2);
		}
	}

	/** 98 HeroUpdate of a hero in one of p's fiefs: 1 new, 2 changed, 3 gone. */
	static void heroUpdate(StandInServer server, final World.Player p, final Heroes.Hero h, final int fief, final int type) throws IOException {
		server.push(p.account, 98, o -> {
			o.writeInt(fief);
			o.writeBoolean(true);
			h.write(o, p);
			o.writeInt(type);
		});
	}

	/** 146 MarchUpdate: 1 new, 2 changed, 3 gone. */
	static void pushMarch(final StandInServer server, final World.Player p, final March m, final int updateType) throws IOException {
		server.push(p.account, 146, o -> {
			o.writeBoolean(true);
			march(o, server.world, p, m);
			o.writeInt(updateType);
		});
	}

	/** MarchBean of a march. */
	static void march(DataOutputStream o, World w, World.Player p, March m) throws IOException {
		o.writeLong(m.endTime);
		World.str(o, m.heroes.isEmpty() ? null : m.heroes.get(0).name);
		o.writeInt(m.id);
		o.writeBoolean(true); // startFief
		Fiefs.info(o, w, p, m.fiefId);
		o.writeBoolean(true); // startPlayer
		w.playerInfo(o, p);
		o.writeLong(m.startTime);
		o.writeBoolean(true); // target: city, fief, field, resourcePoint, sweep
		int[] city = cityAt(w, m.targetX, m.targetY);
		o.writeBoolean(city != null);
		if (city != null) {
			Maps.simpleCity(o, w, city);
		}
		o.writeBoolean(false);
		o.writeBoolean(city == null);
		if (city == null) {
			o.writeInt(Math.max(Math.abs(m.targetX - m.x), Math.abs(m.targetY - m.y))); // distance
			o.writeInt(0);
			o.writeInt(Maps.fieldType(m.targetX, m.targetY));
			o.writeInt(m.targetX);
			o.writeInt(m.targetY);
		}
		o.writeBoolean(false);
		o.writeBoolean(false);
		o.writeInt(m.type);
		World.arr(o, m.heroes.size());
		for (Heroes.Hero h : m.heroes) {
			o.writeBoolean(true);
			simpleHero(o, h);
		}
	}

	static void simpleHero(DataOutputStream o, Heroes.Hero h) throws IOException {
		o.writeInt(h.iconId);
		o.writeInt(h.jobTroop);
		o.writeInt(h.level);
		World.str(o, h.name);
		o.writeInt(h.currTroop);
		o.writeInt(h.troopId);
	}
}
