/*
 * Parses the host and port out of a socket name, connects a plain socket at once and wraps it so
 * callers see the MIDP stream-connection calls. Any name without the socket prefix throws. Only
 * the keep-alive option is accepted; other options throw IllegalArgumentException.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Opens "socket://host:port" connections over java.net.Socket.
 */
public class Connector {
	private static final String SOCKET = "socket://";

	public static Connection open(String name) throws IOException {
		if (!name.startsWith(SOCKET)) {
			throw new ConnectionNotFoundException(name);
		}
		int colon = name.lastIndexOf(':');
		return new SocketConnectionImpl(new Socket(name.substring(SOCKET.length(), colon),
				Integer.parseInt(name.substring(colon + 1))));
	}

	private static class SocketConnectionImpl implements SocketConnection {
		private final Socket socket;

		SocketConnectionImpl(Socket socket) {
			this.socket = socket;
		}

		public void setSocketOption(byte option, int value) throws IOException {
			if (option != KEEPALIVE) {
				throw new IllegalArgumentException("option " + option);
			}
			// Any nonzero value turns keep-alive on, and zero turns it off.
			socket.setKeepAlive(value != 0);
		}

		public DataInputStream openDataInputStream() throws IOException {
			return new DataInputStream(socket.getInputStream());
		}

		public DataOutputStream openDataOutputStream() throws IOException {
			return new DataOutputStream(socket.getOutputStream());
		}

		public void close() throws IOException {
			socket.close();
		}
	}
}
