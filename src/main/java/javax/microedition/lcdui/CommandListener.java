/*
 * Called with the command whose button was pressed and its displayable.
 */
package javax.microedition.lcdui;

public interface CommandListener {
	void commandAction(Command c, Displayable d);
}
