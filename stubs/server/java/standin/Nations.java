// Stand-in game server: the answers for nations.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The nations' announcements and treasuries, their alliances and applications, the titles (offices) and the foundings. */
class Nations {
	/** Titles: id, name, rank, prestige and honor needed, salary copper and food; 0 is a player's without an office. */
	static final Object[][] TITLES = {{0, "白身", "无品", 0, 0, 0, 0}, {37, "大丞相", "一品", 0, 0, 5000, 5000}, {38, "大都督", "一品", 100, 0, 6000, 6000},
			{39, "太尉", "超品", 5000, 1000, 8000, 8000}};

	static final int CHANGE_GOLD = 100;
	/** Nation quests: name, description, stars, award copper and food, finished; the last ones repeat. */
	static final Object[][] QUESTS = {{"巡视边境", "派兵巡视边境城池一次。", 2, 5000, 5000, false},
			{"捐献国库", "向国库捐献一次资源。", 3, 8000, 8000, true}, {"剿灭山贼", "攻打一次山贼据点。", 4, 10000, 10000, false}};
	static final int QUEST_TIMES = 5, QUEST_COOLING = 60;

	/** Founding a nation: gold to found and to join one, seconds it takes, NPC attacks on the way; the items it takes. */
	static final int CREATE_GOLD = 200, JOIN_GOLD = 50, FOUND_SECONDS = 3600, NPC_ATTACKS = 3;
	static final Object[][] FOUND_ITEMS = {{"yuxi", 1}, {"qizhi", 2}};

	/** A nation being founded: its id and name, the founder's account, its capital city, when it started. */
	static class Founding {
		int id, city;
		String name, account;
		long start;
	}

	final World world;
	/** Foundings under way (马超's at 长安 first); new ones take nextNation. */
	final List<Founding> foundings = new ArrayList<Founding>();
	int nextNation = 4;
	/** By nation id 1-3. */
	final String[] announce = {null, "欢迎加入魏", "欢迎加入蜀", "欢迎加入吴"};
	final long[] copper = {0, 100000, 80000, 90000}, food = {0, 250000, 200000, 220000};
	/** What each nation still takes in donations today. */
	final long[] dayCopper = {0, 200000, 200000, 200000}, dayFood = {0, 500000, 500000, 500000};
	/** Alliances {a, b} and applications {from, to}: 吴 asks 魏. */
	final List<int[]> allies = new ArrayList<int[]>(), applies = new ArrayList<int[]>();
	/**
	 * Cities taken (the war page's news), newest first: city, the nation that lost it, the taker's account, report, time, type
	 * (1 taken, 2 defence lost), the garrison that lost.
	 */
	final List<Object[]> taken = new ArrayList<Object[]>();

	Nations(World world) {
		this.world = world;
		applies.add(new int[] {3, 1});
		Battles.March g = new Battles.March(); // 陈留's garrison then: a hero of 许褚 (npc4)
		g.account = "npc4";
		g.heroes.add(new Heroes.Hero(0, "许褚部将", 4, 15, 2, 1, 1, 100));
		taken.add(new Object[] {5, 1, "npc11", LOST_REPORT, System.currentTimeMillis() - 600000, 1, g}); // 陈留 to 吴's 陆逊
		taken.add(new Object[] {2, 1, "npc10", "nation-lost-2", System.currentTimeMillis() - 86400000, 2, Fiefs.GARRISON}); // 洛阳's defence to 吕蒙
		found("马", "npc7", 1, System.currentTimeMillis() - 600000L);
		// the siege 吴's war status lists: a battle at 洛阳 (x 145, y 155) that Battles lets players join
		for (Battles.Station st : Battles.stations) {
			if (st.id == SIEGE) {
				return;
			}
		}
		// as Battles.alarm: npc9's level / 2
		Battles.begin(new Battles.Station(SIEGE, 145, 155, "npc9", System.currentTimeMillis() + 3600000L), new Heroes.Hero(92, "周瑜部将", 3, 15, 2, 1, 1, 400));
	}

