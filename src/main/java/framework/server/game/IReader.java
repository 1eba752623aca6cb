package framework.server.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads one message body (after its type id) from the stream.
 */
public interface IReader {
	/**
	 * The type id is already consumed, so this reads the body only.
	 */
	public void read(DataInputStream input) throws IOException;
}
