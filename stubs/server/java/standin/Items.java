// Stand-in game server: the answers for items and shops.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;

class Items {
	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		switch (req.code) {
		default:
			return false;
		}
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
