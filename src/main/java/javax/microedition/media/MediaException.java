/*
 * Checked exception that Player's lifecycle methods throw, carrying a reason message.
 */
package javax.microedition.media;

public class MediaException extends Exception {
	public MediaException(String reason) {
		super(reason);
	}
}
