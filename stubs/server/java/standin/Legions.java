// Stand-in game server: the answers for legions.
package standin;


import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The world's legions (ids 21-29), their applications, event logs and the members' military records. */
class Legions {
	static final int PAGE = 6, MEMBER_PAGE = 8, COST = 300000;
	/** Titles: 7 leader, 6 deputy, 2 elite, 1 member; their seats (0: the legion's max). */
	static final int[][] TITLES = {{7, 1}, {6, 2}, {2, 5}, {1, 0}};
	static final String[] TITLE_NAMES = {"", "成员", "精英", "", "", "", "副团长", "团长"};

	/** A legion; its members are the players with its id (others: a count for the world's legions). */
	static class Legion {
		int id, nation, max = 20, others;
		String name, leader, announce;
		long prestige;
		boolean changeName = true;
		final List<World.Player> applicants = new ArrayList<World.Player>();
		/** Events: content, time. */
		final List<Object[]> events = new ArrayList<Object[]>();
	}

	final World world;
	final List<Legion> legions = new ArrayList<Legion>();
	/** Military records: account, 0 city attack / 1 fief pillage, coord, time. */
	final List<Object[]> military = new ArrayList<Object[]>();
	int nextId = 21;

	Legions(World world) {
		this.world = world;
		String[][] others = {{"虎豹骑", "曹纯"}, {"青州军", "于禁"}, {"虎卫军", "乐进"}, {"陷阵营", "高顺"}, {"先登营", "李典"},
				{"白马义从", "徐晃"}, {"大戟士", "张郃"}, {"铁骑营", "曹洪"}};
		for (int i = 0; i < others.length; i++) {
			Legion l = add(others[i][0], 1);
			l.leader = others[i][1];
			l.others = 10 + i;
			l.prestige = 9000 - 1000 * i;
			l.announce = "欢迎加入" + others[i][0];
		}
		Legion shu = add("白耳兵", 2);
		shu.leader = "陈到";
		shu.others = 12;
		long now = System.currentTimeMillis();
		military.add(new Object[] {"npc1", 0, "(120,86)", now - 3600000});
		military.add(new Object[] {"npc1", 1, "(98,40)", now - 1800000});
	}

	Legion add(String name, int nation) {
		Legion l = new Legion();
		l.id = nextId++;
		l.name = name;
		l.nation = nation;
		legions.add(l);
		return l;
	}

	Legion byId(int id) {
		for (Legion l : legions) {
			if (l.id == id) {
				return l;
			}
		}
		return null;
	}

	Legion byName(String name) {
		for (Legion l : legions) {
			if (l.name.equals(name)) {
				return l;
			}
		}
		return null;
	}

	/** The player's legion name, null outside one. */
	String name(World.Player p) {
		Legion l = byId(p.legionId);
		return l == null ? null : l.name;
	}

	/** Members, highest title first. */
	List<World.Player> members(Legion l) {
		List<World.Player> m = new ArrayList<World.Player>();
		for (int t = 7; t >= 1; t--) {
			for (World.Player p : world.players.values()) {
				if (p.legionId == l.id && p.legionTitle == t) {
					m.add(p);
				}
			}
		}
		return m;
	}

	int count(Legion l, int title) {
		int n = 0;
		for (World.Player p : members(l)) {
			if (title == 0 || p.legionTitle == title) {
				n++;
			}
		}
		return n;
	}

	void log(Legion l, String content) {
		l.events.add(0, new Object[] {content, System.currentTimeMillis()});
	}

	void bean(DataOutputStream o, Legion l) throws IOException {
		o.writeBoolean(true);
		World.str(o, l.announce);
		o.writeInt(l.others + count(l, 0));
		o.writeInt(l.id);
		String leader = l.leader;
		for (World.Player p : members(l)) {
			if (p.legionTitle == 7) {
				leader = p.name;
			}
		}
		World.str(o, leader);
		o.writeInt(l.max);
		World.str(o, l.name);
		o.writeInt(l.nation);
		int nationRank = 1, worldRank = 1;
		for (Legion x : legions) {
			if (x.prestige > l.prestige) {
				worldRank++;
				if (x.nation == l.nation) {
					nationRank++;
				}
			}
		}
		o.writeInt(nationRank);
		o.writeLong(l.prestige);
		o.writeInt(worldRank);
		o.writeBoolean(l.changeName);
	}

	/** LegionMembersResponse after the header: bean, page, max page, titles, members of the page. */
	void members(DataOutputStream o, Legion l, World.Player bean, int page) throws IOException {
		o.writeBoolean(true);
		world.playerInfo(o, bean);
		List<World.Player> m = members(l);
		int maxPage = Math.max(1, (m.size() + MEMBER_PAGE - 1) / MEMBER_PAGE);
		page = Math.max(1, Math.min(page, maxPage));
		o.writeInt(page);
		o.writeInt(maxPage);
		World.arr(o, TITLES.length);
		for (int[] t : TITLES) {
			o.writeBoolean(true);
			o.writeInt(count(l, t[0]));
			o.writeInt(t[1] == 0 ? l.max : t[1]);
			o.writeInt(t[0]);
		}
		List<World.Player> shown = m.subList((page - 1) * MEMBER_PAGE, Math.min(m.size(), page * MEMBER_PAGE));
		World.arr(o, shown.size());
		for (World.Player p : shown) {
			o.writeBoolean(true);
			world.playerInfo(o, p);
		}
	}


