/*
 * Thrown by Connector.open, carrying the name it could not handle.
 */
package javax.microedition.io;

import java.io.IOException;

public class ConnectionNotFoundException extends IOException {
	public ConnectionNotFoundException(String s) {
		super(s);
	}
}
