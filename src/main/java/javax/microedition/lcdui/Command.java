/*
 * Keeps a label that Alert shows as its button text.
 */
package javax.microedition.lcdui;

public class Command {
	public static final int CANCEL = 3;
	public static final int OK = 4;

	private final String label;

	public Command(String label, int commandType, int priority) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
