/*
 * Checked exception that MIDlet's startApp and destroyApp may throw, with or without a message.
 */
package javax.microedition.midlet;

public class MIDletStateChangeException extends Exception {
	public MIDletStateChangeException() {
	}

	public MIDletStateChangeException(String s) {
		super(s);
	}
}
