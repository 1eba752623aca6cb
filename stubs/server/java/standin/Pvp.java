// Stand-in game server: the answers for PVP rooms, fights and ranking.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Pvp {
	/** Players a room of mode 1, 2, 3 holds; seconds from '开始' to the fight; the account that joins new rooms. */
	static final int[] CAPACITY = {0, 2, 6, 10};
	static final int FIGHT_SECONDS = 15;
	static final String JOINER = "wangwu";

	/** A room: attackers (the creator first) and defenders; a started room has its battle. */
	static class Room {
		int id, mode, battleId;
		long battleTime;
		String name, pwd;
		World.Player creator;
		final List<World.Player> attacks = new ArrayList<World.Player>(), defends = new ArrayList<World.Player>();
		/** Hero ids each player sent to the fight (player id → "id,id"). */
		final java.util.Map<Integer, String> heroes = new java.util.HashMap<Integer, String>();
	}

	/**
	 * The world's rooms, made on the first PVP request: 1 虎牢关 open (mode 1), 2 长坂坡 locked (password 1234), 3 赤壁
	 * full, 4-12 open; 10 a page. Ranking: npc1..npc6 have fought before.
	 */
	static List<Room> rooms(World w) {
		if (w.pvpRooms != null) {
			return w.pvpRooms;
		}
		List<Room> l = w.pvpRooms = new ArrayList<Room>();
		for (int i = 1; i <= 6; i++) {
			World.Player o = w.players.get("npc" + i);
			o.pvpWins = 26 - 3 * i;
			o.pvpFails = 2 + i;
			o.pvpWeekWins = i % 3 + 1;
			o.pvpWeekFails = 1;
		}
		String[] names = {"虎牢关", "长坂坡", "赤壁", "官渡", "定军山", "街亭", "合肥", "夷陵", "汉中", "襄樊", "五丈原", "祁山"};
		for (int i = 0; i < names.length; i++) {
			Room r = new Room();
			r.id = i + 1;
			r.name = names[i];
			r.mode = i == 1 ? 2 : i % 3 + 1;
			r.mode = i < 3 ? (i == 1 ? 2 : 1) : r.mode;
			r.pwd = i == 1 ? "1234" : "";
			r.creator = w.players.get("npc" + (i % 11 + 1));
			r.attacks.add(r.creator);
			if (i == 2) {
				r.defends.add(w.players.get("npc5"));
			}
			l.add(r);
		}
		return l;
	}

	static Room byId(World w, int id) {
		for (Room r : rooms(w)) {
			if (r.id == id) {
				return r;
			}
		}
		return null;
	}

	static Room roomOf(World w, World.Player p) {
		for (Room r : rooms(w)) {
			if (r.attacks.contains(p) || r.defends.contains(p)) {
				return r;
			}
		}
		return null;
	}

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(final StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		final World w = server.world;
		final World.Player p = w.players.get(session.account);
		switch (req.code) {
		case 316: // pvpBattle_getPvpRoomInfoList
			int page = req.i(), size = req.i();
			synchronized (w) {
				int max = Math.max(1, (rooms(w).size() + size - 1) / size);
				page = Math.max(1, Math.min(page, max));
				StandInServer.ok(out);
				List<Room> l = rooms(w).subList((page - 1) * size, Math.min(rooms(w).size(), page * size));
				rooms(out, page, max, l);
			}
			return true;
		case 314: // pvpBattle_createPvpRoom
			String name = req.s();
			int mode = req.i();
			String pwd = req.s();
			synchronized (w) {
				if (roomOf(w, p) != null) {
					return StandInServer.error(out, "你已经在一个房间中");
				}
				final Room r = new Room();
				r.id = rooms(w).get(rooms(w).size() - 1).id + 1;
				r.name = name;
				r.mode = Math.max(1, Math.min(3, mode));
				r.pwd = pwd == null ? "" : pwd;
				r.creator = p;
				r.attacks.add(p);
				rooms(w).add(0, r);
				StandInServer.ok(out);
				List<Room> l = new ArrayList<Room>();
				l.add(r);
				rooms(out, 1, 1, l);
				server.later(5000, () -> { // a world player joins the new room
					World.Player j = w.players.get(JOINER);
					if (rooms(w).contains(r) && roomOf(w, j) == null) {
						r.defends.add(j);
						try {
							update(server, r, 1);
						} catch (IOException e) {
							// the connection is gone
						}
					}
				});
			}
			return true;
		case 318: // pvpBattle_joinPvpRoom (the client checked the password)
			int id = req.i();
			req.z();
			req.s();
			synchronized (w) {
				Room r = byId(w, id);
				String error = r == null ? "房间不存在" : r.battleId != 0 ? "战斗已经开始" : r.attacks.size() + r.defends.size() >= CAPACITY[r.mode]
						? "房间已满" : roomOf(w, p) != null ? "你已经在一个房间中" : null;
				if (error != null) {
					return StandInServer.error(out, error);
				}
				r.defends.add(p);
				StandInServer.ok(out);
				update(server, r, 1);
			}
			return true;
		case 319: // pvpBattle_rejectPvpJoiner
			id = req.i();
			int playerId = req.i();
			synchronized (w) {
				Room r = byId(w, id);
				World.Player j = r == null ? null : Arena.byId(w, playerId);
				if (r == null || r.creator != p || !r.defends.contains(j) || r.battleId != 0) {
					return StandInServer.error(out, "不能踢出这名成员");
				}
				StandInServer.ok(out);
				r.defends.remove(j);
				update(server, r, 3);
				update(server, r, 3, j);
			}
			return true;
		case 313: // pvpBattle_cancelPvpRoom
			id = req.i();
			synchronized (w) {
				Room r = byId(w, id);
				if (r == null || r.battleId != 0 || roomOf(w, p) != r) {
					return StandInServer.error(out, "不能退出房间");
				}
				StandInServer.ok(out);
				if (r.creator == p) {
					rooms(w).remove(r);
					r.attacks.clear();
				} else {
					r.attacks.remove(p);
				}
				r.defends.remove(p);
				update(server, r, 3);
			}
			return true;
		case 320: // pvpBattle_startPvpBattle (always 1: the room is the owner's)
			req.i();
			synchronized (w) {
				Room r = null;
				for (Room o : rooms(w)) {
					r = o.creator == p ? o : r;
				}
				if (r == null || r.defends.isEmpty() || r.battleId != 0) {
					return StandInServer.error(out, r == null ? "你没有房间" : r.battleId != 0 ? "战斗已经开始" : "还没有对手");
				}
				final Room room = r;
				room.battleId = 100 + room.id;
				room.battleTime = System.currentTimeMillis() + FIGHT_SECONDS * 1000L;
				StandInServer.ok(out);
				out.writeInt(room.battleId);
				World.str(out, room.name);
				out.writeLong(room.battleTime);
				battleUpdate(server, room, false);
				server.later(FIGHT_SECONDS * 1000L, () -> fight(server, room));
			}
			return true;
		case 317: // pvpBattle_joinPvpBattle
			int battle = req.i();
			req.z();
			req.i();
			String heroes = req.s();
			synchronized (w) {
				Room r = roomOf(w, p);
				if (r == null || r.battleId != battle || System.currentTimeMillis() > r.battleTime
						|| Arena.heroIds(p, heroes) == null) {
					StandInServer.error(out, r == null || r.battleId != battle ? "战斗不存在" : System.currentTimeMillis() > r.battleTime
							? "配兵时间已过" : "只能派出自己空闲的将领");
					return true;
				}
				r.heroes.put(p.id, heroes);
				StandInServer.ok(out);
			}
			return true;
		case 324: // pvpBattle_getPvpBattleStationInfo: who sent which heroes
			battle = req.i();
			synchronized (w) {
				Room r = null;
				for (Room o : rooms(w)) {
					r = o.battleId == battle ? o : r;
				}
				if (r == null) {
					return StandInServer.error(out, "战斗不存在");
				}
				StandInServer.ok(out);
				out.writeBoolean(true);
				out.writeInt(r.battleId);
				out.writeLong(r.battleTime);
				out.writeLong(r.battleTime - FIGHT_SECONDS * 1000L);
				marches(out, w, r, r.attacks);
				marches(out, w, r, r.defends);
			}
			return true;
		case 315: // pvpBattle_getPvpRank
			boolean history = req.z();
			synchronized (w) {
				StandInServer.ok(out);
				World.str(out, history ? "历史排名按胜场排列。" : "周排名每周一清零。");
				List<World.Player> l = new ArrayList<World.Player>();
				for (World.Player o : w.players.values()) {
					if (wins(o, history) + fails(o, history) > 0) {
						l.add(o);
					}
				}
				l.sort((a, b) -> wins(b, history) - wins(a, history));
				World.arr(out, l.size());
				for (int i = 0; i < l.size(); i++) {
					World.Player o = l.get(i);
					out.writeBoolean(true);
					out.writeInt(fails(o, history));
					out.writeInt(o.id);
					World.str(out, o.name);
					out.writeInt(i + 1);
					out.writeInt(100 * wins(o, history) / (wins(o, history) + fails(o, history)));
					out.writeInt(wins(o, history));
				}
			}
			return true;
		default:
			return false;
		}
	}

	/** MarchHeroesBean of each member of one side who sent heroes (absent when none did). */
	static void marches(DataOutputStream out, World w, Room r, List<World.Player> side) throws IOException {
		List<World.Player> sent = new ArrayList<World.Player>();
		for (World.Player o : side) {
			if (r.heroes.containsKey(o.id)) {
				sent.add(o);
			}
		}
		World.arr(out, sent.isEmpty() ? -1 : sent.size());
		for (World.Player o : sent) {
			int[] ids = Arena.heroIds(o, r.heroes.get(o.id));
			long troops = 0;
			for (int id : ids) {
				troops += Heroes.hero(o, id).currTroop;
			}
			out.writeBoolean(true);
			out.writeInt(ids.length);
			out.writeBoolean(true);
			w.playerInfo(out, o);
			out.writeLong(troops);
			World.arr(out, ids.length);
			for (int id : ids) {
				Heroes.Hero h = Heroes.hero(o, id);
				out.writeBoolean(true);
				Battles.simpleHero(out, h);
			}
		}
	}

	static int wins(World.Player o, boolean history) {
		return history ? o.pvpWins : o.pvpWeekWins;
	}

	static int fails(World.Player o, boolean history) {
		return history ? o.pvpFails : o.pvpWeekFails;
	}

	/** The fight at battleTime: the side with more hero levels sent wins; every member gets the report. */
	static void fight(StandInServer server, Room r) {
		int att = 0, def = 0;
		for (World.Player o : r.attacks) {
			att += r.heroes.containsKey(o.id) ? Arena.teamLevel(o, Arena.heroIds(o, r.heroes.get(o.id))) : 0;
		}
		for (World.Player o : r.defends) {
			def += r.heroes.containsKey(o.id) ? Arena.teamLevel(o, Arena.heroIds(o, r.heroes.get(o.id))) : 0;
		}
		boolean attackWon = att > def;
		final String key = "pvp-" + r.battleId;
		int[] troops = new int[2];
		for (int s = 0; s < 2; s++) {
			for (World.Player o : s == 0 ? r.attacks : r.defends) {
				troops[s] += MainScreen.troops(Battles.heroes(o, r.heroes.get(o.id)));
			}
		}
		List<Object[]> a = new ArrayList<Object[]>(), d = new ArrayList<Object[]>();
		for (int s = 0; s < 2; s++) {
			for (World.Player o : s == 0 ? r.attacks : r.defends) {
				MainScreen.side(s == 0 ? a : d, MainScreen.fighter(server.world, o), Battles.heroes(o, r.heroes.get(o.id)), attackWon == (s == 0),
						troops[s], troops[1 - s]);
			}
		}
		MainScreen.reports.put(key, MainScreen.report(r.creator.id, true, attackWon, (attackWon ? "攻方" : "守方") + "获胜", 0, 0, 0, 0, "", a, d));
		List<World.Player> all = new ArrayList<World.Player>(r.attacks);
		all.addAll(r.defends);
		for (World.Player o : all) {
			boolean won = r.attacks.contains(o) == attackWon;
			o.pvpWins += won ? 1 : 0;
			o.pvpWeekWins += won ? 1 : 0;
			o.pvpFails += won ? 0 : 1;
			o.pvpWeekFails += won ? 0 : 1;
		}
		try {
			battleUpdate(server, r, true);
			for (World.Player o : all) {
				server.push(o.account, 322, out -> World.str(out, key));
			}
		} catch (IOException e) {
			// the connection is gone
		}
		rooms(server.world).remove(r);
	}

	/** PvpBattleUpdate to every member. */
	static void battleUpdate(StandInServer server, Room r, boolean configEnd) throws IOException {
		for (World.Player o : members(r)) {
			server.push(o.account, 323, out -> {
				out.writeInt(r.battleId);
				out.writeLong(r.battleTime);
				out.writeBoolean(configEnd);
			});
		}
	}

	static List<World.Player> members(Room r) {
		List<World.Player> all = new ArrayList<World.Player>(r.attacks);
		all.addAll(r.defends);
		return all;
	}

	/** PvpRoomUpdate (1 joined, 3 left) to every member, or to one player. */
	static void update(StandInServer server, Room r, int type, World.Player... to) throws IOException {
		for (World.Player o : to.length > 0 ? java.util.Arrays.asList(to) : members(r)) {
			server.push(o.account, 321, out -> {
				out.writeBoolean(true);
				room(out, r);
				out.writeInt(r.id);
				out.writeInt(type);
			});
		}
	}

	/** PvpRoomResponse fields after the header. */
	static void rooms(DataOutputStream out, int page, int max, List<Room> l) throws IOException {
		out.writeInt(page);
		World.str(out, "房主创建房间，对手加入后房主开始战斗；双方在倒计时内配兵，时间到自动开战。");
		out.writeInt(max);
		World.arr(out, l.size());
		for (Room r : l) {
			out.writeBoolean(true);
			room(out, r);
		}
	}

	/** PvpRoomBean; an empty side is absent. */
	static void room(DataOutputStream out, Room r) throws IOException {
		out.writeInt(r.battleId);
		out.writeLong(r.battleTime);
		out.writeInt(r.id);
		out.writeInt(r.mode);
		out.writeInt(r.creator.id);
		World.str(out, r.name);
		World.str(out, r.pwd);
		players(out, r.attacks);
		players(out, r.defends);
	}

	static void players(DataOutputStream out, List<World.Player> l) throws IOException {
		World.arr(out, l.isEmpty() ? -1 : l.size());
		for (World.Player o : l) {
			out.writeBoolean(true);
			out.writeInt(o.icon);
			out.writeInt(o.level);
			out.writeInt(o.id);
			World.str(out, o.name);
		}
	}
}
