/*
 * A connection that yields a data input stream for reading.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.IOException;

public interface InputConnection extends Connection {
	DataInputStream openDataInputStream() throws IOException;
}
