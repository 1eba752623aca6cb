// Stand-in game server: the answers for heroes (wine, rebirth, equipment, skills, rank-up, storage, training, captives).
package standin;

import java.io.DataOutputStream;
import java.io.IOException;

class HeroTraining {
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
		default:
			return false;
		}
	}
}
