package standin;

import java.io.IOException;

/** What the buildings and fiefs tests read from and set in the stand-in's world (张三's fiefs). */
public class BuildingsProbe {
	static World.Player p(StandInServer s) {
		// The probed player is keyed "ucplayer". Every method below goes through here.
		return s.world.players.get("ucplayer");
	}

	/** {type, level, status} of the building at pos. */
	public static int[] building(StandInServer s, int pos) {
		// Every method takes the world's monitor, so it reads or writes as one step against other
		// holders of that lock.
		synchronized (s.world) {
			int[] b = p(s).buildings[pos];
			// Status is the first element of the building's job.
			return new int[] {b[0], b[1], (int) Buildings.job(p(s), b)[0]};
		}
	}

	/** {copper, food, gold}. */
	public static long[] resources(StandInServer s) {
		synchronized (s.world) {
			return new long[] {p(s).copper, p(s).food, p(s).gold};
		}
	}

	/** Sets copper and gold and pushes them to the client. */
	public static void set(StandInServer s, long copper, int gold) throws IOException {
		synchronized (s.world) {
			p(s).copper = copper;
			p(s).gold = gold;
			// The new values are pushed while the lock is still held, so the client gets exactly
			// what was set.
			Buildings.resources(s, p(s));
		}
	}

	public static int item(StandInServer s, String itemId) {
		synchronized (s.world) {
			Integer n = p(s).items.get(itemId);
			// No entry means none held.
			return n == null ? 0 : n;
		}
	}

	/** Takes every one of this item from 张三 and tells the client. */
	public static void takeAll(StandInServer s, String itemId) throws IOException {
		synchronized (s.world) {
			// Giving minus the current count brings it to zero.
			Items.give(s, p(s), itemId, -item(s, itemId));
		}
	}

	/** Whether the first fief has a running buff of this type. */
	public static boolean buff(StandInServer s, int typeId) {
		return buff(s, p(s).fiefId, typeId);
	}

	public static boolean buff(StandInServer s, int fiefId, int typeId) {
		synchronized (s.world) {
			long[] b = Buildings.buff(p(s), fiefId, typeId);
			// b[2] is an end time in milliseconds. A buff counts only while that time lies ahead;
			// null means none.
			return b != null && b[2] > System.currentTimeMillis();
		}
	}

	/** {id (0: abandoned), cityId} of 张三's second fief. */
	public static int[] fief2(StandInServer s) {
		synchronized (s.world) {
			return new int[] {p(s).fief2Id, p(s).fief2City};
		}
	}

	/** {fief count, third fief's city} of 张三. */
	public static int[] fief3(StandInServer s) {
		synchronized (s.world) {
			return new int[] {Fiefs.count(p(s)), p(s).fief3City};
		}
	}

	/** Sets 张三's level in the world (the client keeps its own). */
	public static void level(StandInServer s, int level) {
		synchronized (s.world) {
			p(s).level = level;
		}
	}

	public static String fief2Name(StandInServer s) {
		synchronized (s.world) {
			return Fiefs.name(p(s), p(s).fief2Id);
		}
	}

	/** {road, wall} of a city. */
	public static int[] durability(StandInServer s, int cityId) {
		synchronized (s.world) {
			// The array is cloned, so callers can't change the world's copy.
			return Fiefs.durability(s.world, cityId).clone();
		}
	}

	/** {city copper, city food, nation 1 copper, nation 1 food}. */
	public static long[] stock(StandInServer s, int cityId) {
		synchronized (s.world) {
			long[] st = Fiefs.stock(s.world, cityId);
			// The nation index is fixed at 1, whatever the city.
			return new long[] {st[0], st[1], s.world.nationStates.copper[1], s.world.nationStates.food[1]};
		}
	}

	/** The city of a player's first fief, by his name. */
	public static int fiefCity(StandInServer s, String name) {
		synchronized (s.world) {
			for (World.Player p : s.world.players.values()) {
				// The name must start with the player's name followed by "的". The first match in
				// the map's order wins; 0 is returned when none matches.
				if (name.startsWith(p.name + "的")) {
					return Maps.fiefCity(s.world, p)[0];
				}
			}
			return 0;
		}
	}
}
