// Stand-in game server: the answers for the world map and expeditions.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;

class Maps {
	/** What map_getMapData shows around its point: tiles in each direction. */
	static final int NEAR = 10;
	/** City names (cn/city.properties) of the world's cities. */
	static final Object[][] NAMES = {{101, "邺城"}, {234, "成都"}, {239, "建业"}, {2, "洛阳"}, {5, "陈留"}};

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 63: // map_getMapData(fiefId, x, y)
			req.i();
			int x = req.i(), y = req.i();
			synchronized (w) {
				StandInServer.ok(out);
				out.writeInt(x);
				out.writeInt(y);
				World.arr(out, 0); // battlePoints
				int n = 0;
				for (int[] c : w.cities) {
					n += near(c[2], c[3], x, y) ? 1 : 0;
				}
				World.arr(out, n);
				for (int[] c : w.cities) {
					if (near(c[2], c[3], x, y)) {
						out.writeBoolean(true);
						city(out, w, c);
					}
				}
				World.arr(out, 0); // mapMarches
				World.arr(out, 0); // sweeps
			}
			return true;
		case 256: // map_searchCity(name)
			String name = req.s();
			synchronized (w) {
				int[] c = cityNamed(w, name);
				StandInServer.ok(out);
				out.writeBoolean(c != null);
				if (c != null) {
					out.writeInt(0); // currFiefs
					out.writeInt(1000); // defends
					out.writeInt(0); // distance
					out.writeInt(0); // effectNumber
					out.writeInt(1); // effectType
					out.writeInt(c[0]);
					out.writeInt(20); // maxFiefs
					World.str(out, (String) w.nations[c[1] - 1][1]);
					out.writeInt(c[1]);
					out.writeInt(c[4] == 1 ? 3 : 2); // type
					out.writeInt(c[2]);
					out.writeInt(c[3]);
					out.writeBoolean(false);
				}
			}
			return true;
		default:
			return false;
		}
	}

	/** Field types 1-8 (map.txt, properties_map): the level a player needs to plunder each; what it drops. */
	static final int[] FIELD_LEVELS = {0, 10, 15, 20, 20, 25, 25, 30, 30};

	/** Login resourceDrops: one ResourceDrop a field type. */
	static void resourceDrops(DataOutputStream o) throws IOException {
		World.arr(o, FIELD_LEVELS.length - 1);
		for (int t = 1; t < FIELD_LEVELS.length; t++) {
			o.writeBoolean(true);
			World.str(o, null); // desc
			o.writeBoolean(true); // drop: battleType, copper, exp, food, prestige, equips, items
			o.writeInt(0);
			o.writeInt(100 * t);
			o.writeInt(20 * t);
			o.writeInt(200 * t);
			o.writeInt(t);
			World.arr(o, 0);
			World.arr(o, 0);
			o.writeInt(FIELD_LEVELS[t]);
			o.writeInt(t);
		}
	}

	static boolean near(int cx, int cy, int x, int y) {
		return Math.abs(cx - x) <= NEAR && Math.abs(cy - y) <= NEAR;
	}

	static String name(int cityId) {
		for (Object[] n : NAMES) {
			if ((Integer) n[0] == cityId) {
				return (String) n[1];
			}
		}
		return null;
	}

	static int[] cityNamed(World w, String name) {
		for (int[] c : w.cities) {
			if (name != null && name.equals(name(c[0]))) {
				return c;
			}
		}
		return null;
	}

	/** MapCityBean of a cityNations row (cityId, nationId, x, y, capital). */
	static void city(DataOutputStream o, World w, int[] c) throws IOException {
		Object[] nation = w.nations[c[1] - 1];
		World.str(o, null); // announce
		o.writeLong(20000); // cityCopper
		o.writeLong(30000); // cityFood
		o.writeInt(c[0]);
		World.str(o, name(c[0]));
		o.writeInt(c[4] == 1 ? 3 : 2); // cityType
		o.writeInt(0); // cuffFiefs
		o.writeInt(800); // currDefends
		o.writeInt(0); // dukeLevel
		World.str(o, null); // dukeName
		o.writeInt(0); // dukePlayerId
		World.str(o, (String) nation[3]);
		o.writeInt(60); // kingLevel
		o.writeInt(1000); // maxDefends
		o.writeInt(20); // maxFiefs
		o.writeInt(10); // maxRoad
		o.writeInt(10); // maxWall
		o.writeLong(100000); // nationCopper
		World.str(o, (String) nation[1]); // nationFlag
		o.writeLong(100000); // nationFood
		o.writeInt(c[1]);
		World.str(o, nation[1] + "国");
		o.writeInt(6); // road
		o.writeInt(5); // tax
		o.writeInt(7); // wall
		o.writeInt(c[2]);
		o.writeInt(c[3]);
		o.writeBoolean(false); // hasBattle
		o.writeBoolean(true); // neighbour
		World.str(o, null); // dukeLegionName
		o.writeInt(0); // isSecMapCity
	}
}
