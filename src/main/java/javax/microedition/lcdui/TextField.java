/*
 * Keeps the last string passed to setThreadString in a private field.
 */
package javax.microedition.lcdui;

public class TextField {
	private String string;

	public void setThreadString(String s) {
		string = s;
	}
}
