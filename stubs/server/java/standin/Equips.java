// Stand-in game server: the answers for equipment.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Equips {
	/** Equip types: equipId, name, part, initLevel, attack, defend, hp a level, requireLevel; advance: afterChangeId, rate %, item, count. */
	static final Object[][] TYPES = {{"e101", "青铜剑", 1, 1, 10, 0, 0, 1, "e102", 100, "xisuidan", 1},
			{"e102", "银剑", 1, 1, 15, 0, 0, 1}, {"e201", "铁甲", 2, 1, 0, 8, 0, 1, "e203", 0, "xisuidan", 1},
			{"e202", "精铁甲", 2, 11, 0, 20, 0, 1}, {"e203", "精钢甲", 2, 1, 0, 12, 0, 1}, {"e301", "虎头盔", 3, 1, 0, 5, 30, 60}};

	/** A piece of a player's equipment (PlayerEquipBean's fields the stand-in keeps). */
	public static class Piece {
		public int id, heroId, level;
		public String equipId, nextEquipId;

		Piece(int id, String equipId, int level, int heroId, String nextEquipId) {
			this.id = id;
			this.equipId = equipId;
			this.level = level;
			this.heroId = heroId;
			this.nextEquipId = nextEquipId;
		}

		/** Copper and strengthening stones the next level (or the next tier) costs. */
		int copper() {
			return nextEquipId != null ? 2000 : 1000 * level;
		}

		int stones() {
			return nextEquipId != null ? 2 : level;
		}

		void write(DataOutputStream o) throws IOException {
			Object[] t = type(equipId);
			int a = (Integer) t[4] * level, d = (Integer) t[5] * level, h = (Integer) t[6] * level;
			int[] head = {a, 0, copper(), d, 0};
			for (int v : head) {
				o.writeInt(v); // attackAdd, attackStren, copper, defendAdd, defendStren
			}
			o.writeBoolean(true); // depart: what decomposing yields
			o.writeInt(500 * level);
			o.writeInt(0);
			o.writeInt(1);
			World.arr(o, 0);
			World.str(o, equipId);
			int[] mid = {heroId, h, 0, id, 0, 0, stones(), level, 0, 0};
			for (int v : mid) {
				o.writeInt(v); // heroId, hpAdd, hpStren, id, intelliAdd, intelliStren, itemCount, level, manageAdd, manageStren
			}
			World.str(o, nextEquipId);
			o.writeInt(0); // powerAdd
			o.writeInt(0); // powerStren
			o.writeBoolean(false); // maxLevel
			o.writeInt(10); // flagLv
			o.writeInt(0); // gold
			o.writeInt(0); // quality
		}
	}

	/** A player's first pieces (ids in World's note). */
	static List<Piece> start() {
		List<Piece> l = new ArrayList<Piece>();
		l.add(new Piece(1, "e101", 1, 0, null));
		l.add(new Piece(2, "e101", 6, 0, null));
		l.add(new Piece(3, "e201", 10, 0, "e202"));
		l.add(new Piece(4, "e101", 2, 1, null));
		l.add(new Piece(5, "e201", 1, 0, null));
		l.add(new Piece(6, "e301", 1, 0, null));
		return l;
	}

	static Object[] type(String equipId) {
		for (Object[] t : TYPES) {
			if (t[0].equals(equipId)) {
				return t;
			}
		}
		return null;
	}

	public static Piece piece(World.Player p, int id) {
		for (Piece e : p.equips) {
			if (e.id == id) {
				return e;
			}
		}
		return null;
	}

	/** equipDatas of the login. */
	static void equipDatas(DataOutputStream o) throws IOException {
		World.arr(o, TYPES.length);
		for (Object[] t : TYPES) {
			o.writeBoolean(true);
			o.writeInt((Integer) t[4]);
			o.writeInt((Integer) t[5]);
			World.str(o, t[1] + "，可强化。");
			World.str(o, (String) t[0]);
			o.writeInt((Integer) t[6]);
			o.writeInt((Integer) t[3]);
			o.writeInt(0);
			o.writeInt(0);
			World.str(o, (String) t[1]);
			o.writeInt((Integer) t[2]);
			o.writeInt(0);
			o.writeInt((Integer) t[7]); // requireLevel
			o.writeBoolean(t.length > 8); // changeBean: afterChangeId, rate, needItems
			if (t.length > 8) {
				World.str(o, (String) t[8]);
				o.writeInt((Integer) t[9]);
				World.arr(o, 1);
				o.writeBoolean(true);
				o.writeInt((Integer) t[11]);
				World.str(o, (String) t[10]);
				o.writeInt(0);
			}
			o.writeInt(10); // flagLv
			o.writeInt(0); // quality
		}
	}

	static void equips(DataOutputStream o, World.Player p) throws IOException {
		World.arr(o, p == null ? 0 : p.equips.size());
		for (int i = 0; p != null && i < p.equips.size(); i++) {
			o.writeBoolean(true);
			p.equips.get(i).write(o);
		}
	}

	/** equipBaseRuleBeans: copper, gold, items, level, part, rate, successRate. */
	static void baseRules(DataOutputStream o) throws IOException {
		World.arr(o, 1);
		o.writeBoolean(true);
		o.writeInt(1000);
		o.writeInt(0);
		o.writeInt(1);
		o.writeInt(1);
		o.writeInt(1);
		o.writeFloat(1f);
		o.writeFloat(100f);
	}

	static void equipUpdate(StandInServer server, World.Player p, final Piece e) throws IOException {
		server.push(p.account, 180, o -> {
			o.writeBoolean(true);
			e.write(o);
			o.writeInt(2);
		});
	}

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World.Player p = server.world.players.get(session.account);
		if (p == null) {
			return false;
		}
		synchronized (server.world) {
			switch (req.code) {
			case 183: // equip_upgrade: the next tier when it has one, else a level for copper and stones
				Piece e = piece(p, req.i());
				Object[] t;
				Integer stones = p.items.get("qianghuashi");
				if (e == null || p.copper < e.copper() || stones == null || stones < e.stones()) {
					return StandInServer.error(out, "铜钱或强化石不足");
				}
				p.copper -= e.copper();
				Items.give(server, p, "qianghuashi", -e.stones());
				Items.resources(server, p);
				if (e.nextEquipId != null) {
					e.equipId = e.nextEquipId;
					e.level = (Integer) type(e.equipId)[3];
					e.nextEquipId = null;
				} else {
					e.level++;
				}
				equipUpdate(server, p, e);
				StandInServer.ok(out);
				return true;
			case 182: // equip_onHero: the hero's piece of that part comes off
			case 181: // equip_downHero
				req.i();
				Heroes.Hero h = Heroes.hero(p, req.i());
				e = piece(p, req.i());
				t = e == null ? null : type(e.equipId);
				if (h == null || e == null || (req.code == 182 ? e.heroId != 0 || h.level < (Integer) t[7] : e.heroId != h.id)) {
					return StandInServer.error(out, h != null && t != null && h.level < (Integer) t[7] ? "等级不足" : "装备不可用");
				}
				for (Piece x : p.equips) {
					if (req.code == 182 && x.heroId == h.id && type(x.equipId)[2].equals(t[2])) {
						x.heroId = 0;
						equipUpdate(server, p, x);
					}
				}
				e.heroId = req.code == 182 ? h.id : 0;
				equipUpdate(server, p, e);
				StandInServer.ok(out);
				return true;
			case 281: // equip_change(id): materials taken; rate 100 always succeeds, 0 never
				e = piece(p, req.i());
				t = e == null ? null : type(e.equipId);
				Integer held = t == null || t.length <= 8 ? null : p.items.get(t[10]);
				if (held == null || held < (Integer) t[11]) {
					return StandInServer.error(out, "材料不足");
				}
				Items.give(server, p, (String) t[10], -(Integer) t[11]);
				boolean success = (Integer) t[9] >= 100;
				if (success) {
					e.equipId = (String) t[8];
					equipUpdate(server, p, e);
				}
				StandInServer.ok(out);
				out.writeBoolean(success);
				return true;
			case 234: // equip_depart(id)
			case 235: // equip_departAll
			case 312: // equip_departSameEquip("type,type")
				List<Piece> gone = new ArrayList<Piece>();
				int id = req.code == 234 ? req.i() : 0;
				String types = req.code == 312 ? "," + req.s() + "," : null;
				for (Piece x : p.equips) {
					if (x.heroId == 0 && (req.code == 235 || x.id == id || (types != null && types.contains("," + x.equipId + ",")))) {
						gone.add(x);
					}
				}
				if (gone.isEmpty()) {
					return StandInServer.error(out, "没有可分解的装备");
				}
				int copper = 0;
				for (Piece x : gone) {
					copper += 500 * x.level;
					p.equips.remove(x);
				}
				p.copper += copper;
				Items.give(server, p, "qianghuashi", gone.size());
				Items.resources(server, p);
				StandInServer.ok(out);
				out.writeInt(copper);
				for (int i = 0; i < 5; i++) {
					out.writeInt(0); // food, gold, honor, prestige, silver
				}
				out.writeBoolean(false); // hero
				World.arr(out, -1); // equips
				World.arr(out, 1); // items
				out.writeBoolean(true);
				out.writeInt(gone.size());
				World.str(out, "qianghuashi");
				out.writeInt(server.world.itemRules.get("qianghuashi")[1]);
				return true;
			default:
				return false;
			}
		}
	}
}