	/** 袁绍 (ucfounder, 吴): holds the capital 许昌 and the founding items; no legion, no marches. The others' 军功: 20 a level. */
	static void addPlayers(World w) {
		World.Player p = new World.Player();
		p.account = "ucfounder";
		p.id = 10010;
		p.fiefId = 1010;
		p.name = "袁绍";
		p.icon = 3;
		p.nation = 3;
		p.male = true;
		p.capital = 3;
		p.cities = new int[][] {{3, 3, 149, 158, 1}};
		for (Object[] it : FOUND_ITEMS) {
			p.items.put((String) it[0], (Integer) it[1]);
		}
		w.players.put(p.account, p);
		for (World.Player x : w.players.values()) {
			x.prestige = x.account.startsWith("npc") ? 20 * x.level : x.prestige;
		}
	}

	Founding found(String name, String account, int city, long start) {
		Founding f = new Founding();
		f.id = nextNation++;
		f.name = name;
		f.account = account;
		f.city = city;
		f.start = start;
		foundings.add(f);
		return f;
	}

	Founding founding(int id) {
		for (Founding f : foundings) {
			if (f.id == id) {
				return f;
			}
		}
		return null;
	}

	/** A CreateNationBean: the countdown, the NationBean of the nation to be, the NPC attacks and protection. */
	void founding(DataOutputStream o, Founding f) throws IOException {
		World.Player king = world.players.get(f.account);
		int members = 1;
		for (World.Player x : world.players.values()) {
			members += x.joinedFounding == f.id ? 1 : 0;
		}
		o.writeLong(f.start + FOUND_SECONDS * 1000L); // finishTime
		o.writeBoolean(true);
		World.str(o, null); // announcement
		o.writeInt(f.city);
		o.writeLong(0); // copper
		o.writeInt(1); // currCityCount
		o.writeInt(0); // currPosition
		o.writeLong(0);
		o.writeLong(0);
		World.str(o, null); // desc
		World.str(o, f.name); // flag
		o.writeLong(0); // food
		World.str(o, null); // icon
		World.str(o, king.name);
		o.writeInt(1); // maxCityCount
		World.str(o, f.name);
		o.writeInt(f.id);
		o.writeInt(king.id);
		o.writeInt(members);
		o.writeFloat(0f);
		o.writeInt(0); // status
		o.writeInt(1); // techLv
		o.writeInt(world.nations.length);
		o.writeInt(0); // type
		o.writeLong(f.start + FOUND_SECONDS * 1000L / (NPC_ATTACKS + 1)); // nextNpcTime
		o.writeLong(f.start + 600000L); // protectTime
		o.writeInt(NPC_ATTACKS);
		o.writeLong(f.start);
	}

	/** CreateNationResponse after the header: the costs, p's own founding, the others' to join, the items, p's capitals. */
	void createPage(DataOutputStream o, World.Player p) throws IOException {
		o.writeInt(CREATE_GOLD);
		Founding own = founding(p.founded);
		o.writeBoolean(own != null);
		if (own != null) {
			founding(o, own);
		}
		o.writeBoolean(p.legionId != 0);
		o.writeInt(JOIN_GOLD);
		World.str(o, "建国需要一座都城、" + CREATE_GOLD + "黄金和建国材料; 建国倒计时内击退" + NPC_ATTACKS + "次义军进攻即可立国。加入他人的建国需要"
				+ JOIN_GOLD + "黄金。");
		World.arr(o, foundings.size() - (own != null ? 1 : 0));
		for (Founding f : foundings) {
			if (f != own) {
				o.writeBoolean(true);
				founding(o, f);
			}
		}
		World.arr(o, FOUND_ITEMS.length);
		for (Object[] it : FOUND_ITEMS) {
			o.writeBoolean(true);
			world.playerItem(o, (String) it[0], (Integer) it[1]);
		}
		World.arr(o, p.capital == 0 ? 0 : 1);
		for (int[] c : p.cities) {
			if (c[0] == p.capital) {
				o.writeBoolean(true);
				Maps.simpleCity(o, world, c);
			}
		}
	}

