package standin;

/** Test access to the stand-in world of 张三 for the items, mail and chat job tests. */
public class ItemsProbe {
	static World.Player p(StandInServer s) {
		// The same "ucplayer" key as BuildingsProbe.
		return s.world.players.get("ucplayer");
	}

	/** How many of an item 张三 holds (0 when none). */
	public static int count(StandInServer s, String itemId) {
		synchronized (s.world) {
			Integer n = p(s).items.get(itemId);
			return n == null ? 0 : n;
		}
	}

	/** How many kinds of item 张三 holds. */
	public static int kinds(StandInServer s) {
		synchronized (s.world) {
			return p(s).items.size();
		}
	}

	/** 张三's copper, food, gold, silver, copperCurrBuy, foodCurrBuy. */
	public static long[] resources(StandInServer s) {
		synchronized (s.world) {
			World.Player p = p(s);
			return new long[] {p.copper, p.food, p.gold, p.silver, p.copperCurrBuy, p.foodCurrBuy};
		}
	}

	/** The titles of a player's mails, newest first, with "*" before the unread ones. */
	public static java.util.List<String> mails(StandInServer s, String name) {
		synchronized (s.world) {
			java.util.List<String> l = new java.util.ArrayList<String>();
			for (Mails.Mail m : s.world.byName(name).mails) {
				// Mails keep the order of the mailbox list; unread ones get "*".
				l.add((m.read ? "" : "*") + m.title);
			}
			return l;
		}
	}

	/** Every chat line said so far: "channel from[>to]: msg". */
	public static java.util.List<String> chat() {
		// Locks the log itself, not the world, so it can't change during the copy.
		synchronized (Chats.log) {
			// The copy is returned, so later chat does not alter what the caller holds.
			return new java.util.ArrayList<String>(Chats.log);
		}
	}

	/** That player says msg on the world channel, as a chat from another player reaches 张三. */
	public static void say(StandInServer s, String name, String msg) throws java.io.IOException {
		synchronized (s.world) {
			// 1 is the channel argument for the world channel.
			Chats.say(s, s.world.byName(name), 1, msg);
		}
	}

	/** 张三 joins a legion as a member (title 1), pushed (102) as an accepted application pushes it. */
	public static void join(StandInServer s, int legionId) throws java.io.IOException {
		synchronized (s.world) {
			// The legion and title are set before pushInfo, so the push carries the new
			// membership.
			p(s).legionId = legionId;
			p(s).legionTitle = 1;
			s.world.legions.pushInfo(s, p(s));
		}
	}

	/** 张三's relation with that player (0 none, 1 friend, 2 foe, 3 visitor, 4 blacklist). */
	public static int relation(StandInServer s, String name) {
		synchronized (s.world) {
			Integer t = p(s).relations.get(name);
			// No entry reads as 0, no relation.
			return t == null ? 0 : t;
		}
	}
}
