// Stand-in game server: the answers for equipment.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;

class Equips {
	/** Answers req when it is one of this feature's codes; false leaves it to the others. */
	static boolean answer(StandInServer server, StandInServer.Request req, DataOutputStream out, StandInServer.Session session) throws IOException {
		switch (req.code) {
		default:
			return false;
		}
	}
}
