// Stand-in game server: the answers for items and shops.
package standin;

import com.common.logic.ResourceLogic;


import java.io.DataOutputStream;
import java.io.IOException;

class Items {
	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 43: // item_buyItem
			int id = req.i(), count = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				Object[] good = null;
				for (Object[] g : w.shopItems) {
					if ((Integer) g[0] == id) {
						good = g;
					}
				}
				boolean silver = good != null && (Boolean) good[5];
				int cost = good == null ? 0 : (Integer) good[3] * count;
				if (good == null || count <= 0) {
					return StandInServer.error(out, "没有该商品");
				}
				if (cost > (silver ? p.silver : p.gold)) {
					return StandInServer.error(out, silver ? "白银不足" : "黄金不足");
				}
				if (silver) {
					p.silver -= cost;
				} else {
					p.gold -= cost;
				}
				if (good[1] != null) {
					give(server, p, (String) good[1], count);
				}
				for (int i = 0; good[2] != null && i < count; i++) { // new equipment: PlayerEquipUpdate 180 type 1
					int next = 0;
					for (Equips.Piece e : p.equips) {
						next = Math.max(next, e.id);
					}
					final Equips.Piece e = new Equips.Piece(next + 1, (String) good[2], 1, 0, null);
					p.equips.add(e);
					server.push(p.account, 180, o -> {
						o.writeBoolean(true);
						e.write(o);
						o.writeInt(1);
					});
				}
				resources(server, p);
			}
			StandInServer.ok(out);
			return true;
		case 44: // item_dropItem: the whole stack
			String itemId = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				if (!p.items.containsKey(itemId)) {
					return StandInServer.error(out, "没有该道具");
				}
				give(server, p, itemId, -p.items.get(itemId));
			}
			StandInServer.ok(out);
			return true;
		case 46: // item_openChest: one chest, its copper and items
			itemId = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				Object[] chest = null;
				for (Object[] c : w.chests) {
					if (c[0].equals(itemId)) {
						chest = c;
					}
				}
				if (chest == null || !p.items.containsKey(itemId)) {
					return StandInServer.error(out, "没有该道具");
				}
				give(server, p, itemId, -1);
				p.copper += (Integer) chest[1];
				resources(server, p);
				for (int k = 2; k < chest.length; k += 2) {
					give(server, p, (String) chest[k], (Integer) chest[k + 1]);
				}
				StandInServer.ok(out);
				int[] amounts = {(Integer) chest[1], 0, 0, 0, 0, 0}; // copper, food, gold, honor, prestige, silver
				for (int v : amounts) {
					out.writeInt(v);
				}
				out.writeBoolean(false); // hero
				World.arr(out, -1); // equips
				World.arr(out, (chest.length - 2) / 2);
				for (int k = 2; k < chest.length; k += 2) {
					out.writeBoolean(true);
					w.playerItem(out, (String) chest[k], (Integer) chest[k + 1]);
				}
			}
			return true;
		case 175: // mall_exchangeMallItem
			id = req.i();
			count = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				Object[] m = null;
				for (Object[] g : w.mallItems) {
					if ((Integer) g[0] == id) {
						m = g;
					}
				}
				if (m == null || count <= 0 || count > mallCount(p, m)) {
					return StandInServer.error(out, "兑换条件不足");
				}
				p.copper -= (Integer) m[4] * count;
				p.gold -= (Integer) m[5] * count;
				resources(server, p);
				for (int k = 6; k < m.length; k += 2) {
					give(server, p, (String) m[k], -(Integer) m[k + 1] * count);
				}
				give(server, p, (String) m[1], count);
			}
			StandInServer.ok(out);
			return true;
		case 78: // resource_buyCopper
		case 79: // resource_buyFood
			long n = req.in.readLong();
			boolean useGold = req.z();
			req.log.append(' ').append(n);
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				boolean copper = req.code == 78;
				int rate = copper ? ResourceLogic.oneGoldBuyCopper(p.level) : ResourceLogic.oneGoldBuyFood(p.level);
				int gold = (int) ((n + rate - 1) / rate);
				if (n <= 0 || n > (copper ? p.copperCurrBuy : p.foodCurrBuy)) {
					return StandInServer.error(out, "超过今日可购买数量");
				}
				if (useGold ? gold > p.gold : gold * 10 > p.silver) {
					return StandInServer.error(out, useGold ? "黄金不足" : "白银不足");
				}
				if (useGold) {
					p.gold -= gold;
				} else {
					p.silver -= gold * 10;
				}
				if (copper) {
					p.copper += n;
					p.copperCurrBuy -= n;
				} else {
					p.food += n;
					p.foodCurrBuy -= n;
				}
				resources(server, p);
				resourceInfo(out, p);
			}
			return true;
		case 80: // resource_changeCopper: food into copper
		case 81: // resource_changeFood: copper into food
			n = req.in.readLong();
			req.log.append(' ').append(n);
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				boolean copper = req.code == 80;
				long cost = copper ? ResourceLogic.foodExchCopper(n) : ResourceLogic.copperExchFood(n);
				if (n <= 0 || cost > (copper ? p.food : p.copper)) {
					return StandInServer.error(out, copper ? "粮食不足" : "铜钱不足");
				}
				if (copper) {
					p.food -= cost;
					p.copper += n;
				} else {
					p.copper -= cost;
					p.food += n;
				}
				resources(server, p);
				resourceInfo(out, p);
			}
			return true;
		default:
			return false;
		}
	}

	/** An error header and the rest of the reply at its empty value. */

	/** How many of a mall good p can take: the client's MallItemManager.getMallCount on the world. */
	static int mallCount(World.Player p, Object[] m) {
		int copper = (Integer) m[4], gold = (Integer) m[5];
		long n = Integer.MAX_VALUE;
		if (copper > 0) {
			n = p.copper / copper;
		}
		if (gold > 0) {
			n = Math.min(n, p.gold / gold);
		}
		for (int k = 6; k < m.length; k += 2) {
			Integer had = p.items.get(m[k]);
			n = Math.min(n, (had == null ? 0 : had) / (Integer) m[k + 1]);
		}
		return (int) n;
	}

	/** ResourceInfoResponse after an ok header: the day's quotas and rates. */
	static void resourceInfo(DataOutputStream out, World.Player p) throws IOException {
		StandInServer.ok(out);
		out.writeLong(ResourceLogic.everydayCopperBuyMax(p.level));
		out.writeLong(p.copperCurrBuy);
		out.writeInt(0);
		out.writeLong(ResourceLogic.everydayFoodBuyMax(p.level));
		out.writeLong(p.foodCurrBuy);
		out.writeInt(0);
		out.writeInt(ResourceLogic.oneGoldBuyCopper(p.level));
		out.writeInt(ResourceLogic.oneGoldBuyFood(p.level));
	}

	/** Adds n (n < 0 takes) of an item to p's store and pushes PlayerItemUpdate 103 (1 add, 2 set, 3 remove). */
	static void give(StandInServer server, final World.Player p, final String itemId, int n) throws IOException {
		Integer had = p.items.get(itemId);
		final int count = Math.max(0, (had == null ? 0 : had) + n);
		final int type = count == 0 ? 3 : had == null ? 1 : 2;
		if (count == 0) {
			p.items.remove(itemId);
		} else {
			p.items.put(itemId, count);
		}
		server.push(p.account, 103, o -> {
			o.writeBoolean(true);
			server.world.playerItem(o, itemId, count);
			World.str(o, itemId);
			o.writeInt(type);
		});
	}

	/** Pushes ResourceUpdate 105 with p's resources. */
	static void resources(StandInServer server, World.Player p) throws IOException {
		server.push(p.account, 105, o -> {
			o.writeBoolean(true);
			server.world.resource(o, p);
		});
	}
}
