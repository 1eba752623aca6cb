// Stand-in game server: the answers for barracks and academy.
package standin;

import com.common.logic.ProduceLogic;
import com.common.logic.TechLogic;

import framework.server.game.ControllerResponse;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Barracks {
	/** Speed-up items (their descriptions in World.itemDatas): itemId, seconds one cuts. */
	static final Object[][] SPEEDUPS = {{"lianbingfu", 1800}, {"lugongshouce", 900}, {"lugongtuce", 3600}, {"lugongbaodian", 14400}};

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		String err;
		switch (req.code) {
		case 90: // troop_produceTroop
			int fief = req.i(), pos = req.i(), troopId = req.i(), count = req.i();
			req.i();
			boolean fast = req.z();
			synchronized (w) {
				err = produce(server, w.players.get(session.account), fief, pos, troopId, count, fast);
			}
			break;
		case 91: // troop_speedProduce
			fief = req.i();
			pos = req.i();
			boolean gold = req.z();
			String itemId = req.s();
			synchronized (w) {
				err = speedProduce(server, w.players.get(session.account), fief, pos, gold, itemId);
			}
			break;
		case 86: // troop_cancelProduce
			fief = req.i();
			pos = req.i();
			int index = req.i();
			synchronized (w) {
				err = cancelProduce(server, w.players.get(session.account), fief, pos, index);
			}
			break;
		case 85: // tech_upgradeTech
			fief = req.i();
			int type = req.i();
			gold = req.z();
			synchronized (w) {
				err = upgradeTech(server, w.players.get(session.account), fief, type, gold);
			}
			break;
		case 84: // tech_speedUpTech
			type = req.i();
			gold = req.z();
			itemId = req.s();
			synchronized (w) {
				err = speedTech(server, w.players.get(session.account), type, gold, itemId);
			}
			break;
		case 83: // tech_cancleUpTech
			fief = req.i();
			type = req.i();
			synchronized (w) {
				err = cancelTech(server, w.players.get(session.account), fief, type);
			}
			break;
		default:
			return false;
		}
		if (err == null) {
			StandInServer.ok(out);
		} else {
			ControllerResponse.write(new StandInServer.Header(0, err), out);
		}
		return true;
	}

	static int[] troopRule(World w, int troopId) {
		for (int[] r : w.troopRules) {
			if (r[0] == troopId) {
				return r;
			}
		}
		return null;
	}

	/** The recruit queue of the barracks at pos of one of p's fiefs (an empty one, not kept, for no such fief). */
	static List<long[]> queue(World.Player p, int fiefId, int pos) {
		int[][] rows = Buildings.rows(p, fiefId);
		List<long[]> q = rows == null ? null : p.produces.get(rows[pos]);
		if (q == null) {
			q = new ArrayList<long[]>();
			if (rows != null) {
				p.produces.put(rows[pos], q);
			}
		}
		return q;
	}

	/** The idle troops of one of p's fiefs: the first's in p.troops, the others' in p.fiefTroops. */
	static int[][] troops(World.Player p, int fiefId) {
		int[][] t = fiefId == p.fiefId ? p.troops : p.fiefTroops.get(fiefId);
		return t == null ? new int[0][] : t;
	}

	static void addTroops(World.Player p, int fiefId, int troopId, int n) {
		if (fiefId == p.fiefId) {
			Heroes.troop(p, troopId)[1] += n;
			return;
		}
		int[][] t = troops(p, fiefId);
		for (int[] r : t) {
			if (r[0] == troopId) {
				r[1] += n;
				return;
			}
		}
		t = java.util.Arrays.copyOf(t, t.length + 1);
		t[t.length - 1] = new int[] {troopId, n};
		p.fiefTroops.put(fiefId, t);
	}

	/** A batch starts: its units come one a mills from now. */
	static void start(long[] b, long now) {
		b[4] = now + b[3] * (b[1] - b[2]);
		b[5] = now + b[3];
	}

	static String produce(StandInServer server, World.Player p, int fiefId, int pos, int troopId, int count, boolean fast) {
		int[] r = troopRule(server.world, troopId);
		int[][] rows = Buildings.rows(p, fiefId);
		if (rows == null) {
			return "封地不存在";
		}
		int[] b = rows[pos];
		if (r == null || b[0] != r[7] || b[1] < r[8]) {
			return "兵营等级不足，无法招募该兵种";
		}
		if (count <= 0) {
			return "招募数量有误";
		}
		int k = fast ? 2 : 1;
		long copper = (long) r[4] * count * k, food = (long) r[5] * count * k;
		if (p.copper < copper || p.food < food) {
			return "资源不足";
		}
		if (Buildings.output(server.world, p, 2) - p.usedPeople < count * r[6]) {
			return "人口不足";
		}
		List<long[]> q = queue(p, fiefId, pos);
		if (q.size() >= b[1]) {
			return "招募队列已满";
		}
		p.copper -= copper;
		p.food -= food;
		p.usedPeople += count * r[6];
		long[] batch = {troopId, count, 0, r[3] * 1000L / k, 0, 0, copper, food, count * r[6], 0};
		q.add(batch);
		if (q.size() == 1) {
			start(batch, System.currentTimeMillis());
		}
		pushResource(server, p);
		step(server, p, fiefId, pos, true);
		return null;
	}

	/** Ends the units that are due (the whole batch once its end is reached); pushes 104 then 109 on a change or when forced. */
	static void step(final StandInServer server, final World.Player p, final int fiefId, final int pos, boolean force) {
		List<long[]> q = queue(p, fiefId, pos);
		long now = System.currentTimeMillis();
		boolean changed = false;
		while (!q.isEmpty() && q.get(0)[5] <= now) {
			long[] b = q.get(0);
			int n = b[4] <= now ? (int) (b[1] - b[2]) : 1;
			addTroops(p, fiefId, (int) b[0], n);
			b[2] += n;
			changed = true;
			if (b[2] >= b[1]) {
				q.remove(0);
				if (!q.isEmpty()) {
					start(q.get(0), now);
				}
			} else {
				b[5] = Math.min(b[4], b[5] + b[3]);
			}
		}
		if (changed || force) {
			try {
				Heroes.troopsUpdate(server, p, fiefId, troops(p, fiefId));
			} catch (IOException e) {
				// the player's connection is gone
			}
			push(server, p, 109, o -> {
				o.writeInt(fiefId);
				o.writeBoolean(true);
				produceInfo(o, p, fiefId, pos);
			});
		}
		if (!q.isEmpty() && q.get(0)[9] != q.get(0)[5]) {
			q.get(0)[9] = q.get(0)[5];
			server.later(Math.max(0, q.get(0)[5] - now), () -> step(server, p, fiefId, pos, false));
		}
	}

	static String speedProduce(StandInServer server, World.Player p, int fiefId, int pos, boolean useGold, String itemId) {
		List<long[]> q = queue(p, fiefId, pos);
		if (q.isEmpty()) {
			return "没有正在招募的兵种";
		}
		long[] b = q.get(0);
		long now = System.currentTimeMillis();
		if (useGold) {
			int gold = ProduceLogic.getSpeedTroopGoldCost(Math.max(0, (b[4] - now) / 1000));
			if (p.gold < gold) {
				return "黄金不足";
			}
			p.gold -= gold;
			b[4] = now;
		} else {
			String err = useItem(server, p, itemId);
			if (err != null) {
				return err;
			}
			b[4] -= 1000L * (Integer) speedup(itemId)[1];
		}
		b[5] = Math.min(b[5], b[4]);
		pushResource(server, p);
		step(server, p, fiefId, pos, true);
		return null;
	}

	static String cancelProduce(StandInServer server, World.Player p, int fiefId, int pos, int index) {
		List<long[]> q = queue(p, fiefId, pos);
		if (index < 0 || index >= q.size()) {
			return "该批招募不存在";
		}
		long[] b = q.remove(index);
		long left = b[1] - b[2];
		p.copper += b[6] * left / b[1];
		p.food += b[7] * left / b[1];
		p.usedPeople -= (int) (b[8] * left / b[1]);
		if (index == 0 && !q.isEmpty()) {
			start(q.get(0), System.currentTimeMillis());
		}
		pushResource(server, p);
		step(server, p, fiefId, pos, true);
		return null;
	}

	static Object[] speedup(String itemId) {
		for (Object[] s : SPEEDUPS) {
			if (s[0].equals(itemId)) {
				return s;
			}
		}
		return null;
	}

	/** Takes one of the player's items, or buys it at its shop price. */
	static String useItem(StandInServer server, World.Player p, String itemId) {
		Object[] s = speedup(itemId);
		if (s == null) {
			return "道具不能用于加速";
		}
		Integer had = p.items.get(itemId);
		if (had != null && had > 0) {
			try {
				Items.give(server, p, itemId, -1);
			} catch (IOException e) {
				// the player's connection is gone
			}
			return null;
		}
		for (Object[] g : server.world.shopItems) {
			if (itemId.equals(g[1])) {
				if (p.gold < (Integer) g[3]) {
					return "黄金不足";
				}
				p.gold -= (Integer) g[3];
				return null;
			}
		}
		return "商城没有此道具";
	}

	static int[] techRule(World w, int type, int level) {
		for (int[] r : w.techRules) {
			if (r[0] == type && r[1] == level) {
				return r;
			}
		}
		return null;
	}

	static String upgradeTech(StandInServer server, World.Player p, int fief, int type, boolean useGold) {
		int academy = 0;
		int[][] rows = Buildings.rows(p, fief);
		if (rows == null) {
			return "封地不存在";
		}
		for (int[] b : rows) {
			if (b[0] == 4) {
				academy = Math.max(academy, b[1]);
			}
		}
		for (long[] t : p.techs) {
			if (t[1] == fief) {
				return "书院正在研究其他科技";
			}
		}
		long[] t = p.techs[type];
		int[] r = techRule(server.world, type, (int) t[0] + 1);
		if (t[1] != 0) {
			return "该科技正在研究";
		}
		if (t[0] >= academy || r == null) {
			return "科技等级已达书院等级";
		}
		if (useGold) {
			int gold = TechLogic.upLvNeedGold(r[3], p.level);
			if (p.gold < gold) {
				return "黄金不足";
			}
			p.gold -= gold;
			t[3] = 0;
		} else {
			if (p.copper < r[3]) {
				return "铜钱不足";
			}
			p.copper -= r[3];
			t[3] = r[3];
		}
		t[1] = fief;
		t[2] = System.currentTimeMillis() + r[2] * 1000L;
		pushResource(server, p);
		researching(server, p, type);
		return null;
	}

	/** Pushes the tech's state and ends its research on the clock at its finish time. */
	static void researching(final StandInServer server, final World.Player p, final int type) {
		final long[] t = p.techs[type];
		final long finish = t[2];
		pushTech(server, p, type);
		server.later(Math.max(0, finish - System.currentTimeMillis()), () -> {
			if (t[1] != 0 && t[2] == finish) {
				endTech(server, p, type);
			}
		});
	}

	static void endTech(StandInServer server, World.Player p, int type) {
		long[] t = p.techs[type];
		t[0]++;
		t[1] = 0;
		t[2] = 0;
		pushTech(server, p, type);
		pushResource(server, p);
	}

	static String speedTech(StandInServer server, World.Player p, int type, boolean useGold, String itemId) {
		long[] t = p.techs[type];
		if (t[1] == 0) {
			return "该科技未在研究";
		}
		long now = System.currentTimeMillis();
		if (useGold) {
			int gold = ProduceLogic.getSpeedTechGoldCost(Math.max(0, (t[2] - now) / 1000));
			if (p.gold < gold) {
				return "黄金不足";
			}
			p.gold -= gold;
			t[2] = now;
		} else {
			String err = useItem(server, p, itemId);
			if (err != null) {
				return err;
			}
			t[2] -= 1000L * (Integer) speedup(itemId)[1];
		}
		pushResource(server, p);
		if (t[2] <= now) {
			endTech(server, p, type);
		} else {
			researching(server, p, type);
		}
		return null;
	}

	static String cancelTech(StandInServer server, World.Player p, int fief, int type) {
		long[] t = p.techs[type];
		if (t[1] == 0 || t[1] != fief) {
			return "该科技未在研究";
		}
		p.copper += t[3];
		t[1] = 0;
		t[2] = 0;
		pushResource(server, p);
		pushTech(server, p, type);
		return null;
	}

	static void push(StandInServer server, World.Player p, int id, StandInServer.Body body) {
		try {
			server.push(p.account, id, body);
		} catch (IOException e) {
			// the player's connection is gone
		}
	}

	static void pushResource(final StandInServer server, final World.Player p) {
		push(server, p, 105, o -> {
			o.writeBoolean(true);
			server.world.resource(o, p);
		});
	}

	static void pushTech(StandInServer server, final World.Player p, final int type) {
		push(server, p, 108, o -> {
			o.writeBoolean(true);
			tech(o, p, type);
		});
	}

	/** TechBean: fiefId, fiefName, finishTime, level, type. */
	static void tech(DataOutputStream o, World.Player p, int type) throws IOException {
		long[] t = p.techs[type];
		o.writeInt((int) t[1]);
		World.str(o, t[1] == 0 ? null : Fiefs.name(p, (int) t[1]));
		o.writeLong(t[2]);
		o.writeInt((int) t[0]);
		o.writeInt(type);
	}

	static void produceInfos(DataOutputStream o, World.Player p, int fiefId) throws IOException {
		int[][] rows = Buildings.rows(p, fiefId);
		int n = 0;
		for (int i = 0; rows != null && i < rows.length; i++) {
			n += p.produces.containsKey(rows[i]) ? 1 : 0;
		}
		World.arr(o, n);
		for (int i = 0; rows != null && i < rows.length; i++) {
			if (p.produces.containsKey(rows[i])) {
				o.writeBoolean(true);
				produceInfo(o, p, fiefId, i);
			}
		}
	}

	/** ProduceInfoBean: position, noPopulation, produces (allFinishTime, curr, mills, nextFinishTime, number, remainMills, type). */
	static void produceInfo(DataOutputStream o, World.Player p, int fiefId, int pos) throws IOException {
		List<long[]> q = queue(p, fiefId, pos);
		long now = System.currentTimeMillis();
		o.writeInt(pos);
		o.writeBoolean(false);
		World.arr(o, q.size());
		for (long[] b : q) {
			o.writeBoolean(true);
			o.writeLong(b[4]);
			o.writeInt((int) b[2]);
			o.writeLong(b[3]);
			o.writeLong(b[5]);
			o.writeInt((int) b[1]);
			o.writeLong(b[4] == 0 ? b[3] * b[1] : Math.max(0, b[4] - now));
			o.writeInt((int) b[0]);
		}
	}
}
