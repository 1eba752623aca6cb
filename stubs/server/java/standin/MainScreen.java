// Stand-in game server: the answers for the main screen (HUD, switch fief, rename, latest report).
package standin;


import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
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
			StandInServer.ok(out);
			out.writeInt(1); // result: won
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

	/**
	 * A battle of the player starts (his march arrives; a test hook): keeps its report and pushes 140 with its key.
	 * Report lines (battle/object/ActionControl): title; field "anim|cols,rows"; viewer_isAttack_won_oppTroops_copper_food_
	 * lostCopper_lostFood; result text; bonus copper|food|exp|contribution; items; attackers; defenders; hp "att:def";
	 * then timed action groups "tenths:actions".
	 */
	public static String startBattle(StandInServer server, String account) throws IOException {
		synchronized (server.world) {
			World.Player p = server.world.players.get(account);
			final String key = "report-" + p.id + "-" + (reports.size() + 1);
			int copper = 1000, food = 800;
			reports.put(key, "战报\r\n平原|20,12\r\n" + p.id + "_1_1_0_" + copper + "_" + food + "_" + copper + "_" + food
					+ "\r\n" + p.name + "攻克了敌方封地\r\n" + copper + "|" + food + "|50|10\r\n\r\n\r\n\r\n1000:0\r\n20");
			server.push(account, 140, o -> World.str(o, key));
			return key;
		}
	}
}
