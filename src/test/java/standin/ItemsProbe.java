package standin;

/** Test access to the stand-in world of 张三 for the items, mail and chat job tests. */
public class ItemsProbe {
	static World.Player p(StandInServer s) {
		return s.world.players.get("ucplayer");
	}

	/** How many of an item 张三 holds (0 when none). */
	public static int count(StandInServer s, String itemId) {
		synchronized (s.world) {
			Integer n = p(s).items.get(itemId);
			return n == null ? 0 : n;
		}
	}

	/** 张三's copper, food, gold, silver, copperCurrBuy, foodCurrBuy. */
	public static long[] resources(StandInServer s) {
		synchronized (s.world) {
			World.Player p = p(s);
			return new long[] {p.copper, p.food, p.gold, p.silver, p.copperCurrBuy, p.foodCurrBuy};
		}
	}
}
