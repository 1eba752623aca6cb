/*
 * A stream connection that also takes socket options such as keep-alive.
 */
package javax.microedition.io;

import java.io.IOException;

public interface SocketConnection extends StreamConnection {
	byte KEEPALIVE = 2;

	void setSocketOption(byte option, int value) throws IOException;
}
