// Stand-in game server: the answers for the rankings (players, heroes, nations, legions).
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Rankings {
	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 172: // rank_getPlayerRank(name, page, size, type)
		case 170: // rank_getHeroRank(name, page, size, type, own)
		case 174: // rank_getNationRank(name, page, size, type)
			req.s();
			int page = req.i(), size = req.i();
			req.i();
			if (req.code == 170) {
				req.z();
			}
			synchronized (w) {
				List<?> all = req.code == 172 ? players(w) : req.code == 170 ? heroes(w) : nations(w);
				int from = page(out, all.size(), page, size);
				for (int i = from; i < Math.min(all.size(), from + size); i++) {
					out.writeBoolean(true);
					Object row = all.get(i);
					if (req.code == 172) {
						w.playerInfo(out, (World.Player) row);
					} else if (req.code == 170) {
						hero(out, (Object[]) row, i + 1);
					} else {
						nation(w, out, (Object[]) row, i + 1);
					}
				}
			}
			return true;
		case 295: // rank_getLegionRankPage(type, page, size): by prestige
			req.i();
			page = req.i();
			size = req.i();
			synchronized (w) {
				List<Legions.Legion> all = new ArrayList<Legions.Legion>(w.legions.legions);
				all.sort((a, b) -> Long.compare(b.prestige, a.prestige));
				int from = page(out, all.size(), page, size);
				for (int i = from; i < Math.min(all.size(), from + size); i++) {
					Legions.Legion l = all.get(i);
					out.writeBoolean(true);
					out.writeInt(l.id);
					World.str(out, l.name);
					out.writeInt(l.others + w.legions.count(l, 0));
					out.writeInt(l.nation);
					out.writeLong(l.prestige);
					out.writeInt(i + 1);
				}
			}
			return true;
		case 76: // resource_addCopperBuff(fief, item): 人头税, fief buff 2
		case 77: // resource_addFoodBuff(fief, item): 水田, fief buff 3
			int fiefId = req.i();
			String buffItem = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				int typeId = req.code == 76 ? 2 : 3;
				String error = Buildings.rows(p, fiefId) == null ? "封地不存在"
						: !buffItem.equals(req.code == 76 ? "caishenfu" : "shennongfu") ? "该道具不能在此使用" : Buildings.pay(server, p, buffItem);
				if (error != null) {
					return Battles.error(out, error);
				}
				long now = System.currentTimeMillis();
				long[] buff = Buildings.buff(p, fiefId, typeId);
				boolean had = buff != null && buff[2] > now;
				if (buff == null) {
					buff = new long[] {fiefId, typeId, now, 0};
					p.buffs.add(buff);
				}
				buff[2] = Math.max(buff[2], now) + BUFF_SECONDS * 1000L;
				buff[3] = had ? buff[3] + BUFF_SECONDS * 1000L : BUFF_SECONDS * 1000L;
				Buildings.pushBuff(server, p, buff, had ? 2 : 1);
				StandInServer.ok(out);
			}
			return true;
		case 165: // item_useItem: a player buff item (role status)
			String item = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				int type = buffType(item);
				Object[] good = w.shopItem(item);
				String error = type == 0 ? "该道具不能在此使用" : p.items.containsKey(item) ? null
						: good == null ? "没有该道具" : p.gold < (Integer) good[3] ? "黄金不足" : null;
				if (error != null) {
					return StandInServer.error(out, error);
				}
				if (p.items.containsKey(item)) {
					Items.give(server, p, item, -1);
				} else {
					p.gold -= (Integer) good[3];
					Items.resources(server, p);
				}
				long now = System.currentTimeMillis(), time = BUFF_SECONDS * 1000L;
				long[] buff = null;
				for (long[] b : p.playerBuffs) {
					buff = b[0] == type && b[1] > now ? b : buff;
				}
				final int update = buff == null ? 1 : 2;
				if (buff == null) {
					buff = new long[] {type, now + time, time};
					p.playerBuffs.add(buff);
				} else {
					buff[1] += time;
					buff[2] += time;
				}
				final long[] b = buff;
				server.push(p.account, 101, o -> {
					o.writeBoolean(true);
					buffer(o, b);
					o.writeInt(update);
				});
				StandInServer.ok(out);
				out.write(new byte[24]); // copper … silver: 0
				out.writeBoolean(false);
				World.arr(out, -1);
				World.arr(out, -1);
			}
			return true;
		default:
			return false;
		}
	}

	/** Test hook: how many players the world has. */
	public static int players(StandInServer server) {
		synchronized (server.world) {
			return server.world.players.size();
		}
	}

	/** Test hook: whether the player holds the item. */
	public static boolean holds(StandInServer server, String account, String item) {
		synchronized (server.world) {
			return server.world.players.get(account).items.containsKey(item);
		}
	}

	/** Test hook, before sign-in: 张三 researches tech 1 in fief 1001 (10 min left); fief 1900 has nothing built, no output. */
	public static void roleState(StandInServer server) {
		synchronized (server.world) {
			World.Player p = server.world.players.get("ucplayer");
			p.techs[1] = new long[] {0, p.fiefId, System.currentTimeMillis() + 600000L, 0};
			for (int[] b : p.buildings2) {
				b[0] = Math.min(b[0], 0);
				b[1] = 0;
			}
		}
	}

	static final int BUFF_SECONDS = 600;
	/** Player buff types 4-8, 13-15 and the items (properties_item.properties lists) that give them. */
	static final Object[][] BUFF_ITEMS = {{4, "mianzhanpai"}, {5, "zhangu", "gaojizhangu"}, {6, "bazhentu", "gaojibazhentu"},
			{7, "quzhuling"}, {8, "huangbang"}, {13, "zhaoxianbang"}, {14, "fuchoujiaowen"}, {15, "muniuliuma"}};

	static int buffType(String item) {
		for (Object[] r : BUFF_ITEMS) {
			for (int i = 1; i < r.length; i++) {
				if (r[i].equals(item)) {
					return (Integer) r[0];
				}
			}
		}
		return 0;
	}

	static void buffer(DataOutputStream o, long[] b) throws IOException {
		o.writeLong(b[1]);
		o.writeLong(b[2]);
		o.writeInt((int) b[0]);
	}

	/** The login's player buffers still running (absent for a player still to create). */
	static void buffers(DataOutputStream o, World.Player p) throws IOException {
		long now = System.currentTimeMillis();
		List<long[]> l = new ArrayList<long[]>();
		for (long[] b : p == null ? new ArrayList<long[]>() : p.playerBuffs) {
			if (b[1] > now) {
				l.add(b);
			}
		}
		World.arr(o, p == null ? -1 : l.size());
		for (long[] b : l) {
			o.writeBoolean(true);
			buffer(o, b);
		}
	}

	/** Writes the OK header, pageNo, pageSize, totalPage and the row count of page; returns the first row's index. */
	static int page(DataOutputStream out, int n, int page, int size) throws IOException {
		int total = Math.max(1, (n + size - 1) / size);
		page = Math.max(1, Math.min(page, total));
		int from = (page - 1) * size;
		StandInServer.ok(out);
		out.writeInt(page);
		out.writeInt(size);
		out.writeInt(total);
		World.arr(out, Math.max(0, Math.min(n, from + size) - from));
		return from;
	}

	/** Players by level, then by id. */
	static List<World.Player> players(World w) {
		List<World.Player> l = new ArrayList<World.Player>(w.players.values());
		l.sort((a, b) -> a.level != b.level ? b.level - a.level : a.id - b.id);
		return l;
	}

	/** A player's place in the player ranking (PlayerInfoBean.rank). */
	static int rank(World w, World.Player p) {
		return players(w).indexOf(p) + 1;
	}

	/** Heroes of every player by level: owner, hero. */
	static List<Object[]> heroes(World w) {
		List<Object[]> l = new ArrayList<Object[]>();
		for (World.Player p : w.players.values()) {
			for (Heroes.Hero h : p.heroes) {
				l.add(new Object[] {p, h});
			}
		}
		l.sort((a, b) -> ((Heroes.Hero) b[1]).level - ((Heroes.Hero) a[1]).level);
		return l;
	}

	static void hero(DataOutputStream o, Object[] row, int rank) throws IOException {
		Heroes.Hero h = (Heroes.Hero) row[1];
		o.writeInt(h.growth);
		o.writeInt(h.level);
		World.str(o, h.name);
		o.writeInt(h.intelli + h.intelliAdd);
		o.writeInt(h.jobTroop);
		o.writeInt(h.manage + h.manageAdd);
		World.str(o, ((World.Player) row[0]).name);
		o.writeInt(h.power + h.powerAdd);
		o.writeInt(h.quality);
		o.writeInt(rank);
	}

	/** Nations by members: nation row, members, cities. */
	static List<Object[]> nations(World w) {
		List<Object[]> l = new ArrayList<Object[]>();
		for (Object[] n : w.nations) {
			int members = 0, cities = 0;
			for (World.Player p : w.players.values()) {
				members += p.nation == (Integer) n[0] ? 1 : 0;
			}
			for (int[] c : w.cities) {
				cities += c[1] == (Integer) n[0] ? 1 : 0;
			}
			l.add(new Object[] {n, members, cities});
		}
		l.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
		return l;
	}

	static void nation(World w, DataOutputStream o, Object[] row, int rank) throws IOException {
		Object[] n = (Object[]) row[0];
		o.writeInt((Integer) row[2]);
		World.str(o, (String) n[3]);
		World.str(o, (String) n[1]);
		o.writeInt((Integer) row[1]);
		o.writeInt(rank);
		o.writeInt(1); // techLv
		o.writeInt((Integer) n[0]);
		o.writeInt(0); // winCount
		o.writeInt(0); // winRate
	}
}
