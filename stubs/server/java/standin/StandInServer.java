// Stand-in for the game's login server and game server: speaks the client's wire format on two loopback ports.
package standin;

import com.util.properties.Properties;

import framework.server.game.BitUtils;
import framework.server.game.ControllerResponse;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Frame: int length, int key, payload rotated by BitUtils with key; payload = int action code, then the
 * arguments (requests) or the ControllerResponse header and the reply's fields (replies). Both ports serve
 * every action (the ids are one space). Test hooks: requests(), received(), setServerStatus(), drop().
 */
public class StandInServer {
	public final World world = new World();
	private final int[] ports;
	private final ServerSocket[] listeners = new ServerSocket[2];
	private final List<Socket> connections = new ArrayList<Socket>();
	private final List<String> requests = new ArrayList<String>();
	private final Random random = new Random();

	/** A port of 0 takes a free one. */
	public StandInServer(int loginPort, int gamePort) {
		ports = new int[] {loginPort, gamePort};
	}

	/** Login port: system property standin.loginPort, else the port /script/ip.txt names; game port: standin.gamePort, else 18081. */
	public StandInServer() throws IOException {
		this(Integer.getInteger("standin.loginPort", Integer.parseInt(Properties.create("/script/ip.txt", "utf-8").getProperties("port"))),
				Integer.getInteger("standin.gamePort", 18081));
	}

	public static void main(String[] args) throws Exception {
		int[] p = new StandInServer().start();
		System.out.println("stand-in server: login port " + p[0] + ", game port " + p[1]);
		Thread.currentThread().join();
	}

	/** Listens on 127.0.0.1; returns {loginPort, gamePort}. */
	public int[] start() throws IOException {
		for (int i = 0; i < 2; i++) {
			final ServerSocket ss = new ServerSocket(ports[i], 50, InetAddress.getLoopbackAddress());
			listeners[i] = ss;
			ports[i] = ss.getLocalPort();
			daemon(new Runnable() {
				public void run() {
					try {
						while (true) {
							final Socket s = ss.accept();
							synchronized (connections) {
								connections.add(s);
							}
							daemon(new Runnable() {
								public void run() {
									serve(s);
								}
							});
						}
					} catch (IOException e) {
						// listener closed by stop()
					}
				}
			});
		}
		world.gamePort = ports[1];
		return ports.clone();
	}

	public void stop() throws IOException {
		for (ServerSocket ss : listeners) {
			ss.close();
		}
		drop(0);
	}

	private final java.util.Map<Integer, Long> holds = new java.util.concurrent.ConcurrentHashMap<Integer, Long>();

	/** Test hook: answers requests with this action code only after ms milliseconds, as a slow network would. */
	public void hold(int code, long ms) {
		holds.put(code, ms);
	}

	/** Every request received so far, as "code arg arg ..." in arrival order. */
	public List<String> requests() {
		synchronized (requests) {
			return new ArrayList<String>(requests);
		}
	}

	public boolean received(int code) {
		return count(code) > 0;
	}

	/** How many requests with this action code arrived. */
	public int count(int code) {
		int n = 0;
		for (String r : requests()) {
			if (r.equals(String.valueOf(code)) || r.startsWith(code + " ")) {
				n++;
			}
		}
		return n;
	}

	/** Server list status of server 1, 2 or 3 (open, full, maintenance at start): 0 open, 1 maintenance, 2 full. */
	public void setServerStatus(int serverId, int status) {
		synchronized (world) {
			world.serverStatus[serverId] = status;
		}
	}

