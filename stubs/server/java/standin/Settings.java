// Stand-in game server: the answers for settings and recharge (gift codes, orders, card recharge).
package standin;


import java.io.DataOutputStream;
import java.io.IOException;

public class Settings {
	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 230: // item_openCard(code): a gift code, once
			String code = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				Object[] gift = w.giftCodes.get(code);
				if (gift == null || w.usedCodes.contains(code)) {
					return StandInServer.error(out, gift == null ? "兑换码无效" : "兑换码已被使用");
				}
				w.usedCodes.add(code);
				p.copper += (Integer) gift[0];
				p.food += (Integer) gift[1];
				p.gold += (Integer) gift[2];
				p.silver += (Integer) gift[3];
				Items.resources(server, p);
				for (int i = 4; i < gift.length; i += 2) {
					Items.give(server, p, (String) gift[i], (Integer) gift[i + 1]);
				}
				StandInServer.ok(out);
				int[] amounts = {(Integer) gift[0], (Integer) gift[1], (Integer) gift[2], 0, 0, (Integer) gift[3]};
				for (int v : amounts) {
					out.writeInt(v); // copper, food, gold, honor, prestige, silver
				}
				out.writeBoolean(false); // hero
				World.arr(out, -1); // equips
				World.arr(out, (gift.length - 4) / 2);
				for (int i = 4; i < gift.length; i += 2) {
					out.writeBoolean(true);
					w.playerItem(out, (String) gift[i], (Integer) gift[i + 1]);
				}
			}
			return true;
		case 242: // recharge_orderId(channel type): an order the payment service never pays
			int type = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				String id = "order-" + p.id + "-" + (p.orders.size() + 1);
				p.orders.add(new Object[] {id, type});
				StandInServer.ok(out);
				World.str(out, null);
				World.str(out, id);
				out.writeBoolean(true);
			}
			return true;
		case 228: // recharge_recharge(number, password, type, payNum): the card is never credited
			req.s();
			req.s();
			type = req.i();
			int payNum = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				p.orders.add(new Object[] {"card-" + p.id + "-" + (p.orders.size() + 1), type});
			}
			StandInServer.ok(out);
			World.str(out, "充值卡未通过验证，" + payNum + "元未到账");
			out.writeBoolean(false);
			World.str(out, null);
			World.str(out, null);
			return true;
		default:
			return false;
		}
	}

	/** VIP levels: needPayGold, main text, details. */
	static final Object[][] VIPS = {{100, "VIP1", "建筑队列+1"}, {500, "VIP2", "每日免费加速3次"}, {1000, "VIP3", "将领上限+2"},
			{2000, "VIP4", "每日领取100白银"}, {5000, "VIP5", "招募武将打八折"}};

	static int vipLevel(World.Player p) {
		int level = 0;
		while (level < VIPS.length && p.payGold >= (Integer) VIPS[level][0]) {
			level++;
		}
		return level;
	}

	/** PlayerVipInfo: currPayGold, needPayGold (the next level's), vipLevel, vipCureFundParam, maxHeroCount, vipInfos. */
	static void vipInfo(DataOutputStream o, World.Player p) throws IOException {
		int level = vipLevel(p);
		o.writeInt(p.payGold);
		o.writeInt((Integer) VIPS[Math.min(level, VIPS.length - 1)][0]);
		o.writeInt(level);
		o.writeInt(0);
		o.writeInt(5);
		World.arr(o, VIPS.length);
		for (int i = 0; i < VIPS.length; i++) {
			o.writeBoolean(true);
			World.str(o, (String) VIPS[i][2]);
			o.writeInt(i + 1);
			World.str(o, (String) VIPS[i][1]);
			o.writeInt((Integer) VIPS[i][0]);
		}
	}

	/** Channels: name, type, cards (desc, gold, payNum, hotSale). */
	static final Object[][] CHANNELS = {{"UC支付", 2000, new Object[][] {{"10元", 100, 10, false}, {"50元", 550, 50, true}}},
			{"充值卡", 7000, new Object[][] {{"30元", 300, 30, false}}}};

	static void rechargeCards(DataOutputStream o) throws IOException {
		World.arr(o, CHANNELS.length);
		for (Object[] c : CHANNELS) {
			o.writeBoolean(true);
			for (int i = 0; i < 3; i++) {
				World.str(o, null); // aliInfoUrl, aliResultUrl, bankUrl
			}
			World.str(o, (String) c[0]);
			for (int i = 0; i < 5; i++) {
				World.str(o, null); // partner, payCallBackUrl, private_key, public_key, seller
			}
			o.writeInt((Integer) c[1]);
			o.writeBoolean(false);
			World.str(o, null); // requestUrl
			Object[][] cards = (Object[][]) c[2];
			World.arr(o, cards.length);
			for (Object[] card : cards) {
				o.writeBoolean(true);
				World.str(o, (String) card[0]);
				o.writeInt((Integer) card[1]);
				o.writeInt((Integer) card[2]);
				o.writeBoolean((Boolean) card[3]);
				World.str(o, null);
			}
		}
	}
}
