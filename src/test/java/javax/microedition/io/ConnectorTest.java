package javax.microedition.io;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class ConnectorTest {
	@Test
	public void socketConnectionCarriesBytesBothWays() throws Exception {
		// Port 0 lets the system pick a free port, which getLocalPort reads back for the URL; a
		// backlog of 1 is enough for the single client.
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread echo = new Thread() {
			public void run() {
				try {
					Socket s = server.accept();
					DataInputStream in = new DataInputStream(s.getInputStream());
					new DataOutputStream(s.getOutputStream()).writeInt(in.readInt() + 1);
					s.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		echo.start();
		SocketConnection conn = (SocketConnection) Connector.open("socket://localhost:" + server.getLocalPort());
		conn.setSocketOption(SocketConnection.KEEPALIVE, 1);
		DataOutputStream dos = conn.openDataOutputStream();
		DataInputStream dis = conn.openDataInputStream();
		dos.writeInt(41);
		// flush pushes the int out in case the stream buffers it; otherwise readInt could wait
		// forever for a reply the server never gets asked for.
		dos.flush();
		assertEquals(42, dis.readInt());
		conn.close();
		server.close();
	}
}
