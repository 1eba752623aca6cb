// Stand-in game server: the answers for buildings.
package standin;

import com.common.logic.ProduceLogic;

import framework.server.game.ControllerResponse;

import java.io.DataOutputStream;
import java.io.IOException;

class Buildings {
	static final long[] IDLE = {0, 0};
	/** Days a queue slot (fief buff type 1) lasts. */
	static final long SLOT_MS = 7L * 24 * 3600 * 1000;

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		if (req.code < 0 || req.code > 6) {
			return false;
		}
		World w = server.world;
		int fiefId = req.i();
		int pos = req.code == 0 ? 0 : req.i();
		int type = req.code == 4 ? req.i() : 0;
		boolean useGold = req.code == 5 && req.z();
		String itemId = req.code == 5 ? req.s() : null;
		synchronized (w) {
			World.Player p = w.players.get(session.account);
			int[][] rows = p == null ? null : rows(p, fiefId);
			String error = rows == null || pos < 0 || pos >= rows.length ? "封地不存在" : null;
			int[] b = error == null ? rows[pos] : null;
			long[] job = b == null ? IDLE : job(p, b);
			long now = System.currentTimeMillis();
			if (error == null) {
				switch (req.code) {
				case 0: // building_addBuildingLimit
					error = pay(server, p, "kuorongka");
					if (error == null) {
						long[] buff = buff(p, fiefId, 1);
						boolean had = buff != null;
						if (!had) {
							buff = new long[] {fiefId, 1, now, 0};
							p.buffs.add(buff);
						}
						buff[2] = Math.max(buff[2], now) + SLOT_MS;
						buff[3] += SLOT_MS;
						pushBuff(server, p, buff, had ? 2 : 1);
					}
					break;
				case 4: // building_newBuilding
				case 6: // building_upgradeBuilding
					int[] rule = req.code == 4 ? rule(w, type, 1) : rule(w, b[0], b[1] + 1);
					int[] hall = hall(rows);
					if (req.code == 4 ? b[0] != 0 || type < 2 || type > 6 : b[0] <= 0 || job[0] != 0) {
						error = "该位置不能建造";
					} else if (rule == null) {
						error = "已达最高等级";
					} else if (rule[0] != 1 && hall != null && hall[1] < rule[1]) {
						error = "城主府需要达到" + rule[1] + "级";
					} else if (p.copper < rule[3]) {
						error = "铜币不足";
					} else if (p.food < rule[4]) {
						error = "粮食不足";
					} else if (running(p, rows, now) >= queueSize(p, fiefId, now)) {
						ControllerResponse.write(new StandInServer.Header(30, "建筑队列已满，是否增加建筑队列？"), out);
						return true;
					} else {
						p.copper -= rule[3];
						p.food -= rule[4];
						if (req.code == 4) {
							b[0] = type;
							b[1] = 0;
						}
						start(server, p, fiefId, pos, b, 3, rule[2]);
						resources(server, p);
					}
					break;
				case 3: // building_destructBuilding
					if (b[0] <= 1 || job[0] != 0) {
						error = "该建筑不能拆除";
					} else {
						start(server, p, fiefId, pos, b, 4, rule(w, b[0], Math.max(b[1], 1))[2]);
					}
					break;
				case 2: // building_destroyBuilding
					if (b[0] <= 1 || job[0] != 0) {
						error = "该建筑不能拆除";
					} else {
						error = pay(server, p, "huoyaotong");
						if (error == null) {
							b[0] = 0;
							b[1] = 0;
							pushBuilding(server, p, fiefId, pos, b);
							resources(server, p);
						}
					}
					break;
				case 5: // building_speedUpBuilding
					long rest = Math.max(0, (job[1] - now) / 1000);
					int seconds = 0;
					for (Object[] s : Barracks.SPEEDUPS) { // the seconds each speed-up item takes off
						if (s[0].equals(itemId)) {
							seconds = (Integer) s[1];
						}
					}
					if (job[0] == 0) {
						error = "已经完成";
					} else if (useGold) {
						int cost = ProduceLogic.getSpeedBuildingGoldCost(rest);
						if (p.gold < cost) {
							error = "黄金不足";
						} else {
							p.gold -= cost;
							resources(server, p);
							end(server, p, fiefId, pos, b, job);
						}
					} else if (seconds == 0) {
						error = "道具不能使用";
					} else if ((error = pay(server, p, itemId)) == null) {
						if (rest <= seconds) {
							end(server, p, fiefId, pos, b, job);
						} else {
							job[1] -= seconds * 1000L;
							pushBuilding(server, p, fiefId, pos, b);
							schedule(server, p, fiefId, pos, b, job);
						}
					}
					break;
				case 1: // building_cancleBuilding
					if (job[0] == 0) {
						error = "已经完成";
					} else {
						p.jobs.remove(b);
						if (job[0] == 3) {
							rule = rule(w, b[0], b[1] + 1);
							p.copper += rule[3];
							p.food += rule[4];
							if (b[1] == 0) {
								b[0] = 0;
							}
							resources(server, p);
						}
						pushBuilding(server, p, fiefId, pos, b);
					}
					break;
				}
			}
			if (error != null) {
				ControllerResponse.write(new StandInServer.Header(0, error), out);
			} else {
				StandInServer.ok(out);
			}
		}
		return true;
	}

	/** The building rows of one of p's fiefs, or null. */
	static int[][] rows(World.Player p, int fiefId) {
		return fiefId == p.fiefId ? p.buildings : fiefId == p.fief2Id ? p.buildings2 : fiefId == p.fief3Id ? p.buildings3 : null;
	}

	/**
	 * A fief's hourly copper (type 1, 城主府) or food (3, 农田) as FiefUtil reckons it, or its population cap (2, 民房):
	 * its buildings' effect numbers (none once abandoned: 239 writes the fief after); copper and food grow by tech 2 / 1's
	 * effect, by 25% with buff 2 / 3 running and by 10% in a city of effect type 1 / 2 (CityUtil: cityType 2, as World.fief
	 * writes it, in a nation of up to 50 cities).
	 */
	static int output(World w, World.Player p, int fiefId, int type) {
		int[][] rows = rows(p, fiefId);
		int n = 0;
		for (int[] b : rows == null ? new int[0][] : rows) {
			int[] r = b[0] == type ? rule(w, type, b[1]) : null;
			n += r == null ? 0 : r[5];
		}
		if (type == 2) {
			return n;
		}
		int tech = type == 3 ? 1 : 2;
		int[] t = Barracks.techRule(w, tech, (int) p.techs[tech][0]);
		long[] buff = buff(p, fiefId, type == 3 ? 3 : 2);
		Integer effect = w.cityEffects.get(Fiefs.cityOf(w, p, fiefId));
		return n * (100 + (t == null ? 0 : t[4])) / 100 * (buff != null && buff[2] > System.currentTimeMillis() ? 125 : 100) / 100
				* (effect != null && effect == (type == 3 ? 2 : 1) ? 110 : 100) / 100;
	}

	/** output summed over all of p's fiefs (World.resource). */
	static int output(World w, World.Player p, int type) {
		int n = output(w, p, p.fiefId, type) + (p.fief2Id > 0 ? output(w, p, p.fief2Id, type) : 0);
		return n + (p.fief3Id > 0 ? output(w, p, p.fief3Id, type) : 0);
	}

	/** {status, finish ms} of a building row. */
	static long[] job(World.Player p, int[] b) {
		long[] job = p.jobs.get(b);
		return job == null ? IDLE : job;
	}

	/** Rule {type, level, cd s, copper, food, effect} or null. */
	static int[] rule(World w, int type, int level) {
		for (int[] r : w.buildingRules) {
			if (r[0] == type && r[1] == level) {
				return r;
			}
		}
		return null;
	}

	static int[] hall(int[][] rows) {
		for (int[] b : rows) {
			if (b[0] == 1) {
				return b;
			}
		}
		return null;
	}

	/** Jobs of this fief still running. */
	static int running(World.Player p, int[][] rows, long now) {
		int n = 0;
		for (int[] b : rows) {
			if (job(p, b)[1] > now) {
				n++;
			}
		}
		return n;
	}

	static int queueSize(World.Player p, int fiefId, long now) {
		long[] slot = buff(p, fiefId, 1);
		return slot != null && slot[2] > now ? 5 : 2;
	}

	static long[] buff(World.Player p, int fiefId, int typeId) {
		for (long[] b : p.buffs) {
			if (b[0] == fiefId && b[1] == typeId) {
				return b;
			}
		}
		return null;
	}

	/** Takes one of the item, or its shop price in gold when none is held; an error text or null. */
	static String pay(StandInServer server, World.Player p, String itemId) throws IOException {
		if (p.items.containsKey(itemId)) {
			Items.give(server, p, itemId, -1);
			return null;
		}
		Object[] good = server.world.shopItem(itemId);
		if (good == null) {
			return "没有该道具";
		}
		int price = (Integer) good[3];
		if (p.gold < price) {
			return "黄金不足";
		}
		p.gold -= price;
		resources(server, p);
		return null;
	}

	static void start(StandInServer server, World.Player p, int fiefId, int pos, int[] b, int status, int seconds) throws IOException {
		long[] job = {status, System.currentTimeMillis() + seconds * 1000L};
		p.jobs.put(b, job);
		pushBuilding(server, p, fiefId, pos, b);
		schedule(server, p, fiefId, pos, b, job);
	}

	/** Ends the job at its finish time unless it was sped up, cancelled or replaced meanwhile. */
	static void schedule(final StandInServer server, final World.Player p, final int fiefId, final int pos, final int[] b, final long[] job) {
		final long finish = job[1];
		server.later(Math.max(0, finish - System.currentTimeMillis()), () -> {
			if (p.jobs.get(b) == job && job[1] == finish) {
				try {
					end(server, p, fiefId, pos, b, job);
				} catch (IOException e) {
					// the player left
				}
			}
		});
	}

	/** A build/upgrade raises the level, a demolition lowers it (level 0 leaves an empty lot); the output follows (105). */
	static void end(StandInServer server, World.Player p, int fiefId, int pos, int[] b, long[] job) throws IOException {
		p.jobs.remove(b);
		if (job[0] == 3) {
			b[1]++;
		} else if (--b[1] <= 0) {
			b[0] = 0;
			b[1] = 0;
		}
		pushBuilding(server, p, fiefId, pos, b);
		resources(server, p);
	}

	static void pushBuilding(StandInServer server, final World.Player p, final int fiefId, final int pos, final int[] b) throws IOException {
		server.push(p.account, 93, o -> {
			o.writeBoolean(true);
			o.writeLong(job(p, b)[1]);
			o.writeInt(b[1]);
			o.writeInt(pos);
			o.writeInt((int) job(p, b)[0]);
			o.writeInt(b[0]);
			o.writeInt(b[2]);
			o.writeInt(b[3]);
			o.writeInt(fiefId);
		});
	}

	static void pushBuff(StandInServer server, World.Player p, final long[] buff, final int updateType) throws IOException {
		server.push(p.account, 95, o -> {
			o.writeBoolean(true);
			buffer(o, buff);
			o.writeInt((int) buff[0]);
			o.writeInt(updateType);
		});
	}

	static void buffer(DataOutputStream o, long[] buff) throws IOException {
		o.writeLong(buff[2]);
		o.writeLong(buff[3]);
		o.writeInt((int) buff[1]);
	}

	/** The buffers field of a fief: its buffs still running. */
	static void buffers(DataOutputStream o, World.Player p, int fiefId) throws IOException {
		long now = System.currentTimeMillis();
		int n = 0;
		for (long[] b : p.buffs) {
			n += b[0] == fiefId && b[2] > now ? 1 : 0;
		}
		World.arr(o, n);
		for (long[] b : p.buffs) {
			if (b[0] == fiefId && b[2] > now) {
				o.writeBoolean(true);
				buffer(o, b);
			}
		}
	}

	static void resources(StandInServer server, World.Player p) throws IOException {
		Items.resources(server, p);
	}
}
