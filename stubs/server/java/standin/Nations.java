// Stand-in game server: the answers for nations.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The nations' announcements and treasuries, their alliances and applications, and the titles (offices). */
class Nations {
	/** Titles: id, name, rank, prestige and honor needed, salary copper and food. */
	static final Object[][] TITLES = {{37, "大丞相", "一品", 0, 0, 5000, 5000}, {38, "大都督", "一品", 100, 0, 6000, 6000},
			{39, "太尉", "超品", 5000, 1000, 8000, 8000}};

	final World world;
	/** By nation id 1-3. */
	final String[] announce = {null, "欢迎加入魏", "欢迎加入蜀", "欢迎加入吴"};
	final long[] copper = {0, 100000, 80000, 90000}, food = {0, 250000, 200000, 220000};
	/** Alliances {a, b} and applications {from, to}: 吴 asks 魏. */
	final List<int[]> allies = new ArrayList<int[]>(), applies = new ArrayList<int[]>();

	Nations(World world) {
		this.world = world;
		applies.add(new int[] {3, 1});
	}

	static Object[] title(int id) {
		for (Object[] t : TITLES) {
			if ((Integer) t[0] == id) {
				return t;
			}
		}
		return null;
	}

	static void titleBean(DataOutputStream o, Object[] t) throws IOException {
		o.writeBoolean(t != null);
		if (t != null) {
			World.str(o, t[1] + ": 俸禄铜钱" + t[5] + ", 粮食" + t[6]);
			World.str(o, (String) t[2]);
			World.str(o, (String) t[1]);
			o.writeInt((Integer) t[4]);
			o.writeInt((Integer) t[3]);
			o.writeInt((Integer) t[5]);
			o.writeInt((Integer) t[6]);
			o.writeInt((Integer) t[0]);
		}
	}

	String officeHolder(int nation, int office) {
		for (World.Player p : world.players.values()) {
			if (p.nation == nation && p.office == office) {
				return p.name;
			}
		}
		return null;
	}

	/** TitleInfoResponse after the header. */
	void titleInfo(DataOutputStream o, World.Player p) throws IOException {
		o.writeInt(p.honor); // currHonor
		o.writeInt(100); // currPrestige: the prestige PlayerInfoBean gives
		titleBean(o, title(p.office));
		World.str(o, officeHolder(p.nation, 37));
		World.str(o, officeHolder(p.nation, 38));
		o.writeLong(System.currentTimeMillis() + 3600000); // next election
		o.writeBoolean(p.gotSalary);
		List<World.Player> ranked = new ArrayList<World.Player>();
		for (World.Player x : world.players.values()) {
			if (x.nation == p.nation && ranked.size() < 5) {
				ranked.add(x);
			}
		}
		World.arr(o, ranked.size());
		for (int i = 0; i < ranked.size(); i++) {
			o.writeBoolean(true);
			o.writeInt(ranked.get(i).honor);
			World.str(o, ranked.get(i).name);
			o.writeInt(i + 1);
		}
		List<Object[]> next = new ArrayList<Object[]>();
		for (Object[] t : TITLES) {
			if ((Integer) t[0] > p.office) {
				next.add(t);
			}
		}
		World.arr(o, next.size());
		for (Object[] t : next) {
			titleBean(o, t);
		}
		World.arr(o, ranked.size());
		for (int i = 0; i < ranked.size(); i++) {
			o.writeBoolean(true);
			World.str(o, ranked.get(i).name);
			o.writeInt(100);
			o.writeInt(i + 1);
		}
	}

	void bean(DataOutputStream o, int id) throws IOException {
		for (Object[] n : world.nations) {
			if ((Integer) n[0] == id) {
				o.writeBoolean(true);
				world.nation(o, n);
			}
		}
	}

	/** Nations paired with id in list ({a, b} either way when both, else {from == other, to == id}). */
	List<Integer> paired(List<int[]> list, int id, boolean both) {
		List<Integer> r = new ArrayList<Integer>();
		for (int[] x : list) {
			if (x[1] == id) {
				r.add(x[0]);
			} else if (both && x[0] == id) {
				r.add(x[1]);
			}
		}
		return r;
	}

