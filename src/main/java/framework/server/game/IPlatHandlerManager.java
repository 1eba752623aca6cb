/*
 * Contract for adding and removing IPlatEventHandler instances.
 */
package framework.server.game;

import com.ixlaRo.plat.IPlatEventHandler;

public interface IPlatHandlerManager {
	public void addHandler(IPlatEventHandler handler);
	public void removeHandler(IPlatEventHandler handler);

}
