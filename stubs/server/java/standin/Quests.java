// Stand-in game server: the answers for quests and activities.
package standin;


import java.io.DataOutputStream;
import java.io.IOException;

class Quests {
	/** Main quests in order: id, name, target, award text, copper, item, finished; the last one carries a guide script. */
	static final Object[][] MAIN = {
			{1, "初入乱世", "进入自己的封地。", "铜钱_1000、行军令_1", 1000, "xingjunling", true},
			{2, "招兵买马", "在兵营招募一队士兵。", "铜钱_2000、幸运符_1", 2000, "xingyunfu", true},
			{3, "广开言路", "打开任务列表看看下一步。", "铜钱_3000", 3000, null, false}};
	static final String GUIDE = "ViewGuideJudge_com.lorlevo.building.view.FieldView^ButtonGuideLocation_任务^ArrowsGuideBrush";
	/** Daily quests: id, name, target, award text, copper, finished. */
	static final Object[][] DAILY = {{101, "每日签到", "今天登录游戏。", "铜钱_500", 500, true},
			{102, "每日征战", "今天出征一次。", "铜钱_800", 800, false}};
	/** Activities: id, name, description, award text, copper, item, finished, minutes left. */
	static final Object[][] ACTIVITIES = {{1, "登录有礼", "活动期间登录即可领取。", "铜钱2000，招募令1个", 2000, "zhaomuling", true, 120},
			{2, "充值返利", "活动期间充值即可领取。", "黄金100", 0, null, false, 120}};
	static final String DIALOGUE_VIEW = "com.lorlevo.quest.view.MainQuestView";
	/** Roulette slots in position order (item, count): paid, then free. */
	static final Object[][] WHEEL = {{"xingjunling", 2}, {"zhaomuling", 1}, {"huoyaotong", 1}, {"jiaochangling", 1},
			{"lianbingfu", 1}, {"chuanyinfu", 2}, {"shennongfu", 1}, {"zhaoxianbang", 1}};
	static final int[] WHEEL_MAX = {1, 5}, WHEEL_GOLD = {0, 20};
	static final String COIN = "xingyunfu";

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 118: // quest_getMainQuestList
		case 117: // quest_getDailyQuestList
		case 259: // quest_activityList
		case 325: // roulette_getRouletteItems
		case 337: // roulette_getRouletteFreeItems
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				StandInServer.ok(out);
				if (req.code == 118) {
					mainList(out, p);
				} else if (req.code == 117) {
					dailyList(out, p);
				} else if (req.code == 259) {
					activities(out, p);
				} else {
					wheel(out, p, req.code == 325 ? 1 : 0);
				}
			}
			return true;
		case 116: // quest_awardMainQuest
			int id = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				Object[] q = p.mainQuest < MAIN.length ? MAIN[p.mainQuest] : null;
				if (q == null || (Integer) q[0] != id || !(Boolean) q[6]) {
					return StandInServer.error(out, q != null && (Integer) q[0] > id ? "奖励已经领取过了" : "任务还没有完成");
				}
				if (p.mainQuest == 0) {
					server.push(p.account, 293, o -> { // QuestViewUpdate: plays after this reply
						o.writeBoolean(true);
						dialogue(o, null, "1", "奖励到手了，主公的名声很快会传开。", "3", "接下来招兵买马，扩充实力吧。");
					});
				}
				p.mainQuest++;
				p.exp += 50;
				grant(server, p, (Integer) q[4], (String) q[5]);
				server.push(p.account, 102, o -> {
					o.writeBoolean(true);
					w.playerInfo(o, p);
				});
				StandInServer.ok(out);
				mainList(out, p);
				count(server, p);
			}
			return true;
		case 115: // quest_awardDailyQuest
			id = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				Object[] q = find(DAILY, id);
				if (q == null || !(Boolean) q[5] || p.dailyClaimed.contains(id)) {
					return StandInServer.error(out, q != null && p.dailyClaimed.contains(id) ? "奖励已经领取过了" : "任务还没有完成");
				}
				p.dailyClaimed.add(id);
				grant(server, p, (Integer) q[4], null);
				StandInServer.ok(out);
				dailyList(out, p);
				count(server, p);
			}
			return true;
		case 260: // quest_awardActivity
			id = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				Object[] a = find(ACTIVITIES, id);
				if (a == null || !(Boolean) a[6] || p.activitiesClaimed.contains(id)) {
					return StandInServer.error(out, a != null && p.activitiesClaimed.contains(id) ? "奖励已经领取过了" : "活动还没有完成");
				}
				if (System.currentTimeMillis() > p.activityEnd) {
					return StandInServer.error(out, "活动已经结束");
				}
				p.activitiesClaimed.add(id);
				grant(server, p, (Integer) a[4], (String) a[5]);
				StandInServer.ok(out);
				int[] amounts = {(Integer) a[4], 0, 0, 0, 0, 0, 0}; // copper, exp, food, gold, honor, prestige, silver
				for (int v : amounts) {
					out.writeInt(v);
				}
				activities(out, p);
				World.arr(out, 0); // equips
				World.arr(out, a[5] == null ? 0 : 1);
				if (a[5] != null) {
					out.writeBoolean(true);
					w.playerItem(out, (String) a[5], 1);
				}
				final boolean left = claimable(p);
				server.push(p.account, 258, o -> o.writeBoolean(left));
			}
			return true;
		case 289: // view_getPlayerView: the dialogue of that view has been played
			String view = req.s();
			synchronized (w) {
				w.players.get(session.account).dialoguesSeen.add(view);
			}
			StandInServer.ok(out);
			return true;
		case 327: // roulette_turnOneTime
		case 338: // roulette_turnOneTimeByFree
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				int kind = req.code == 327 ? 1 : 0;
				if (p.wheelUsed[kind] >= WHEEL_MAX[kind]) {
					return StandInServer.error(out, "今天的抽奖次数已经用完");
				}
				if (kind == 1) {
					if (p.items.containsKey(COIN)) {
						Items.give(server, p, COIN, -1);
					} else if (p.gold < WHEEL_GOLD[1]) {
						return StandInServer.error(out, "黄金不足");
					} else {
						p.gold -= WHEEL_GOLD[1];
						Items.resources(server, p);
					}
				}
				int pos = (p.wheelUsed[0] + p.wheelUsed[1] * 3) % 8;
				p.wheelUsed[kind]++;
				p.lastDraw = (String) WHEEL[pos][0];
				Items.give(server, p, p.lastDraw, (Integer) WHEEL[pos][1] * (kind + 1));
				StandInServer.ok(out);
				out.writeInt(pos + 1);
			}
			return true;
		default:
			return false;
		}
	}

	/** After a sign-in: the quest counts and the current main quest. */
	static void signedIn(final StandInServer server, final String account) {
		server.later(300, () -> {
			World.Player p = server.world.players.get(account);
			try {
				if (p != null) {
					count(server, p);
				}
			} catch (IOException e) {
				// the connection is gone
			}
		});
	}

	static Object[] find(Object[][] rows, int id) {
		for (Object[] r : rows) {
			if ((Integer) r[0] == id) {
				return r;
			}
		}
		return null;
	}

	static boolean claimable(World.Player p) {
		for (Object[] a : ACTIVITIES) {
			if ((Boolean) a[6] && !p.activitiesClaimed.contains(a[0])) {
				return true;
			}
		}
		return false;
	}

	/** Copper and one item, with their pushes. */
	static void grant(StandInServer server, final World.Player p, int copper, String item) throws IOException {
		p.copper += copper;
		Items.resources(server, p);
		if (item != null) {
			Items.give(server, p, item, 1);
		}
	}

	/** QuestCountUpdate: claimable quests and the current main quest. */
	static void count(StandInServer server, final World.Player p) throws IOException {
		int n = p.mainQuest < MAIN.length && (Boolean) MAIN[p.mainQuest][6] ? 1 : 0;
		for (Object[] q : DAILY) {
			if ((Boolean) q[5] && !p.dailyClaimed.contains(q[0])) {
				n++;
			}
		}
		final int finished = n;
		server.push(p.account, 144, o -> {
			o.writeInt(finished);
			o.writeBoolean(p.mainQuest < MAIN.length);
			if (p.mainQuest < MAIN.length) {
				mainBean(o, MAIN[p.mainQuest]);
			}
		});
	}

	static void mainBean(DataOutputStream o, Object[] q) throws IOException {
		boolean last = q == MAIN[MAIN.length - 1];
		World.str(o, (String) q[3]);
		o.writeInt(1);
		World.str(o, null);
		World.str(o, "完成后可以领取奖励：" + q[3].toString().replace('_', ' '));
		o.writeInt((Integer) q[0]);
		World.str(o, (String) q[1]);
		World.str(o, last ? GUIDE : null);
		World.str(o, (String) q[2]);
		o.writeBoolean((Boolean) q[6]);
		o.writeBoolean(true);
	}

	/** The current main quest (the first not claimed). */
	static void mainList(DataOutputStream out, World.Player p) throws IOException {
		World.arr(out, p.mainQuest < MAIN.length ? 1 : 0);
		if (p.mainQuest < MAIN.length) {
			out.writeBoolean(true);
			mainBean(out, MAIN[p.mainQuest]);
		}
	}

	static void dailyList(DataOutputStream out, World.Player p) throws IOException {
		World.arr(out, DAILY.length);
		for (Object[] q : DAILY) {
			out.writeBoolean(true);
			World.str(out, (String) q[3]);
			World.str(out, null);
			World.str(out, "每天都可以完成一次。");
			out.writeInt((Integer) q[0]);
			World.str(out, (String) q[1] + (p.dailyClaimed.contains(q[0]) ? "(已领)" : ""));
			World.str(out, (String) q[2]);
			out.writeBoolean((Boolean) q[5] && !p.dailyClaimed.contains(q[0]));
		}
	}

	static void activities(DataOutputStream out, World.Player p) throws IOException {
		World.arr(out, ACTIVITIES.length);
		for (Object[] a : ACTIVITIES) {
			out.writeBoolean(true);
			World.str(out, (String) a[3]);
			World.str(out, (String) a[2]);
			out.writeLong(p.activityEnd);
			out.writeInt(0);
			out.writeInt((Integer) a[0]);
			World.str(out, (String) a[1]);
			out.writeInt((Integer) a[0]);
			out.writeBoolean((Boolean) a[6] && !p.activitiesClaimed.contains(a[0]));
		}
	}

	/** RouletteResponse fields: kind 1 paid, 0 free. */
	static void wheel(DataOutputStream out, World.Player p, int kind) throws IOException {
		out.writeInt(WHEEL_MAX[kind]);
		World.str(out, "每天可抽奖数次，抽中的道具放入宝库。");
		World.str(out, kind == 1 ? COIN : null);
		out.writeInt(kind);
		out.writeInt(10);
		out.writeInt(WHEEL_GOLD[kind]);
		out.writeInt(p.wheelUsed[kind]);
		World.arr(out, WHEEL.length);
		for (int i = 0; i < WHEEL.length; i++) {
			out.writeBoolean(true);
			out.writeBoolean(true);
			out.writeInt((Integer) WHEEL[i][1] * (kind + 1));
			World.str(out, (String) WHEEL[i][0]);
			out.writeInt(0);
			out.writeInt(i + 1);
			out.writeInt(i);
			out.writeInt(0);
			out.writeBoolean(i == 0);
		}
	}

	/** ViewDialogue: viewId, then (speaker, line) pairs. */
	static void dialogue(DataOutputStream o, String viewId, String... lines) throws IOException {
		World.str(o, viewId);
		World.arr(o, lines.length / 2);
		for (int i = 0; i < lines.length; i += 2) {
			o.writeBoolean(true);
			World.str(o, lines[i + 1]);
			World.str(o, lines[i]);
		}
	}

	/** Login: viewDialogue entries not yet played. */
	static void loginDialogues(DataOutputStream o, World.Player p) throws IOException {
		boolean play = !p.dialoguesSeen.contains(DIALOGUE_VIEW);
		World.arr(o, play ? 1 : 0);
		if (play) {
			o.writeBoolean(true);
			dialogue(o, DIALOGUE_VIEW, "2", "主公，这里是任务列表。", "1", "完成任务能得到什么？", "2", "铜钱和道具，点完成就能领取。");
		}
	}

	/** Login: activity pages (only the account that has one). */
	static void loginPages(DataOutputStream o, World.Player p) throws IOException {
		World.arr(o, p.activityPage ? 1 : 0);
		if (p.activityPage) {
			o.writeBoolean(true);
			World.str(o, "活动期间登录即可领取奖励。");
			o.writeInt(1);
			o.writeInt(1);
			World.str(o, "登录有礼");
			World.str(o, null);
		}
	}

	/** A second returning player whose login lists an activity page. */
	static void addPlayers(World w) {
		World.Player p = new World.Player();
		p.account = "ucactivity";
		p.id = 10009;
		p.name = "李活";
		p.icon = 2;
		p.nation = 2;
		p.male = true;
		p.fiefId = 1009;
		p.activityPage = true;
		w.players.put(p.account, p);
	}
}
