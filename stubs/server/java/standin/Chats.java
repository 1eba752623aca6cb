// Stand-in game server: the answers for chat and relations.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Chats {
	/** Every line said: "channel from[>to]: msg". */
	static final List<String> log = new ArrayList<String>();

	/** 张三's relations (World's note). */
	static void start(World w) {
		World.Player p = w.players.get("ucplayer");
		p.relations.put("曹仁", 1);
		p.relations.put("李四", 2);
		p.relations.put("夏侯惇", 3);
		p.relations.put("赵六", 4);
		w.byName("李四").cities = CITIES;
	}

	/** 李四's cities (cityNations rows: id, nation, x, y, capital): 234 成都 and 4 宛城; 212 pages them one a page. */
	static final int[][] CITIES = {{234, 2, 147, 153, 1}, {4, 2, 149, 151, 0}};

	/** A moment after the login reply: the player is online and 李四 says something on the world channel. */
	static void afterLogin(final StandInServer server, final String account) {
		server.later(400, () -> {
			World.Player p = server.world.players.get(account), li = server.world.byName("李四");
			if (p != null) {
				p.online = true;
				try {
					say(server, li, 1, "有人要结盟吗？");
				} catch (IOException e) {
					// gone
				}
			}
		});
	}

	/** Logs a line and pushes ChatMsgEvent 112 to every player who hears the channel (1 all, 2 the nation, 3 the legion). */
	static void say(StandInServer server, World.Player from, int channel, String msg) throws IOException {
		log.add(channel + " " + from.name + ": " + msg);
		for (World.Player to : server.world.players.values()) {
			if (channel == 1 || (channel == 3 ? to.legionId == from.legionId : to.nation == from.nation)) {
				push(server, to, channel, from.name, null, msg, false);
			}
		}
	}

	static void push(StandInServer server, World.Player to, int channel, String from, String toName, String msg, boolean self) throws IOException {
		server.push(to.account, 112, o -> {
			o.writeInt(channel);
			World.str(o, from);
			World.str(o, msg);
			World.str(o, toName);
			o.writeBoolean(false);
			o.writeBoolean(self);
			World.str(o, null);
			o.writeInt(0);
			World.str(o, null);
			o.writeBoolean(false);
			o.writeInt(0);
			World.str(o, null);
		});
	}

	/** FriendRelationBeans of p's relations of one type. */
	static void relations(DataOutputStream o, World w, World.Player p, int type) throws IOException {
		List<World.Player> list = new ArrayList<World.Player>();
		for (Map.Entry<String, Integer> r : p.relations.entrySet()) {
			if (r.getValue() == type) {
				list.add(w.byName(r.getKey()));
			}
		}
		World.arr(o, list.size());
		for (World.Player r : list) {
			o.writeBoolean(true);
			o.writeInt(r.icon);
			o.writeInt(r.nation);
			o.writeInt(r.id);
			o.writeInt(r.level);
			World.str(o, r.name);
			World.str(o, r.male ? "男" : "女");
		}
	}

	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 110: // chat_sendMsg
			int channel = req.i();
			String msg = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				if (channel == 1 && p.level < 20) {
					return StandInServer.error(out, "20级后才能在世界频道发言。");
				}
				if (channel == 3 && p.legionId == 0) {
					return StandInServer.error(out, "你还没有加入军团。");
				}
				say(server, p, channel, msg);
			}
			StandInServer.ok(out);
			return true;
		case 111: // chat_sendPrivateMsg
			String name = req.s();
			msg = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account), to = w.byName(name);
				if (to == null || !to.online) {
					return StandInServer.error(out, "对方不在线");
				}
				log.add("4 " + p.name + ">" + to.name + ": " + msg);
				push(server, to, 4, p.name, to.name, msg, false);
				push(server, p, 4, p.name, to.name, msg, true);
			}
			StandInServer.ok(out);
			return true;
		case 210: // user_getPlayerInfo
			name = req.s();
			synchronized (w) {
				World.Player p = w.byName(name);
				if (p == null) {
					return StandInServer.error(out, "玩家不存在");
				}
				StandInServer.ok(out);
				out.writeBoolean(true);
				w.playerInfo(out, p);
			}
			return true;
		case 221: // friends_getRelationList
			int type = req.i();
			synchronized (w) {
				StandInServer.ok(out);
				relations(out, w, w.players.get(session.account), type);
			}
			return true;
		case 222: // friends_addOrUpdatePlayerRelation: replies the friend list
			name = req.s();
			type = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				if (w.byName(name) == null || name.equals(p.name)) {
					return StandInServer.error(out, "玩家不存在");
				}
				p.relations.put(name, type);
				StandInServer.ok(out);
				relations(out, w, p, 1);
			}
			return true;
		case 223: // friends_deletePlayerRelation: replies that list after it
			int id = req.i();
			type = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				for (World.Player r : w.players.values()) {
					if (r.id == id && Integer.valueOf(type).equals(p.relations.get(r.name))) {
						p.relations.remove(r.name);
					}
				}
				StandInServer.ok(out);
				relations(out, w, p, type);
			}
			return true;
		case 212: // city_getCitysPages(name, page)
			name = req.s();
			int page = req.i();
			synchronized (w) {
				World.Player p = w.byName(name);
				int n = p == null ? 0 : p.cities.length;
				if (page < 1 || page > n) {
					return StandInServer.error(out, "没有城池");
				}
				StandInServer.ok(out);
				out.writeInt(page);
				out.writeInt(n);
				World.arr(out, 1);
				out.writeBoolean(true);
				Maps.city(out, w, p.cities[page - 1]);
			}
			return true;
		case 211: // fief_getFiefInfos(name)
			name = req.s();
			synchronized (w) {
				World.Player p = w.byName(name);
				if (p == null) {
					return StandInServer.error(out, "玩家不存在");
				}
				StandInServer.ok(out);
				World.arr(out, Fiefs.count(p));
				out.writeBoolean(true);
				Maps.fiefInfo(out, w, p);
				for (int fief : new int[] {p.fief2Id, p.fief3Id}) {
					if (fief > 0) {
						out.writeBoolean(true);
						Fiefs.info(out, w, p, fief);
					}
				}
			}
			return true;
		default:
			return false;
		}
	}
}