	/** The player's RandomQuestBean with its presence flag (none below level 20). */
	static void randomQuest(DataOutputStream o, World.Player p) throws IOException {
		o.writeBoolean(p != null && p.level >= 20);
		if (p == null || p.level < 20) {
			return;
		}
		Object[] q = QUESTS[p.quest];
		World.str(o, "铜钱_" + q[3] + "、粮食_" + q[4]);
		o.writeInt((int) Math.max(0, (p.questCooling - System.currentTimeMillis()) / 1000));
		o.writeInt(10); // changeGold
		o.writeInt(p.questChanges);
		o.writeInt(p.quest + 1);
		o.writeInt(QUEST_TIMES);
		World.str(o, (String) q[1]);
		World.str(o, (String) q[0]);
		o.writeInt((Integer) q[2]);
		o.writeInt(p.questsToday);
		o.writeBoolean(true);
		o.writeBoolean((Boolean) q[5]);
	}

	void pushQuest(StandInServer server, final World.Player p) throws IOException {
		server.push(p.account, 246, o -> randomQuest(o, p));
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
		o.writeInt(p.prestige); // currPrestige
		titleBean(o, title(p.office));
		World.str(o, officeHolder(p.nation, 37));
		World.str(o, officeHolder(p.nation, 38));
		o.writeLong(System.currentTimeMillis() + 3600000); // next election
		o.writeBoolean(p.gotSalary);
		List<World.Player> ranked = new ArrayList<World.Player>();
		for (World.Player x : world.players.values()) {
			if (x.nation == p.nation) {
				ranked.add(x);
			}
		}
		ranked.sort((a, b) -> b.honor - a.honor);
		int shown = Math.min(5, ranked.size());
		World.arr(o, shown);
		for (int i = 0; i < shown; i++) {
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
		ranked.sort((a, b) -> b.prestige - a.prestige);
		World.arr(o, shown);
		for (int i = 0; i < shown; i++) {
			o.writeBoolean(true);
			World.str(o, ranked.get(i).name);
			o.writeInt(ranked.get(i).prestige);
			o.writeInt(i + 1);
		}
	}

	static final String LOST_REPORT = "nation-lost-5";
	/** The siege's battle id (Battles.stations). */
	static final int SIEGE = 301;


	/** A NationStatBean with an AttackCityBean (type 1 city taken, 2 defence lost) by a player of nation. */
	static void attack(DataOutputStream o, int city, int type, int nation, String player, String report, long time) throws IOException {
		o.writeBoolean(true);
		o.writeBoolean(true);
		o.writeInt(city);
		o.writeInt(nation);
		World.str(o, player);
		World.str(o, report);
		o.writeLong(time);
		o.writeInt(type);
		o.writeBoolean(false); // bsBean
		o.writeLong(time);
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
		case 290: case 291: case 292: case 218: case 244: case 245: case 309: case 310: case 66: case 67: case 71: case 241: case 231: case 232: case 233: case 64: case 68: case 69: case 70: case 74: case 75:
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
				StandInServer.error(out, "只有大丞相和大都督才能修改公告");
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
				StandInServer.error(out, "今天已经领取过俸禄了");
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
			if (next == null || (Integer) next[3] > p.prestige || (Integer) next[4] > p.honor) {
				StandInServer.error(out, "军功或声望不足, 不能升官");
				return;
			}
			p.office = (Integer) next[0];
			world.legions.pushInfo(server, p);
			StandInServer.ok(out);
			titleInfo(out, p);
			return;
		}
		case 66: { // nation_donateResources
			long c = req.in.readLong(), f = req.in.readLong();
			if (c < 0 || f < 0 || c + f == 0 || c > p.copper || f > p.food) {
				StandInServer.error(out, "资源不足");
			} else if (p.dayCopper + c > com.common.logic.ResourceLogic.getDayDonateCopper(p.level)
					|| p.dayFood + f > com.common.logic.ResourceLogic.getDayDonateFood(p.level) || c > dayCopper[own] || f > dayFood[own]) {
				StandInServer.error(out, "超过今天可捐献的数量");
			} else {
				p.copper -= c;
				p.food -= f;
				p.dayCopper += c;
				p.dayFood += f;
				copper[own] += c;
				food[own] += f;
				dayCopper[own] -= c;
				dayFood[own] -= f;
				p.honor += com.common.logic.NationLogic.addContributionByCopper(c) + com.common.logic.NationLogic.addContributionByFood(f);
				world.legions.pushResources(server, p);
				world.legions.pushInfo(server, p);
				StandInServer.ok(out);
				bean(out, own);
			}
			return;
		}
		case 67: { // nation_fastDonateResources
			int gold = req.i();
			long c = (long) gold * com.common.logic.ResourceLogic.oneGoldBuyCopper(p.level);
			if (gold <= 0 || gold > p.gold) {
				StandInServer.error(out, "黄金不足");
			} else if (c > dayCopper[own]) {
				StandInServer.error(out, "超过国家今天可收的铜钱");
			} else {
				p.gold -= gold;
				copper[own] += c;
				dayCopper[own] -= c;
				p.honor += c / 1000; // 声望 as NationQuickView promises it
				world.legions.pushResources(server, p);
				world.legions.pushInfo(server, p);
				StandInServer.ok(out);
				bean(out, own);
			}
			return;
		}
		case 218: { // nation_getNationStat: the battles its players began at cities (rows of '加入' an attack), then the cities it lost or took, 2 a page
			List<Object> news = new ArrayList<Object>();
			for (Battles.Station st : Battles.stations) {
				int[] c = st.defender == null ? Battles.cityAt(world, st.x, st.y) : null;
				if (c != null && world.players.get(st.starter).nation == own) {
					news.add(st);
				}
			}
			for (Object[] t : taken) {
				World.Player taker = world.players.get(t[2]);
				if ((Integer) t[1] == own || taker.nation == own) {
					news.add(t);
					// its report: the taker's heroes beat the garrison, the city taken (攻克) or its defence lost (攻破)
					Battles.March g = (Battles.March) t[6];
					int att = MainScreen.troops(taker.heroes), def = MainScreen.troops(g.heroes);
					MainScreen.reports.put((String) t[3], MainScreen.report(p.id, taker.nation == own, true, MainScreen.title(taker, 3 - (Integer) t[5],
							Maps.name((Integer) t[0]), true), 0, 0, 0, 0, "", MainScreen.side(new ArrayList<Object[]>(), MainScreen.fighter(world, taker),
							taker.heroes, true, att, def), MainScreen.side(new ArrayList<Object[]>(), MainScreen.fighter(world, world.players.get(g.account)),
							g.heroes, false, def, att)));
				}
			}
			int pages = Math.max(1, (news.size() + 1) / 2), page = Math.max(1, Math.min(pages, req.i()));
			StandInServer.ok(out);
			out.writeInt(page);
			out.writeInt(pages);
			List<Object> shown = news.subList(Math.min(news.size(), 2 * page - 2), Math.min(news.size(), 2 * page));
			World.arr(out, shown.size());
			for (Object x : shown) {
				if (x instanceof Battles.Station) {
					out.writeBoolean(true);
					out.writeBoolean(false); // acBean
					out.writeBoolean(true);
					Battles.station(out, world, (Battles.Station) x);
					out.writeLong(((Battles.Station) x).startTime);
				} else {
					Object[] t = (Object[]) x;
					World.Player taker = world.players.get(t[2]);
					attack(out, (Integer) t[0], (Integer) t[5], taker.nation, taker.name, (String) t[3], (Long) t[4]);
				}
			}
			return;
		}
		case 245: { // quest_changeRandomQuest
			if ((Boolean) QUESTS[p.quest][5]) {
				StandInServer.error(out, "已完成的任务不能更换");
			} else if (p.questChanges <= 0 && p.gold < 10) {
				StandInServer.error(out, "黄金不足");
			} else {
				if (p.questChanges > 0) {
					p.questChanges--;
				} else {
					p.gold -= 10;
					world.legions.pushResources(server, p);
				}
				p.quest = Math.min(p.quest + 1, QUESTS.length - 1);
				pushQuest(server, p);
				StandInServer.ok(out);
			}
			return;
		}
		case 244: { // quest_awardRandomQuest
			Object[] q = QUESTS[p.quest];
			if (!(Boolean) q[5] || p.questsToday >= QUEST_TIMES) {
				StandInServer.error(out, "任务还没有完成");
			} else {
				p.copper += (Integer) q[3];
				p.food += (Integer) q[4];
				p.questsToday++;
				p.quest = Math.min(p.quest + 1, QUESTS.length - 1);
				p.questCooling = System.currentTimeMillis() + QUEST_COOLING * 1000L;
				world.legions.pushResources(server, p);
				pushQuest(server, p);
				StandInServer.ok(out);
			}
			return;
		}
		case 309: // nation_change
		case 310: { // nation_changePage
			int id = req.code == 309 ? req.i() : own;
			if (req.code == 309 && (id == own || p.legionId != 0 || p.gold < CHANGE_GOLD)) {
				StandInServer.error(out, id == own ? "你已经是这个国家的人了" : p.legionId != 0 ? "换国必须先退出军团" : "黄金不足");
				return;
			}
			if (req.code == 309) {
				p.gold -= CHANGE_GOLD;
				p.nation = id;
				p.office = 0;
				world.legions.pushResources(server, p);
				world.legions.pushInfo(server, p);
			}
			StandInServer.ok(out);
			out.writeInt(CHANGE_GOLD);
			out.writeBoolean(p.legionId != 0);
			World.str(out, "换国需要" + CHANGE_GOLD + "黄金, 不能在军团中; 换国后官职清空。");
			World.arr(out, 0);
			List<Integer> others = new ArrayList<Integer>();
			for (Object[] n : world.nations) {
				if ((Integer) n[0] != p.nation) {
					others.add((Integer) n[0]);
				}
			}
			beans(out, others);
			return;
		}
		case 291: // nation_createPage
			StandInServer.ok(out);
			createPage(out, p);
			return;
		case 290: { // nation_create(cityId)
			int city = req.i();
			boolean items = true;
			for (Object[] it : FOUND_ITEMS) {
				items &= p.items.containsKey(it[0]) && p.items.get(it[0]) >= (Integer) it[1];
			}
			String error = city == 0 || city != p.capital ? "你没有这座都城" : p.legionId != 0 ? "在军团中不能建国"
					: p.founded != 0 ? "你已经在建国了" : p.gold < CREATE_GOLD ? "黄金不足" : !items ? "建国材料不足" : null;
			if (error != null) {
				StandInServer.error(out, error);
				return;
			}
			p.founded = found(p.name.substring(0, 1), p.account, city, System.currentTimeMillis()).id;
			p.gold -= CREATE_GOLD;
			for (Object[] it : FOUND_ITEMS) {
				Items.give(server, p, (String) it[0], -(Integer) it[1]);
			}
			Items.resources(server, p);
			StandInServer.ok(out);
			createPage(out, p);
			return;
		}
		case 292: { // nation_joinCreate(nationId)
			Founding f = founding(req.i());
			String error = f == null || f.account.equals(p.account) ? "没有这个建国" : p.joinedFounding != 0 ? "已经加入过建国了"
					: p.gold < JOIN_GOLD ? "黄金不足" : null;
			if (error != null) {
				StandInServer.error(out, error);
				return;
			}
			p.joinedFounding = f.id;
			p.gold -= JOIN_GOLD;
			Items.resources(server, p);
			StandInServer.ok(out);
			createPage(out, p);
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
				StandInServer.error(out, "只有大丞相和大都督才能缔结盟国");
			} else if (id == own || paired(allies, own, true).contains(id) || paired(applies, id, false).contains(own)) {
				StandInServer.error(out, "已经向这个国家申请过结盟了");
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
				StandInServer.error(out, "没有这个结盟申请");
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
				StandInServer.error(out, "不是盟国");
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
