/*
 * Only the INFO instance exists, since the constructor is private.
 */
package javax.microedition.lcdui;

public class AlertType {
	public static final AlertType INFO = new AlertType();

	private AlertType() {
	}
}
