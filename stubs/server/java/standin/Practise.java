// Stand-in game server: the answers for practise, tower and sweep.
package standin;

import framework.server.game.ControllerResponse;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

class Practise {
	/** Training chapters 1..3: name, mission (the defenders' army), its two heroes; troops 25 × id each. */
	static final String[][] CHAPTERS = {{"黄巾之乱", "颍川黄巾", "张宝", "张梁"}, {"讨伐董卓", "汜水关守军", "华雄", "胡轸"},
			{"群雄逐鹿", "虎牢关守军", "吕布", "高顺"}};
	/** A report of a player who beat chapter 1 (PlayerReportBean: level, name, key of MainScreen.reports). */
	static final String EXER_REPORT = "exer-1-1";

	static {
		MainScreen.reports.put(EXER_REPORT, report(20001, "曹仁", true, 500, 0));
	}

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 217: // exer_viewNpc
			int id = req.i();
			synchronized (w) {
				if (id < 1 || id > CHAPTERS.length) {
					return error(out, "关卡不存在");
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
					return error(out, "今日练兵次数已用完");
				}
				if (id < 1 || id > p.maxExerId || id > CHAPTERS.length) {
					return error(out, "关卡未开启");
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
				battle(out, report(p.id, p.name, won, 0, 0), won);
			}
			return true;
		case 240: // sweep_viewNpc
			int index = req.i();
			synchronized (w) {
				int[] s = sweep(w.players.get(session.account), index);
				if (s == null) {
					return error(out, "目标已离开");
				}
				StandInServer.ok(out);
				defenders(out, "头目", "喽啰", s[1], 10 * s[1]);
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
					return error(out, "今日扫荡次数已用完");
				}
				if (s == null) {
					return error(out, "目标已离开");
				}
				boolean won = troops(p, heroes) >= 20 * s[1];
				p.sweepRemains--;
				int copper = won ? 100 * s[1] : 0, food = won ? 150 * s[1] : 0;
				p.copper += copper;
				p.food += food;
				p.sweeps.set(p.sweeps.indexOf(s), target(p));
				Items.resources(server, p);
				pushSweeps(server, p);
				battle(out, report(p.id, p.name, won, copper, food), won);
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
		default:
			return false;
		}
	}

	static boolean error(DataOutputStream out, String message) throws IOException {
		ControllerResponse.write(new StandInServer.Header(0, message), out);
		out.write(new byte[64]);
		return true;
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

	/** A battle's text in the format BattleFieldView reads (see MainScreen.startBattle). */
	static String report(int viewer, String name, boolean won, int copper, int food) {
		return "战报\r\n平原|20,12\r\n" + viewer + "_1_" + (won ? 1 : 0) + "_0_" + copper + "_" + food + "_0_0\r\n" + name
				+ (won ? "获胜" : "战败") + "\r\n" + copper + "|" + food + "|50|0\r\n\r\n\r\n\r\n1000:0\r\n20";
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
