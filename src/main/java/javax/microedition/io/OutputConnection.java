/*
 * A connection that yields a data output stream for writing.
 */
package javax.microedition.io;

import java.io.DataOutputStream;
import java.io.IOException;

public interface OutputConnection extends Connection {
	DataOutputStream openDataOutputStream() throws IOException;
}
