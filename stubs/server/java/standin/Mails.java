// Stand-in game server: the answers for mail.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class Mails {
	/** Mails a page of 154/155. */
	static final int PAGE = 5;

	/** One mail of a box: mailType 1 system, 2 battle, 3 player. */
	static class Mail {
		String id, from, title, content, report;
		int type;
		long time;
		boolean read;
		/** Battle result: copper, food, exp, prestige, then the drop's item id and count; enemy: the fief to strike back. */
		Object[] drop;
		World.Player enemy;

		Mail(int type, String from, String title, String content, boolean read) {
			this.type = type;
			this.from = from;
			this.title = title;
			this.content = content;
			this.read = read;
		}
	}

	static int nextId = 1;

	static void add(World.Player to, Mail m) {
		m.id = "m" + nextId++;
		m.time = System.currentTimeMillis() - 60000L * (10 - nextId);
		to.mails.add(0, m);
	}

	/** 张三's box (World's note): newest first. */
	static void start(World w) {
		World.Player p = w.players.get("ucplayer"), li = w.byName("李四");
		add(p, new Mail(1, null, "欢迎", "欢迎来到三国世界。", true));
		add(p, new Mail(3, "王五", "问候", "近来可好？", true));
		add(p, new Mail(2, null, "紧急军情", "李四正向你的封地进军。", true));
		add(p, new Mail(1, null, "系统公告", "服务器将于今晚维护。", true));
		Mail r = new Mail(2, null, "攻打李四的封地", "你攻破了李四的封地。", false);
		r.report = "r1";
		r.drop = new Object[] {1200, 800, 50, 10, "xingjunling", 1};
		List<Object[]> a = MainScreen.side(new ArrayList<Object[]>(), MainScreen.fighter(w, p), p.heroes, true, 150, 150);
		List<Object[]> d = MainScreen.side(new ArrayList<Object[]>(), MainScreen.fighter(w, li), li.heroes, false, 150, 150);
		MainScreen.reports.put(r.report, MainScreen.report(p.id, true, true, MainScreen.title(p, 1, li.name + "的封地", true), 1200, 800, 50, 10,
				"0_xingjunling_1", a, d)); // 160 replays it
		r.enemy = li;
		add(p, r);
		add(p, new Mail(1, null, "活动通知", "本周末双倍经验。", false));
		add(p, new Mail(3, "李四", "约战", "明日午时城下一战。", false));
	}

	static int unread(World.Player p) {
		int n = 0;
		for (Mail m : p.mails) {
			n += m.read ? 0 : 1;
		}
		return n;
	}

	/** MailCountUpdate 158 with p's unread count, a moment after the login reply. */
	static void afterLogin(final StandInServer server, final String account) {
		server.later(300, () -> {
			World.Player p = server.world.players.get(account);
			if (p != null) {
				count(server, p);
			}
		});
	}

	static void count(StandInServer server, World.Player p) {
		final int n = unread(p);
		try {
			server.push(p.account, 158, o -> o.writeInt(n));
		} catch (IOException e) {
			// gone
		}
	}

	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		World w = server.world;
		switch (req.code) {
		case 154: // mail_getMailPage
		case 155: // mail_getUnreadMailPage
			int type = req.i(), page = req.i();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				List<Mail> box = new ArrayList<Mail>(), shown = new ArrayList<Mail>();
				int unread = 0;
				for (Mail m : p.mails) {
					if (type == 0 || m.type == type) {
						box.add(m);
						unread += m.read ? 0 : 1;
						if (req.code == 154 || !m.read) {
							shown.add(m);
						}
					}
				}
				int pages = (shown.size() + PAGE - 1) / PAGE;
				StandInServer.ok(out);
				out.writeInt(page);
				out.writeLong(System.currentTimeMillis());
				out.writeInt(box.size());
				out.writeInt(pages);
				out.writeInt(unread);
				int from = Math.min((page - 1) * PAGE, shown.size()), to = Math.min(from + PAGE, shown.size());
				World.arr(out, to - from);
				for (Mail m : shown.subList(from, to)) {
					out.writeBoolean(true);
					mail(out, w, m);
				}
			}
			return true;
		case 156: // mail_markAsReaded
			String id = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				for (Mail m : p.mails) {
					m.read |= m.id.equals(id);
				}
				count(server, p);
			}
			StandInServer.ok(out);
			return true;
		case 157: // mail_sendMail
			String name = req.s(), title = req.s(), content = req.s();
			synchronized (w) {
				World.Player p = w.players.get(session.account), to = w.byName(name);
				if (to == null) {
					return StandInServer.error(out, "收件人不存在");
				}
				add(to, new Mail(3, p.name, title, content, false));
				count(server, to);
			}
			StandInServer.ok(out);
			return true;
		case 153: // mail_deleteMail
		case 184: // mail_deleteAllMail
			id = req.code == 153 ? req.s() : null;
			type = req.code == 184 ? req.i() : 0;
			boolean readOnly = req.code == 184 && req.z();
			synchronized (w) {
				World.Player p = w.players.get(session.account);
				for (Iterator<Mail> i = p.mails.iterator(); i.hasNext();) {
					Mail m = i.next();
					if (id != null ? m.id.equals(id) : (type == 0 || m.type == type) && (m.read || !readOnly)) {
						i.remove();
					}
				}
				count(server, p);
			}
			StandInServer.ok(out);
			return true;
		default:
			return false;
		}
	}

	/** MailBean. */
	static void mail(DataOutputStream o, World w, Mail m) throws IOException {
		World.str(o, m.report);
		o.writeBoolean(m.drop != null); // DropResult: battleType, copper, exp, food, prestige, equips, items
		if (m.drop != null) {
			o.writeInt(1);
			o.writeInt((Integer) m.drop[0]);
			o.writeInt((Integer) m.drop[2]);
			o.writeInt((Integer) m.drop[1]);
			o.writeInt((Integer) m.drop[3]);
			World.arr(o, -1);
			World.arr(o, (m.drop.length - 4) / 2);
			for (int k = 4; k < m.drop.length; k += 2) {
				o.writeBoolean(true);
				w.playerItem(o, (String) m.drop[k], (Integer) m.drop[k + 1]);
			}
		}
		World.str(o, m.content);
		o.writeBoolean(m.enemy != null);
		if (m.enemy != null) {
			Maps.fiefInfo(o, w, m.enemy);
		}
		World.str(o, m.id);
		o.writeInt(m.type);
		World.str(o, m.from);
		o.writeInt(m.from == null ? 0 : 1);
		o.writeLong(m.time);
		o.writeInt(0);
		World.str(o, m.title);
		o.writeBoolean(m.read);
	}
}