	/** Closes every open connection; reason > 0 first pushes DisconnectEvent(reason): 1 maintenance, 2 banned, 3 kicked. */
	public void drop(int reason) throws IOException {
		synchronized (connections) {
			for (Socket s : connections) {
				if (reason > 0 && !s.isClosed()) {
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					DataOutputStream o = new DataOutputStream(buf);
					o.writeInt(220);
					o.writeInt(reason);
					try {
						send(s, buf.toByteArray());
					} catch (IOException e) {
						// the client already closed this one (e.g. the login connection)
					}
				}
				s.close();
			}
			connections.clear();
		}
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "stand-in server");
		t.setDaemon(true);
		t.start();
	}

	private void send(Socket s, byte[] payload) throws IOException {
		int key = random.nextInt(1000000);
		BitUtils.shiftLeft(payload, key);
		synchronized (s) {
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			out.writeInt(payload.length);
			out.writeInt(key);
			out.write(payload);
			out.flush();
		}
	}

	private void serve(Socket s) {
		Session session = new Session();
		session.socket = s;
		synchronized (sessions) {
			sessions.add(session);
		}
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			while (true) {
				int length = in.readInt();
				int key = in.readInt();
				byte[] payload = new byte[length];
				in.readFully(payload);
				BitUtils.shiftRight(payload, key);
				Request req = new Request(payload);
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(buf);
				out.writeInt(req.code);
				answer(req, out, session);
				synchronized (requests) {
					requests.add(req.log.toString());
				}
				Long hold = holds.get(req.code);
				if (hold != null) {
					try {
						Thread.sleep(hold);
					} catch (InterruptedException e) {
						return;
					}
				}
				send(s, buf.toByteArray());
			}
		} catch (IOException e) {
			// connection closed
		}
		synchronized (sessions) {
			sessions.remove(session);
		}
	}

	/** Request arguments, read in the client's order and logged as they are read. */
	static class Request {
		final DataInputStream in;
		final int code;
		final StringBuilder log = new StringBuilder();

		Request(byte[] payload) throws IOException {
			in = new DataInputStream(new ByteArrayInputStream(payload));
			code = in.readInt();
			log.append(code);
		}

		String s() throws IOException {
			String v = in.readBoolean() ? in.readUTF() : null;
			log.append(' ').append(v);
			return v;
		}

		int i() throws IOException {
			int v = in.readInt();
			log.append(' ').append(v);
			return v;
		}

		boolean z() throws IOException {
			boolean v = in.readBoolean();
			log.append(' ').append(v);
			return v;
		}
	}

	/** What one connection signed in as. */
	static class Session {
		String account;
		int serverId;
		Socket socket;
	}

	private final List<Session> sessions = new ArrayList<Session>();
	private final java.util.concurrent.ScheduledExecutorService clock = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "stand-in clock");
		t.setDaemon(true);
		return t;
	});

	/** A push's fields after its event id. */
	interface Body {
		void write(DataOutputStream o) throws IOException;
	}

	/** Pushes event id with its fields to every game connection of this account. */
	public void push(String account, int id, Body body) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(buf);
		o.writeInt(id);
		body.write(o);
		List<Session> to = new ArrayList<Session>();
		synchronized (sessions) {
			for (Session s : sessions) {
				if (account.equals(s.account)) {
					to.add(s);
				}
			}
		}
		for (Session s : to) {
			try {
				send(s.socket, buf.toByteArray());
			} catch (IOException e) {
				// that connection is gone
			}
		}
	}

	/** Runs r on the stand-in's clock after ms milliseconds, holding the world's lock. */
	public void later(long ms, final Runnable r) {
		clock.schedule(new Runnable() {
			public void run() {
				synchronized (world) {
					r.run();
				}
			}
		}, ms, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** The ControllerResponse header of a reply. */
	static class Header extends ControllerResponse {
		private final int ok;
		private final String error;

		Header(int ok, String error) {
			this.ok = ok;
			this.error = error;
		}

		public int get_ok() {
			return ok;
		}

		public String get_errorMsg() {
			return error;
		}
	}

	static void ok(DataOutputStream out) throws IOException {
		ControllerResponse.write(new Header(ControllerResponse.OK_DEFAULT, null), out);
	}

	/** A refusal: the error header with its message, then every field the client's reader goes on to read at its
	 * empty value (zero bytes read as 0, false and absent; what it leaves unread is ignored). */
	static boolean error(DataOutputStream out, String message) throws IOException {
		ControllerResponse.write(new Header(0, message), out);
		out.write(new byte[1024]);
		return true;
	}

	private void answer(Request req, DataOutputStream out, Session session) throws IOException {
		World w = world;
		switch (req.code) {
		case 229: // plat_version
		case 114: // user_version
			String version = req.s();
			if (req.code == 229) {
				req.i();
			}
			ok(out);
			World.str(out, null);
			World.str(out, null);
			World.str(out, version);
			out.writeBoolean(false);
			out.writeBoolean(false);
			return;
		case 196: // plat_login
			String account = req.s();
			req.s();
			req.s();
			req.i();
			req.i();
			ok(out);
			synchronized (w) {
				w.signIn(out, account);
			}
			return;
		case 237: // plat_quickRegister
			req.s();
			req.i();
			req.i();
			ok(out);
			synchronized (w) {
				w.signIn(out, "guest" + w.nextGuest++);
			}
			return;
		case 287: // user_newLogin
			session.account = req.s();
			req.s();
			req.s();
			req.i();
			session.serverId = req.i();
			ok(out);
			w.loginInfo(out, session.account, session.serverId, w.players.get(session.account));
			Mails.afterLogin(this, session.account);
			Chats.afterLogin(this, session.account);
			Battles.afterLogin(this, session.account);
			Quests.signedIn(this, session.account);
			return;
		case 121: // user_getRandomPlayerName
			req.z();
			ok(out);
			synchronized (w) {
				World.str(out, w.randomNames[w.nextName++ % w.randomNames.length]);
			}
			out.writeBoolean(false);
			return;
		case 120: // user_checkPlayerName
			String name = req.s();
			ok(out);
			World.str(out, name);
			out.writeBoolean(w.byName(name) != null);
			return;
		case 72: // nation_getNationList
			ok(out);
			w.nations(out);
			return;
		case 286: // user_newCreatePlayer
			name = req.s();
			int icon = req.i();
			int nation = req.i();
			boolean male = req.z();
			session.serverId = req.i();
			if (session.account == null || w.byName(name) != null || w.players.containsKey(session.account)) {
				error(out, "角色名已存在");
				return;
			}
			ok(out);
			w.loginInfo(out, session.account, session.serverId, w.create(session.account, name, icon, nation, male));
			return;
		case 257: // user_serverTime
			ok(out);
			out.writeLong(System.currentTimeMillis());
			return;
		case 18: // fief_enterFief (FieldView sends it for the fief it shows; the next login's lastviewFiefId)
			int fief = req.i();
			synchronized (w) {
				if (w.players.containsKey(session.account)) {
					w.players.get(session.account).lastFief = fief;
				}
			}
			ok(out);
			return;
		case 200: // user_testConnect
		case 202: // plat_testConnect
			ok(out);
			return;
		default:
			// each feature's answers (GUIDE: one class a feature); a class answers the codes it knows
			if (MainScreen.answer(this, req, out, session)

					|| Buildings.answer(this, req, out, session)

					|| Barracks.answer(this, req, out, session)

					|| Fiefs.answer(this, req, out, session)

					|| Maps.answer(this, req, out, session)

					|| Battles.answer(this, req, out, session)

					|| Heroes.answer(this, req, out, session)

					|| HeroTraining.answer(this, req, out, session)

					|| Equips.answer(this, req, out, session)

					|| Items.answer(this, req, out, session)

					|| Mails.answer(this, req, out, session)

					|| Chats.answer(this, req, out, session)

					|| Legions.answer(this, req, out, session)

					|| Nations.answer(this, req, out, session)

					|| Quests.answer(this, req, out, session)

					|| Arena.answer(this, req, out, session)

					|| Pvp.answer(this, req, out, session)

					|| Practise.answer(this, req, out, session)

					|| Rankings.answer(this, req, out, session)

					|| Settings.answer(this, req, out, session)) {
				return;
			}
			// Not served yet: an error header and every field at its empty value (zero bytes read as 0,
			// false and absent; the client ignores what its reader leaves unread).
			ControllerResponse.write(new Header(ControllerResponse.OK_INVALID_REQUEST, "暂不支持此操作"), out);
			out.write(new byte[1024]);
		}
	}
}