	/** Pushes PlayerInfoUpdate (102) to the player. */
	void pushInfo(StandInServer server, final World.Player p) throws IOException {
		server.push(p.account, 102, o -> {
			o.writeBoolean(true);
			world.playerInfo(o, p);
		});
	}

	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		if ((req.code < 47 || req.code > 62) && req.code != 284) {
			return false;
		}
		World w = server.world;
		synchronized (w) {
			w.legions.answer(server, req, out, w.players.get(session.account));
		}
		return true;
	}

	void answer(StandInServer server, StandInServer.Request req, DataOutputStream out, World.Player p) throws IOException {
		Legion mine = byId(p.legionId);
		switch (req.code) {
		case 54: { // legion_getList
			boolean selfNation = req.z();
			String key = req.s();
			int page = req.i();
			List<Legion> found = new ArrayList<Legion>();
			for (Legion l : legions) {
				if ((!selfNation || l.nation == p.nation) && (key == null || l.name.contains(key))) {
					found.add(l);
				}
			}
			int maxPage = Math.max(1, (found.size() + PAGE - 1) / PAGE);
			page = Math.max(1, Math.min(page, maxPage));
			StandInServer.ok(out);
			out.writeInt(page);
			out.writeInt(maxPage);
			List<Legion> shown = found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE));
			World.arr(out, shown.size());
			for (Legion l : shown) {
				bean(out, l);
			}
			return;
		}
		case 49: { // legion_apply
			Legion l = byId(req.i());
			if (mine != null) {
				StandInServer.error(out, "你已经在军团中了");
			} else if (l == null || l.applicants.contains(p)) {
				StandInServer.error(out, "你已经申请过这个军团了");
			} else {
				l.applicants.add(p);
				StandInServer.ok(out);
			}
			return;
		}
		case 52: { // legion_create
			String name = req.s();
			if (mine != null) {
				StandInServer.error(out, "你已经在军团中了");
			} else if (byName(name) != null) {
				StandInServer.error(out, "军团名称已被使用");
			} else if (p.level < 20 || p.copper < COST) {
				StandInServer.error(out, "创建军团需要等级20, 铜币300000");
			} else {
				p.copper -= COST;
				Legion l = add(name, p.nation);
				l.announce = "欢迎加入" + name;
				p.legionId = l.id;
				p.legionTitle = 7;
				for (Legion x : legions) {
					x.applicants.remove(p);
				}
				// the first three other players of the nation without a legion apply to it
				for (World.Player a : world.players.values()) {
					if (a.account.startsWith("npc") && a.legionId == 0 && a.nation == p.nation && l.applicants.size() < 3) {
						l.applicants.add(a);
					}
				}
				log(l, p.name + "创建了军团" + name);
				pushResources(server, p);
				pushInfo(server, p);
				StandInServer.ok(out);
			}
			return;
		}
		case 58: // legion_myLegion
			if (mine == null) {
				StandInServer.error(out, "你还没有加入军团");
			} else {
				StandInServer.ok(out);
				bean(out, mine);
			}
			return;
		case 48: // legion_addMemeberLimit
			if (mine == null || p.legionTitle != 7) {
				StandInServer.error(out, "只有团长才能提升人数");
			} else if (p.copper < COST) {
				StandInServer.error(out, "铜币不足");
			} else {
				p.copper -= COST;
				mine.max += 10;
				log(mine, "军团人数上限提升到" + mine.max);
				pushResources(server, p);
				StandInServer.ok(out);
				bean(out, mine);
			}
			return;
		case 60: // legion_quit
			if (mine == null) {
				StandInServer.error(out, "你还没有加入军团");
				return;
			}
			if (p.legionTitle == 7) {
				for (World.Player m : members(mine)) {
					m.legionId = 0;
					m.legionTitle = 0;
					if (m != p) {
						pushInfo(server, m);
					}
				}
				legions.remove(mine);
			} else {
				p.legionId = 0;
				p.legionTitle = 0;
				log(mine, p.name + "退出了军团");
			}
			pushInfo(server, p);
			StandInServer.ok(out);
			return;
		case 284: { // legion_changeName
			String name = req.s();
			if (mine == null || p.legionTitle != 7 || !mine.changeName) {
				StandInServer.error(out, "不能修改军团名称");
			} else if (byName(name) != null) {
				StandInServer.error(out, "军团名称已被使用");
			} else {
				log(mine, "军团改名为" + name);
				mine.name = name;
				mine.changeName = false;
				StandInServer.ok(out);
				bean(out, mine);
			}
			return;
		}
		case 51: { // legion_changeAnnounce
			String text = req.s();
			if (mine == null || p.legionTitle != 7) {
				StandInServer.error(out, "只有团长才能修改公告");
			} else {
				mine.announce = text;
				log(mine, "团长修改了公告");
				StandInServer.ok(out);
				bean(out, mine);
			}
			return;
		}
		case 56: // legion_members
			int page = req.i();
			if (mine == null) {
				StandInServer.error(out, "你还没有加入军团");
			} else {
				StandInServer.ok(out);
				members(out, mine, p, page);
			}
			return;
		case 59: { // legion_promote
			World.Player m = member(mine, req.i());
			int title = req.i();
			page = req.i();
			int seats = 0;
			for (int[] t : TITLES) {
				if (t[0] == title) {
					seats = t[1] == 0 ? mine.max : t[1];
				}
			}
			if (m == null || p.legionTitle != 7 || m == p) {
				StandInServer.error(out, "只有团长才能任免官职");
			} else if (seats == 0 || count(mine, title) >= seats) {
				StandInServer.error(out, "这个官职已经满了");
			} else {
				m.legionTitle = title;
				log(mine, m.name + "升为" + TITLE_NAMES[title]);
				pushInfo(server, m);
				StandInServer.ok(out);
				members(out, mine, m, page);
			}
			return;
		}
		case 55: { // legion_kick
			World.Player m = member(mine, req.i());
			page = req.i();
			if (m == null || p.legionTitle < 6 || m == p || m.legionTitle == 7) {
				StandInServer.error(out, "你没有权限请出这名成员");
			} else {
				m.legionId = 0;
				m.legionTitle = 0;
				log(mine, m.name + "被请出军团");
				pushInfo(server, m);
				StandInServer.ok(out);
				members(out, mine, m, page);
			}
			return;
		}
		case 62: { // legion_transferLeader
			World.Player m = member(mine, req.i());
			page = req.i();
			if (m == null || p.legionTitle != 7 || m == p) {
				StandInServer.error(out, "只有团长才能转让团长");
			} else {
				m.legionTitle = 7;
				p.legionTitle = 1;
				log(mine, "团长转让给" + m.name);
				pushInfo(server, m);
				pushInfo(server, p);
				StandInServer.ok(out);
				members(out, mine, m, page);
			}
			return;
		}
		case 50: // legion_applyList
			if (mine == null || p.legionTitle < 6) {
				StandInServer.error(out, "你没有权限审批");
			} else {
				StandInServer.ok(out);
				World.arr(out, mine.applicants.size());
				for (World.Player a : mine.applicants) {
					out.writeBoolean(true);
					world.playerInfo(out, a);
				}
			}
			return;
		case 47: // legion_acceptApply
		case 61: { // legion_refuseApply
			int id = req.i();
			World.Player a = null;
			for (World.Player x : mine == null ? new ArrayList<World.Player>() : mine.applicants) {
				if (x.id == id) {
					a = x;
				}
			}
			if (a == null || p.legionTitle < 6) {
				StandInServer.error(out, "没有这个申请");
			} else if (req.code == 47 && a.legionId != 0) {
				mine.applicants.remove(a);
				StandInServer.error(out, a.name + "已经加入了别的军团");
			} else if (req.code == 47 && count(mine, 0) + mine.others >= mine.max) {
				StandInServer.error(out, "军团人数已满");
			} else {
				mine.applicants.remove(a);
				if (req.code == 47) {
					for (Legion x : legions) {
						x.applicants.remove(a);
					}
					a.legionId = mine.id;
					a.legionTitle = 1;
					log(mine, a.name + "加入了军团");
					pushInfo(server, a);
				}
				StandInServer.ok(out);
			}
			return;
		}
		case 53: // legion_eventList
			req.i();
			if (mine == null) {
				StandInServer.error(out, "你还没有加入军团");
			} else {
				StandInServer.ok(out);
				out.writeInt(1);
				out.writeInt(1);
				World.arr(out, mine.events.size());
				for (Object[] e : mine.events) {
					out.writeBoolean(true);
					World.str(out, (String) e[0]);
					out.writeLong((Long) e[1]);
				}
			}
			return;
		case 57: // legion_militaryList
			if (mine == null) {
				StandInServer.error(out, "你还没有加入军团");
				return;
			}
			StandInServer.ok(out);
			out.writeBoolean(true);
			for (int kind = 0; kind < 2; kind++) {
				List<Object[]> shown = new ArrayList<Object[]>();
				for (Object[] m : military) {
					if (world.players.get(m[0]).legionId == mine.id && (Integer) m[1] == kind) {
						shown.add(m);
					}
				}
				World.arr(out, shown.size());
				for (Object[] m : shown) {
					out.writeBoolean(true);
					World.str(out, (String) m[2]);
					World.str(out, world.players.get(m[0]).name);
					out.writeLong((Long) m[3]);
				}
			}
			return;
		default:
			StandInServer.error(out, "暂不支持此操作");
		}
	}

	World.Player member(Legion l, int id) {
		for (World.Player m : l == null ? new ArrayList<World.Player>() : members(l)) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}

	void pushResources(StandInServer server, final World.Player p) throws IOException {
		server.push(p.account, 105, o -> {
			o.writeBoolean(true);
			world.resource(o, p);
		});
	}
}
