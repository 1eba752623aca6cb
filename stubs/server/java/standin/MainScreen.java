// Stand-in game server: the answers for the main screen (HUD, switch fief, rename, latest report).
package standin;


import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MainScreen {
	static final String CARD = "#gaimingka";
	/** Stored battle reports: key, text (the format battle/object/ActionControl reads). */
	static final Map<String, String> reports = new LinkedHashMap<String, String>();

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 285: // user_changePlayerName
			String name = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				boolean card = name.endsWith(CARD);
				if (card) {
					name = name.substring(0, name.length() - CARD.length());
				}
				World.Player other = w.byName(name);
				String error = other != null && other != p ? "名字已被使用" : !card && !p.changeName ? "不能改名" : card && !p.items.containsKey("gaimingka") ? "没有改名卡" : null;
				if (error != null) {
					return Battles.error(out, error);
				}
				p.name = name;
				if (card) {
					Items.give(server, p, "gaimingka", -1);
				} else {
					p.changeName = false;
				}
				StandInServer.ok(out);
				pushPlayerInfo(server, p);
			}
			return true;
		case 160: // battle_getReportContent
			String key = req.s();
			String text = reports.get(key);
			if (text == null) {
				return StandInServer.error(out, "战报已过期");
			}
			String[] v = text.split("\r\n")[2].split("_");
			StandInServer.ok(out);
			out.writeInt(v[1].equals(v[2]) ? 1 : 0); // result: the viewer won
			out.writeBoolean(true);
			World.arr(out, 1);
			out.writeBoolean(true);
			out.writeUTF(text);
			return true;
		default:
			return false;
		}
	}

	/** 102 PlayerInfoUpdate: name, level, nation … changed. */
	static void pushPlayerInfo(StandInServer server, World.Player p) throws IOException {
		server.push(p.account, 102, o -> {
			o.writeBoolean(true);
			server.world.playerInfo(o, p);
		});
	}

	/** 163 FiefDataUpdate of one of p's fiefs; type 1 new, 2 changed, 3 destroyed. */
	static void pushFief(StandInServer server, World.Player p, int fiefId, int type) throws IOException {
		server.push(p.account, 163, o -> {
			o.writeBoolean(true);
			server.world.fief(o, p, fiefId);
			o.writeInt(type);
		});
	}

	/** Test hooks: the player's name and the fief he showed last. */
	public static String name(StandInServer server, String account) {
		synchronized (server.world) {
			return server.world.players.get(account).name;
		}
	}

	public static int lastFief(StandInServer server, String account) {
		synchronized (server.world) {
			return server.world.players.get(account).lastFief;
		}
	}

	/** A map fight's report is kept and its key pushed (140). */
	static void startBattle(StandInServer server, World.Player p, String text) throws IOException {
		final String key = "report-" + p.id + "-" + (reports.size() + 1);
		reports.put(key, text);
		server.push(p.account, 140, o -> World.str(o, key));
	}

	/** A map fight's title by its target: kind 0 a field, 1 a fief, 2 a city. */
	static String title(World.Player p, int kind, String target, boolean won) {
		String verb = new String[] {"掠夺", "攻破", "攻克"}[kind];
		return p.name + (won ? verb + "了" + target : verb + target + "失败");
	}

	/** A side's units after a fight {fighter, hero, troops, left}: the loser keeps none, the winner loses half the loser's troops. */
	static List<Object[]> side(List<Object[]> units, String fighter, List<Heroes.Hero> heroes, boolean won, int own, int enemy) {
		for (Heroes.Hero h : heroes) {
			if (h.troopId > 0 && h.currTroop > 0) {
				units.add(new Object[] {fighter, h, h.currTroop, won ? h.currTroop - h.currTroop * Math.min(own, enemy / 2) / Math.max(1, own) : 0});
			}
		}
		return units;
	}

	/** The troops of heroes. */
	static int troops(List<Heroes.Hero> heroes) {
		int n = 0;
		for (Heroes.Hero h : heroes) {
			n += h.troopId > 0 ? h.currTroop : 0;
		}
		return n;
	}

	/** A player as a report names a fighter (an NPC: "0_name"). */
	static String fighter(World w, World.Player o) {
		return "1_" + o.id + "_" + o.name + "_" + w.nations[o.nation - 1][1];
	}

	/**
	 * A fight's report text (battle/object/ActionControl) for one viewer: title; field "anim|cols,rows"; viewer_isAttack_
	 * won_oppLost_copper_food_lostCopper_lostFood; result (its title); bonus copper|food|exp|contribution;
	 * items (0_itemId_count|…); attackers and defenders ("fighter:unit|unit!fighter:…", a unit id_hero_1_troopId_troops_
	 * left_level_kills_0_0_0); hp "att:def"; then timed groups "tenths:enter:move:attack:dead:hurt:hp": all enter, then each
	 * side's first unit strikes every unit of the other side that loses troops, and those keep what is left.
	 */
	static String report(int viewer, boolean viewerAttacks, boolean attackWon, String result, long copper, long food, int exp, int merit,
			String items, List<Object[]> att, List<Object[]> def) {
		int[] total = new int[2], lost = new int[2];
		List<List<Object[]>> sides = java.util.Arrays.asList(att, def);
		for (int s = 0; s < 2; s++) {
			for (Object[] u : sides.get(s)) {
				total[s] += (Integer) u[2];
				lost[s] += (Integer) u[2] - (Integer) u[3];
			}
		}
		StringBuffer[] lines = {new StringBuffer(), new StringBuffer()};
		StringBuffer enter = new StringBuffer(), dead = new StringBuffer(), hurt = new StringBuffer();
		int id = 0;
		for (int s = 0; s < 2; s++) {
			String last = null;
			for (int i = 0; i < sides.get(s).size(); i++) {
				Object[] u = sides.get(s).get(i);
				Heroes.Hero h = (Heroes.Hero) u[1];
				int n = (Integer) u[2], left = (Integer) u[3], x = s == 0 ? 7 - 2 * (i / 5) : 12 + 2 * (i / 5), y = 3 + 2 * (i % 5);
				lines[s].append(u[0].equals(last) ? "|" : (last == null ? "" : "!") + u[0] + ":").append(++id + "_" + h.name + "_1_"
						+ h.troopId + "_" + n + "_" + left + "_" + h.level + "_" + (i == 0 ? lost[1 - s] : 0) + "_0_0_0");
				last = (String) u[0];
				enter.append(enter.length() > 0 ? "|" : "").append(id + "_" + x + "," + y + "_" + (s == 0 ? 3 : 7));
				if (left < n) {
					dead.append(dead.length() > 0 ? "|" : "").append(id + "_" + left);
					int striker = s == 0 ? att.size() + 1 : 1;
					if (!sides.get(1 - s).isEmpty()) {
						hurt.append(hurt.length() > 0 ? "|" : "").append(striker + "_" + (n - left) + "_0_0_0_" + id + "," + x + "," + y);
					}
				}
			}
		}
		long c = viewerAttacks ? copper : 0, f = viewerAttacks ? food : 0;
		return "战报\r\n平原|20,12\r\n" + viewer + "_" + (viewerAttacks ? 1 : 0) + "_" + (attackWon ? 1 : 0) + "_"
				+ Math.max(1, lost[viewerAttacks ? 1 : 0]) + "_" + c + "_" + f + "_" + c + "_" + f + "\r\n" + result + "\r\n" + copper + "|"
				+ food + "|" + exp + "|" + merit + "\r\n" + items + "\r\n" + lines[0] + "\r\n" + lines[1] + "\r\n" + total[0] + ":" + total[1]
				+ "\r\n5:" + enter + ":::::" + total[0] + "_" + total[1] + "\r\n15::::" + dead + ":" + hurt + ":" + (total[0] - lost[0]) + "_"
				+ (total[1] - lost[1]);
	}
}