	void beans(DataOutputStream o, List<Integer> ids) throws IOException {
		World.arr(o, ids.size());
		for (int id : ids) {
			bean(o, id);
		}
	}

	void remove(List<int[]> list, int a, int b) {
		for (int i = list.size() - 1; i >= 0; i--) {
			int[] x = list.get(i);
			if (x[0] == a && x[1] == b || x[0] == b && x[1] == a) {
				list.remove(i);
			}
		}
	}

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		switch (req.code) {
		case 71: case 241: case 231: case 232: case 233: case 64: case 68: case 69: case 70: case 74: case 75:
			break;
		default:
			return false;
		}
		World w = server.world;
		synchronized (w) {
			w.nationStates.answer(server, req, out, w.players.get(session.account));
		}
		return true;
	}

	void answer(StandInServer server, StandInServer.Request req, DataOutputStream out, World.Player p) throws IOException {
		int own = p.nation;
		switch (req.code) {
		case 71: // nation_getNationInfoResponse
			StandInServer.ok(out);
			bean(out, own);
			return;
		case 241: { // nation_changeAnnounce
			String text = req.s();
			if (p.office < 37) {
				Legions.no(out, "只有大丞相和大都督才能修改公告");
			} else {
				announce[own] = text;
				StandInServer.ok(out);
				bean(out, own);
			}
			return;
		}
		case 232: // title_titleInfo
			StandInServer.ok(out);
			titleInfo(out, p);
			return;
		case 231: { // title_getSalary
			Object[] t = title(p.office);
			if (t == null || p.gotSalary) {
				Legions.no(out, "今天已经领取过俸禄了");
				return;
			}
			p.gotSalary = true;
			p.copper += (Integer) t[5];
			p.food += (Integer) t[6];
			world.legions.pushResources(server, p);
			StandInServer.ok(out);
			titleInfo(out, p);
			return;
		}
		case 233: { // title_upgrade
			Object[] next = null;
			for (Object[] t : TITLES) {
				if (next == null && (Integer) t[0] > p.office) {
					next = t;
				}
			}
			if (next == null || (Integer) next[3] > 100 || (Integer) next[4] > p.honor) {
				Legions.no(out, "军功或声望不足, 不能升官");
				return;
			}
			p.office = (Integer) next[0];
			world.legions.pushInfo(server, p);
			StandInServer.ok(out);
			titleInfo(out, p);
			return;
		}
		case 68: // nation_getAllyList
			StandInServer.ok(out);
			beans(out, paired(allies, own, true));
			return;
		case 70: { // nation_getCanAllyList
			List<Integer> can = new ArrayList<Integer>();
			for (Object[] n : world.nations) {
				int id = (Integer) n[0];
				if (id != own && !paired(allies, own, true).contains(id) && !paired(applies, id, false).contains(own)
						&& !paired(applies, own, false).contains(id)) {
					can.add(id);
				}
			}
			StandInServer.ok(out);
			beans(out, can);
			return;
		}
		case 64: { // nation_ally
			int id = req.i();
			if (p.office < 37) {
				Legions.no(out, "只有大丞相和大都督才能缔结盟国");
			} else if (id == own || paired(allies, own, true).contains(id) || paired(applies, id, false).contains(own)) {
				Legions.no(out, "已经向这个国家申请过结盟了");
			} else {
				applies.add(new int[] {own, id});
				StandInServer.ok(out);
			}
			return;
		}
		case 69: // nation_getApplyAllyList
			StandInServer.ok(out);
			beans(out, paired(applies, own, false));
			return;
		case 74: { // nation_pastApply
			int id = req.i();
			if (p.office < 37 || !paired(applies, own, false).contains(id)) {
				Legions.no(out, "没有这个结盟申请");
			} else {
				remove(applies, id, own);
				allies.add(new int[] {id, own});
				StandInServer.ok(out);
				beans(out, paired(allies, own, true));
			}
			return;
		}
		case 75: { // nation_relieveAlly
			int id = req.i();
			if (p.office < 37 || !paired(allies, own, true).contains(id)) {
				Legions.no(out, "不是盟国");
			} else {
				remove(allies, id, own);
				StandInServer.ok(out);
				beans(out, paired(allies, own, true));
			}
			return;
		}
		}
	}
}
