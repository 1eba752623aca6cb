/*
 * Contract for adding and removing IResourceEventHandler instances on a manager.
 */
package framework.server.game;

import com.ixlaRo.resource.IResourceEventHandler;

public interface IResourceHandlerManager {
	public void addHandler(IResourceEventHandler handler);
	public void removeHandler(IResourceEventHandler handler);
}
