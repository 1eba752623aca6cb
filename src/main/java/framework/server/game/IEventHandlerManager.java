/*
 * Contract for adding and removing IClientEventHandler instances.
 */
package framework.server.game;

import com.ixlaRo.IClientEventHandler;

public interface IEventHandlerManager {
	public void addHandler(IClientEventHandler handler);
	public void removeHandler(IClientEventHandler handler);
}
