/*
 * Exposes the commands and listener that Displayable stores, for code that handles forms.
 */
package javax.microedition.lcdui;

import java.util.Vector;

public class Form extends Displayable {
	public Vector getCommands() {
		return commands;
	}

	public CommandListener getCommandListener() {
		return listener;
	}
}
