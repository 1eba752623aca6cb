// Stand-in game server: the answers for heroes (wine, rebirth, equipment, skills, rank-up, storage, training, captives).
package standin;

import java.io.DataOutputStream;
import java.io.IOException;

public class HeroTraining {
	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 264: // hero_heroTips: famous heroes (Heroes.NAMED); 张三 holds the first 3, the next appear one a city, the rest left
			synchronized (w) {
				StandInServer.ok(out);
				World.arr(out, Heroes.NAMED.length);
				for (int i = 0; i < Heroes.NAMED.length; i++) {
					boolean appeared = i >= 3 && i < 3 + w.cities.length;
					out.writeBoolean(true);
					out.writeInt(8 + 2 * (i % 6)); // appearHour
					out.writeBoolean(true);
					Maps.simpleCity(out, w, w.cities[appeared ? i - 3 : i % w.cities.length]);
					World.str(out, Heroes.NAMED[i]);
					out.writeInt(3 + i % 3); // quality
					out.writeInt(i < 3 ? 3 : appeared ? 1 : 2); // status: 3 held, 1 appeared, 2 left
				}
			}
			return true;
		case 87: // troop_cureInjureTroops: the cure fund pays first when curing for copper
		case 88: // troop_dismissInjureTroops
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				int fief = req.i(), troopId = req.i(), n = req.i();
				boolean gold = req.code == 87 && req.z();
				int[] hurt = null;
				for (int[] t : fief == p.fiefId ? p.injured : new int[0][]) {
					hurt = t[0] == troopId ? t : hurt;
				}
				if (hurt == null || n <= 0 || n > hurt[1]) {
					return StandInServer.error(out, "伤兵不足");
				}
				if (req.code == 87) {
					int unit = Barracks.troopRule(w, troopId)[4];
					int copper = com.common.logic.HeroLogic.cureInjureTroopNeedCopper(n, unit);
					int golds = com.common.logic.HeroLogic.cureInjureTroopNeedGold(n, unit, p.level);
					if (gold ? p.gold < golds : p.copper + p.cureFund < copper) {
						return StandInServer.error(out, gold ? "黄金不足" : "铜钱不足");
					}
					if (gold) {
						p.gold -= golds;
					} else {
						int fund = Math.min(p.cureFund, copper);
						p.cureFund -= fund;
						p.copper -= copper - fund;
					}
					Heroes.troop(p, troopId)[1] += n;
					Heroes.troopsUpdate(server, p);
					Items.resources(server, p);
					fund(server, p);
				}
				hurt[1] -= n;
				server.push(p.account, 99, o -> {
					o.writeInt(p.fiefId);
					Practise.injured(o, p, p.fiefId);
				});
				StandInServer.ok(out);
			}
			return true;
		case 267: // troop_addCureFund: an item of 国家治疗基金道具 adds FUND_ITEM, up to the max
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				String itemId = req.s();
				Integer held = p.items.get(itemId);
				if (held == null || !"wannianlingzhi".equals(itemId)) {
					return StandInServer.error(out, "道具不足");
				}
				if (p.cureFund >= maxFund(p)) {
					return StandInServer.error(out, "治疗基金已满");
				}
				Items.give(server, p, itemId, -1);
				p.cureFund = Math.min(maxFund(p), p.cureFund + FUND_ITEM);
				fund(server, p);
				StandInServer.ok(out);
			}
			return true;
		case 342: // hero_upgradeSegment: succeeds when a draw of 0-99 (World.random) falls below the rate (the segment's +
			// items' rate): segment+1; else down one unless a baohufu is given; items add their rate once, as the client shows it
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				req.i();
				Heroes.Hero h = Heroes.hero(p, req.i());
				req.s();
				String itemId = req.s();
				int n = req.i();
				Integer held = p.items.get(itemId);
				if (h == null || h.status != 0 || h.segmentCount >= SEGMENTS || n < 0 || n > (held == null ? 0 : held)) {
					return StandInServer.error(out, "不能升段");
				}
				if (n > 0) {
					Items.give(server, p, itemId, -n);
				}
				String protect = req.s();
				if (w.random.nextInt(100) >= RULE[4] / (h.segmentCount + 1) + RULE[0] * Math.min(n, 1)) {
					if (protect != null && p.items.containsKey(protect)) {
						Items.give(server, p, protect, -1);
					} else if (h.segmentCount > 0) {
						h.segmentCount--;
						Heroes.heroUpdate(server, p, h, 2);
					}
					return StandInServer.error(out, "升段失败。");
				}
				h.segmentCount++;
				Heroes.heroUpdate(server, p, h, 2);
				StandInServer.ok(out);
			}
			return true;
		case 42: // hero_train: 2 or 6 hours for copper, 12 for gold; exp on the stand-in's clock (HOUR ms a training hour)
		case 29: // hero_endTrain
		case 262: // hero_selectAddExpType: a training hero's exp multiple for its gold
		case 263: // hero_useExpBook: a book's exp at once
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				req.i();
				final Heroes.Hero h = Heroes.hero(p, req.i());
				if (h == null || h.status != (req.code == 42 ? 0 : 4) && req.code != 263) {
					return StandInServer.error(out, req.code == 42 ? "将领忙" : "将领不在训练");
				}
				if (req.code == 29) {
					end(server, p, h);
				} else if (req.code == 262) {
					int type = req.i(), gold = 0;
					for (int[] m : MULTIPLES) {
						gold = m[0] == type ? m[1] : gold;
					}
					if (gold == 0) {
						return StandInServer.error(out, "没有这个倍数");
					}
					if (!Heroes.pay(out, p, true, 0, gold)) {
						return true;
					}
					h.trainExpType = type;
					Items.resources(server, p);
					Heroes.heroUpdate(server, p, h, 2);
				} else if (req.code == 263) {
					String book = req.s();
					int exp = 0;
					for (Object[] b : BOOKS) {
						exp = b[0].equals(book) ? (Integer) b[1] : exp;
					}
					if (h.level >= p.level || exp == 0 || !p.items.containsKey(book)) {
						return StandInServer.error(out, h.level >= p.level ? "将领等级已满。" : "道具不足");
					}
					Items.give(server, p, book, -1);
					exp(p, h, exp);
					Heroes.heroUpdate(server, p, h, 2);
				} else {
					int hours = req.i();
					int used = 0;
					for (Heroes.Hero x : p.heroes) {
						used += x.trainHours > 0 ? 1 : 0;
					}
					if (hours != 2 && hours != 6 && hours != 12 || h.level >= p.level || used >= p.trainPlaces) {
						return StandInServer.error(out, h.level >= p.level ? "将领等级不能超过主公。" : "没有空的训练位。");
					}
					if (!Heroes.pay(out, p, hours == 12, (hours == 2 ? 100 : 250) * h.level, GOLD)) {
						return true;
					}
					h.status = 4;
					h.trainHours = hours;
					h.trainExpType = 1;
					h.trainStart = System.currentTimeMillis();
					final long end = h.trainEnd = h.trainStart + hours * HOUR;
					Items.resources(server, p);
					Heroes.heroUpdate(server, p, h, 2);
					server.later(hours * HOUR, () -> {
						try {
							if (h.trainEnd == end && h.status == 4) {
								end(server, p, h);
							}
						} catch (IOException e) {
							// he is gone
						}
					});
				}
				StandInServer.ok(out);
			}
			return true;
		case 261: // hero_addTrainPlace: the next place of PLACES for its gold
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				int[] next = null;
				for (int[] t : PLACES) {
					next = next == null && t[0] > p.trainPlaces ? t : next;
				}
				if (next == null) {
					return StandInServer.error(out, "训练位已达上限。");
				}
				if (!Heroes.pay(out, p, true, 0, next[1])) {
					return true;
				}
				p.trainPlaces = next[0];
				Items.resources(server, p);
				MainScreen.pushPlayerInfo(server, p);
				StandInServer.ok(out);
			}
			return true;
		default:
			return false;
		}
	}

	/** Training: a training hour lasts HOUR ms here; 12 hours cost GOLD gold, 2 and 6 hours 100 and 250 copper a hero level;
	 * a training hour gives 10 exp a hero level times the multiple; needExp 100 a level (Heroes.Hero.write). */
	static final long HOUR = 10000;
	static final int GOLD = 10;
	/** Exp multiples: type, gold; places: place, gold; exp books: id, exp. */
	static final int[][] MULTIPLES = {{2, 10}, {3, 20}}, PLACES = {{3, 50}, {4, 100}};
	static final Object[][] BOOKS = {{"chujijingyanshu", 100}, {"zhongjijingyanshu", 500}, {"gaojijingyanshu", 2000}};

	/** Ends h's training with the exp of the time trained. */
	static void end(StandInServer server, World.Player p, Heroes.Hero h) throws IOException {
		long ms = Math.min(System.currentTimeMillis(), h.trainEnd) - h.trainStart;
		exp(p, h, (int) (ms * 10 * h.level * h.trainExpType / HOUR));
		h.status = 0;
		h.trainHours = h.trainExpType = 0;
		h.trainEnd = 0;
		Heroes.heroUpdate(server, p, h, 2);
	}

	/** Adds exp to h, levelling up to the player's level. */
	static void exp(World.Player p, Heroes.Hero h, int exp) {
		h.currExp += exp;
		while (h.level < p.level && h.currExp >= 100 * h.level) {
			h.currExp -= 100 * h.level;
			h.level++;
		}
	}

	static void expBooks(DataOutputStream o) throws IOException {
		World.arr(o, BOOKS.length);
		for (Object[] b : BOOKS) {
			o.writeBoolean(true);
			o.writeInt((Integer) b[1]);
			World.str(o, (String) b[0]);
		}
	}

	/** trainDatas: a row a hero level up to 100 (hourGetExp, id, lv, sixHourCopper, twelveHourGold, twoHourCopper). */
	static void trainDatas(DataOutputStream o) throws IOException {
		World.arr(o, 100);
		for (int lv = 1; lv <= 100; lv++) {
			o.writeBoolean(true);
			int[] row = {10 * lv, lv, lv, 250 * lv, GOLD, 100 * lv};
			for (int v : row) {
				o.writeInt(v);
			}
		}
	}

	/** trainMultiples (multipleType, needGold) or trainPlaces (gold, trainPlace). */
	static void multiples(DataOutputStream o) throws IOException {
		pairs(o, MULTIPLES, 0);
	}

	static void places(DataOutputStream o) throws IOException {
		pairs(o, PLACES, 1);
	}

	static void pairs(DataOutputStream o, int[][] rows, int first) throws IOException {
		World.arr(o, rows.length);
		for (int[] r : rows) {
			o.writeBoolean(true);
			o.writeInt(r[first]);
			o.writeInt(r[1 - first]);
		}
	}

	/** trainTimes (hour, type): 2, 6 and 12 hours. */
	static void times(DataOutputStream o) throws IOException {
		World.arr(o, 3);
		for (int t : new int[] {2, 6, 12}) {
			o.writeBoolean(true);
			o.writeInt(t);
			o.writeInt(t);
		}
	}

	/** Rank-up: segments at most; the rule of every segment: addSuccessRate a qianghuashi, item limit, boostAtt, -, successRate
	 * (of segment i: RULE[4] / i). */
	static final int SEGMENTS = 3;
	static final int[] RULE = {10, 5, 5, 0, 60};

	/** upgradeExpendHeroBeans (count, failNotDownItemId, heroCount, itemId, quality) and upgradeRuleBeans by segment. */
	static void upgradeRules(DataOutputStream o) throws IOException {
		World.arr(o, SEGMENTS);
		for (int i = 1; i <= SEGMENTS; i++) {
			o.writeBoolean(true);
			o.writeInt(i);
			World.str(o, "baohufu");
			o.writeInt(0);
			World.str(o, "qianghuashi");
			o.writeInt(1);
		}
		World.arr(o, SEGMENTS);
		for (int i = 1; i <= SEGMENTS; i++) {
			o.writeBoolean(true);
			o.writeInt(RULE[0]);
			o.writeInt(RULE[1]);
			o.writeInt(RULE[2]);
			o.writeInt(i);
			o.writeInt(RULE[4] / i);
		}
	}

	/** Cure fund a level (gameParams' cure_fund_level_rate) and what a fund item adds. */
	static final int FUND_RATE = 100, FUND_ITEM = 1000;

	static int maxFund(World.Player p) {
		return FUND_RATE * p.level;
	}

	/** The fief's injured troops of troopId (tests). */
	public static int injured(World.Player p, int troopId) {
		int n = 0;
		for (int[] t : p.injured) {
			n += t[0] == troopId ? t[1] : 0;
		}
		return n;
	}

	/** Gives p n of itemId (103) and sets his copper (105): tests. */
	public static void give(StandInServer server, World.Player p, String itemId, int n, long copper) throws IOException {
		Items.give(server, p, itemId, n);
		p.copper = copper;
		Items.resources(server, p);
	}

	/** Pushes CureFundUpdate 268: cureFund, maxFund. */
	static void fund(StandInServer server, World.Player p) throws IOException {
		server.push(p.account, 268, o -> {
			o.writeInt(p.cureFund);
			o.writeInt(maxFund(p));
		});
	}
}
