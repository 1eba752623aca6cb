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
					Heroes.error(out, "伤兵不足");
					return true;
				}
				if (req.code == 87) {
					int unit = Barracks.troopRule(w, troopId)[4];
					int copper = com.common.logic.HeroLogic.cureInjureTroopNeedCopper(n, unit);
					int golds = com.common.logic.HeroLogic.cureInjureTroopNeedGold(n, unit, p.level);
					if (gold ? p.gold < golds : p.copper + p.cureFund < copper) {
						Heroes.error(out, gold ? "黄金不足" : "铜钱不足");
						return true;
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
					Heroes.error(out, "道具不足");
					return true;
				}
				if (p.cureFund >= maxFund(p)) {
					Heroes.error(out, "治疗基金已满");
					return true;
				}
				Items.give(server, p, itemId, -1);
				p.cureFund = Math.min(maxFund(p), p.cureFund + FUND_ITEM);
				fund(server, p);
				StandInServer.ok(out);
			}
			return true;
		default:
			return false;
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
