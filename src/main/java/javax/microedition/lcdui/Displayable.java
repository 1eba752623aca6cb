package javax.microedition.lcdui;

import android.view.View;

import java.util.Vector;

public abstract class Displayable {
	/**
	 * Package-visible so Alert and Form read the commands and listener directly.
	 */
	Vector commands = new Vector();
	CommandListener listener;

	public void addCommand(Command cmd) {
		commands.addElement(cmd);
	}

	public void setCommandListener(CommandListener l) {
		listener = l;
	}

	/**
	 * The Android view the activity shows for this displayable.
	 */
	public View getView() {
		return null;
	}
}
